/*
 * Binds a layout that has no bound views or variables, so its only work is keeping the
 * pending-binding flag that ViewDataBinding's rebind scheduling reads. The public constructor maps
 * the root into a one-slot array. The private one registers the binding on the root and calls
 * invalidateAll, which sets the flag to 1 and requests a rebind. executeBindings then only clears
 * the flag back to 0, after which hasPendingBindings reports false.
 */
package app.main.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The layout R.layout.c4u's binding (it binds no views), as app.binding.mapper.AppBinderMapper creates it. */
public class C4uBinding extends androidx.databinding.ViewDataBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    public C4uBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 1, null, viewIdMap));
    }

    private C4uBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Clears the layout tag that data binding leaves on the root, so it is not read as an
        // unbound view's tag later.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
