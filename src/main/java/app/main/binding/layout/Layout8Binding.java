package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout fy3, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class Layout8Binding extends app.databinding.NoViewBinding {

    public Layout8Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
