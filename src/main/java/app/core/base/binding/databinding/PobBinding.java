package app.core.base.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout pob, as app.binding.LayoutBindingMapper creates it: no file names its views, so it binds none. */
public class PobBinding extends app.databinding.NoViewBinding {

    public PobBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
