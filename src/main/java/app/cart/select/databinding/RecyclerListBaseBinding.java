/*
 * Declares a list-section binding that exposes a content ConstraintLayout, a title TextView and a
 * RecyclerView. Its inflate helper uses R.layout.owo, the same layout that MainPanelBinding
 * includes in slot 3. The constructor passes the root and the local field count to ViewDataBinding
 * and stores the exposed views.
 */
package app.cart.select.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView, android.widget.TextView titleView, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView currentLabelView, android.widget.TextView currentValueView, androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // A subclass supplies the local field count, and the views arrive in this parameter order,
        // so its casts must match these types position by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static RecyclerListBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The binding that inflateInternal returns for R.layout.owo must be this type, or the cast
        // throws ClassCastException.
        return (RecyclerListBaseBinding) ViewDataBinding.inflateInternal(inflater, com.mykj.mjqlzs.R.layout.owo, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
