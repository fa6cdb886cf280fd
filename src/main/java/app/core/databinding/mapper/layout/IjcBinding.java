package app.core.databinding.mapper.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout ijc, as app.core.databinding.mapper.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class IjcBinding extends app.databinding.NoViewBinding {

    public IjcBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
