package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout n6k, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class N6kBinding extends app.databinding.NoViewBinding {

    public N6kBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
