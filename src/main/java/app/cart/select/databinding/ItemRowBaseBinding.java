package app.cart.select.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of the file-list panel's start row (R.layout.ygj): the row itself is what the user taps. */
public abstract class ItemRowBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clickView;

    public ItemRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, TextView hintView, TextView valueView, ConstraintLayout clickView
        , TextView titleView, TextView labelView, TextView unitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
    }
}
