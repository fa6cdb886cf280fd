/*
 * Binding with no variables or expressions. Constructing it finds the layout's two frames, clears
 * their tags and registers the root. executeBindings has nothing to run, so every setter and field
 * change reports no effect.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** FrameLayoutBinding's binding of layout o5a, as app.activity.tracker.LayoutBinderMapper creates it: the root frame is flContainer, its child frame flContent. */
public class O5aBinding extends FrameLayoutBinding {

    public O5aBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the layout's tagged views into an array of length 2, and slot 1
        // holds the inner frame.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private O5aBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) root, (FrameLayout) bindings[1]);
        // The tags are cleared once the views are mapped, because data binding uses them only to
        // find those views.
        flContainer.setTag(null);
        flContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that the id is not a variable of this layout.
        return false;
    }
}
