/*
 * Attaches a binding to the home list row's root without mapping any views or keeping dirty state.
 * hasPendingBindings always returns false, invalidateAll requests no rebind and executeBindings
 * does nothing, so the row's content changes only through code that sets its views directly.
 */
package app.module.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The home list row layout's (R.layout.mus) binding; the row's views are bound by the list's adapter. */
public class MusBinding extends ViewDataBinding {
    public MusBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        root.setTag(null);
        // Registering the root lets data binding find this binding again from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {}

    @Override
    public boolean hasPendingBindings() { return false; }

    @Override
    public void invalidateAll() {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
