package app.permission.hook.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout g5r, as app.permission.hook.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class LayoutBindingImpl extends app.databinding.NoViewBinding {

    public LayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
