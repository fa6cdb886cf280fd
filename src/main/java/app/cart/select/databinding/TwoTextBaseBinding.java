package app.cart.select.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of the file-list panel's closing row (R.layout.m27): a text and the view that finishes the page. */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView finishView;

    public TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView finishView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishView = finishView;
    }
}
