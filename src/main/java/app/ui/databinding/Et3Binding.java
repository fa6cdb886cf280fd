package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout et3, as app.activity.tracker.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class Et3Binding extends app.databinding.NoViewBinding {

    public Et3Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
