/*
 * Declares the panel base binding, which exposes the five child bindings as final fields. An
 * inflate helper builds it from R.layout.pdq with the default binding component. The constructor
 * passes the root view and the local field count to ViewDataBinding, then stores the children.
 */
package app.cart.select.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Panel layout holding Header, List, Footer, Item and Counter bindings.
 */
public abstract class PanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final HeaderViewBinding headerBinding;
    @NonNull
    public final RecyclerListBaseBinding listBinding;
    @NonNull
    public final FooterViewBinding footerBinding;
    @NonNull
    public final ItemRowBaseBinding itemBinding;
    @NonNull
    public final TwoTextBaseBinding counterBinding;

    public PanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TwoTextBaseBinding counterBinding, RecyclerListBaseBinding listBinding, android.widget.FrameLayout panelSlot
        , HeaderViewBinding headerBinding, FooterViewBinding footerBinding, ItemRowBaseBinding itemBinding
        ) {
        // The local field count sizes ViewDataBinding's table of observed fields, so a subclass
        // passes one per observed child, such as 5 in MainPanelBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.counterBinding = counterBinding;
        this.listBinding = listBinding;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.itemBinding = itemBinding;
    }
    @NonNull
    public static PanelBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view is not added to root, and root only supplies
        // layout parameters. The cast throws if the layout binds to another type.
        return (PanelBaseBinding) ViewDataBinding.inflateInternal(inflater, com.mykj.mjqlzs.R.layout.pdq, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
