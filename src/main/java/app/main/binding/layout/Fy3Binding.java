package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout fy3, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class Fy3Binding extends app.databinding.NoViewBinding {

    public Fy3Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
