package app.cart.select.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the file-list panel's footer (R.layout.bct); it binds no views of its own. */
public abstract class FooterViewBinding extends ViewDataBinding {

    public FooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
