package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout v3g, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class V3gBinding extends app.databinding.NoViewBinding {

    public V3gBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
