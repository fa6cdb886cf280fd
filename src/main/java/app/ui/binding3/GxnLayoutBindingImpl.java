/*
 * Concrete binding for layout gxn. The views are collected into a three-slot array, the root is
 * kept as a ConstraintLayout, and pending work is tracked in one dirty-flag word. With no
 * variables or observed fields, invalidateAll only sets the flag and requests a rebind, and
 * executeBindings only clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mykj.mjqlzs.R;

public class GxnLayoutBindingImpl extends GxnLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids m0i and n3a go to slots 1 and 2 of the mapBindings array; slot 0 holds
        // the root, cast to ConstraintLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m0i, 1);
        sViewsWithIds.put(R.id.n3a, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public GxnLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GxnLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root, then setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags become 0x1 before any
        // binding executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x1 is the only flag this binding
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
