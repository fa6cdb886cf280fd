package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout im5, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class Im5Binding extends app.databinding.NoViewBinding {

    public Im5Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
