package app.databinding.mapper2.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout aui, as app.databinding.mapper2.LayoutMapper creates it: no file names its views, so it binds none. */
public class AuiBinding extends app.databinding.NoViewBinding {

    public AuiBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
