package app.databinding.mapper2.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout vnf, as app.databinding.mapper2.LayoutMapper creates it: no file names its views, so it binds none. */
public class VnfBinding extends app.databinding.NoViewBinding {

    public VnfBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
