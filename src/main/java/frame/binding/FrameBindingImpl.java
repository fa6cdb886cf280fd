/*
 * A data-binding class for a layout whose only bound view is a FrameLayout; it binds no variables.
 * dirtyFlags, guarded by locking the instance, records pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package frame.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameBindingImpl extends FrameLayoutBinding  {

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public FrameBindingImpl(@Nullable DataBindingComponent component,
                     @NonNull View root) {
        super(component, root, 0,
              (FrameLayout) mapBindings(component, root, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound values to push, so clearing the flag is all a rebind does.
            this.dirtyFlags = 0;
        }
    }
}
