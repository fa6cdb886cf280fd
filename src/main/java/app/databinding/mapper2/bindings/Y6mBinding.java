package app.databinding.mapper2.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout y6m, as app.databinding.mapper2.LayoutMapper creates it: no file names its views, so it binds none. */
public class Y6mBinding extends app.databinding.NoViewBinding {

    public Y6mBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
