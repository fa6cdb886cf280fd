package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout eql, as app.activity.tracker.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class EqlBinding extends app.databinding.NoViewBinding {

    public EqlBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
