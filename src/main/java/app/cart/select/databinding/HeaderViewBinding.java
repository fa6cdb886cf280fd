package app.cart.select.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the file-list panel's header (R.layout.ra9); it binds no views of its own. */
public abstract class HeaderViewBinding extends ViewDataBinding {

    public HeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
