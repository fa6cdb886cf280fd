package app.main.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout sl_, as app.main.binding.AppDataBinderMapper creates it: no file names its views, so it binds none. */
public class SlBinding extends app.databinding.NoViewBinding {

    public SlBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
