/*
 * Concrete ffd binding that pulls its views out of the inflated tree and keeps a single dirty
 * flag, with no variables or observed fields to bind.
 */
package app.databinding.ffd.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mykj.mjqlzs.R;

public class FfdBindingImpl extends FfdBindingBase {
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts nonzero; invalidateAll in the constructor sets it to 1, and executeBindings clears it
     * to 0, which is all hasPendingBindings checks.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        FfdBindingImpl.viewIdMap.put(R.id.d4a, 1);
        FfdBindingImpl.viewIdMap.put(R.id.vov, 2);
        FfdBindingImpl.viewIdMap.put(R.id.gxy, 3);
        FfdBindingImpl.viewIdMap.put(R.id.wmn, 4);
    }

    public FfdBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FfdBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
                           final Object[] bindings) {
        // Slots 3 and 4 become firstText and secondText, while slots 2 and 1 go to the other two
        // parameters, so this order must track viewIdMap.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then registers this binding
        // with the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
