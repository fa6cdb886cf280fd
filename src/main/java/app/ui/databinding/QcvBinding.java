package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout qcv, as app.activity.tracker.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class QcvBinding extends app.databinding.NoViewBinding {

    public QcvBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
