package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout t77, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class T77Binding extends app.databinding.NoViewBinding {

    public T77Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
