package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout vl2, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class Vl2Binding extends app.databinding.NoViewBinding {

    public Vl2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
