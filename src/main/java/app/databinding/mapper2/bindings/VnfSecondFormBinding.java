package app.databinding.mapper2.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout vnf in its second configuration, as app.databinding.mapper2.LayoutMapper creates it: no file names its views, so it binds none. */
public class VnfSecondFormBinding extends app.databinding.NoViewBinding {

    public VnfSecondFormBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
