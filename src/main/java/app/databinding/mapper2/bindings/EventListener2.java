package app.databinding.mapper2.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout vnf, as app.databinding.mapper2.LayoutMapper creates it: no file names its views, so it binds none. */
public class EventListener2 extends app.databinding.NoViewBinding {

    public EventListener2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
