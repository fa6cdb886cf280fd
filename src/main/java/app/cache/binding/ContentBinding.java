package app.cache.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout i9y, as app.cache.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class ContentBinding extends app.databinding.NoViewBinding {

    public ContentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
