package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout lgm, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class LgmBinding extends app.databinding.NoViewBinding {

    public LgmBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
