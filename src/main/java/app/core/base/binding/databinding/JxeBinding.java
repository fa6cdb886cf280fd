package app.core.base.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout jxe, as app.binding.LayoutBindingMapper creates it: no file names its views, so it binds none. */
public class JxeBinding extends app.databinding.NoViewBinding {

    public JxeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
