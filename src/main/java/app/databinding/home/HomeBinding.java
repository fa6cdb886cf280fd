/*
 * Holds the home page's four views, which a subclass finds and passes in. This class only forwards
 * the component, root and local field count to ViewDataBinding and keeps the views.
 */
package app.databinding.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the home page's layout (R.layout.oly): its title, app name, list and title-cycling view. */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View cycleView;

    /**
     * The fields are marked non-null, so a subclass must pass views that exist in the layout.
     */
    protected HomeBinding(@Nullable Object component, View root, int localFieldCount, TextView titleText,
                          TextView appNameText, RecyclerView recyclerView, View cycleView) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.appNameText = appNameText;
        this.recyclerView = recyclerView;
        this.cycleView = cycleView;
    }
}
