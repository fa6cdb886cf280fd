package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout apt, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class AptBinding extends app.databinding.NoViewBinding {

    public AptBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
