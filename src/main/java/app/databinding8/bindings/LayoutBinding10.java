package app.databinding8.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of the layout numbered 2131558963, as app.databinding8.LayoutDataBinderMapper creates it: no file names its views, so it binds none. */
public class LayoutBinding10 extends app.databinding.NoViewBinding {

    public LayoutBinding10(DataBindingComponent component, View root) {
        super(component, root);
    }
}
