/*
 * Abstract base for list panel bindings. It keeps a LinearLayout panel, a RecyclerView and two
 * text views as final fields, and it inflates layout w4l with the default binding component.
 * Subclasses resolve the views and pass them to the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mykj.mjqlzs.R;

public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments must come as panel, list, an extra text, title, then subtitle; subclasses map
     * their slots to this order.
     */
    public ListPanelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout panelLayout, RecyclerView recyclerView, TextView textView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.panelLayout = panelLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal returns the binding for w4l, which is cast to this base type.
        return (ListPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.w4l, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
