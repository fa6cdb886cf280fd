package app.core.base.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout qw_, as app.binding.LayoutBindingMapper creates it: no file names its views, so it binds none. */
public class QwBinding extends app.databinding.NoViewBinding {

    public QwBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
