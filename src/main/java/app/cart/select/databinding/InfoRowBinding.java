/*
 * Binds a row layout of one image view and five text views under a ConstraintLayout root, with no
 * variables and no observed fields, so its only state is a dirty-flag word. The public constructor
 * maps the view tree into an array by the slots in sViewsWithIds. The private constructor passes
 * those views to ItemRowBaseBinding, clears the root tag and marks everything dirty.
 * executeBindings only clears the flag, so invalidateAll, hasPendingBindings and executeBindings
 * go through a cycle that updates no views.
 */
package app.cart.select.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InfoRowBinding extends ItemRowBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 through 6 and mapBindings is asked for 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.mg7, 1);
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.zux, 2);
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.gka, 3);
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.gh4, 4);
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.yvy, 5);
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.d1i, 6);
    }

    public InfoRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private InfoRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. The casts follow the base constructor's parameter order,
        // not slot order; for example, slot 6 is the second view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, meaning a full rebind. Assigning instead of OR-ing
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // sees a consistent value.
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
