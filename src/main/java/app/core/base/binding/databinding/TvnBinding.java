package app.core.base.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout tvn, as app.binding.LayoutBindingMapper creates it: no file names its views, so it binds none. */
public class TvnBinding extends app.databinding.NoViewBinding {

    public TvnBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
