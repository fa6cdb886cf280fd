package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout ml5, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class Ml5Binding extends app.databinding.NoViewBinding {

    public Ml5Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
