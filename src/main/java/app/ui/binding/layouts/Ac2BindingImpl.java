/*
 * Builds the concrete ac2 binding from an inflated root: mapBindings fills a three-slot array from
 * the view tree, and the private constructor casts those slots into the base class's fields. A
 * single dirty-flag word, guarded by synchronized blocks, records whether a rebind is due.
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mykj.mjqlzs.R;

public class Ac2BindingImpl extends Ac2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m0i, 1);
        sViewsWithIds.put(R.id.n3a, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Ac2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, m0i at 1 and n3a at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Ac2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the base class watches no observables for this binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Replaces the root's tag with the value StringDecoder returns, after mapBindings has
        // finished reading the tree.
        this.mboundView0.setTag(app.codec.text.strings.StringDecoder.decode(new byte[]{}, 214));
        // Stores this binding on the root view, so a later lookup of the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Trace: the field starts as all ones, this sets it to 1, hasPendingBindings then
                // reports true, and executeBindings brings it to 0.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. This is why the flag has to be set
        // first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done here. After this call, hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
