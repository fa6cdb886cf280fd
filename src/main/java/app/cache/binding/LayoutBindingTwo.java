package app.cache.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout l_x, as app.cache.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class LayoutBindingTwo extends app.databinding.NoViewBinding {

    public LayoutBindingTwo(DataBindingComponent component, View root) {
        super(component, root);
    }
}
