/*
 * Binds a panel whose ConstraintLayout root includes five child layouts, each with its own
 * binding, plus one FrameLayout found by id. Construction maps the tree with sIncludes so that
 * slots 1 to 5 come back as child bindings, registers each child as contained and marks everything
 * dirty. A change reported by a child arrives in onFieldChange and sets that child's own dirty
 * bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * all five children. The panel holds no variables of its own.
 */
package app.cart.select.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainPanelBinding extends PanelBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 is the size of the bindings array. Index 0 puts the includes inside the root view,
        // and the tags, slots and layouts pair up by position; for example, "owo" fills slot 3
        // with R.layout.owo.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"ygj","bct","owo","ra9","m27"},
            new int[] {1,2,3,4,5},
            new int[] {com.mykj.mjqlzs.R.layout.ygj, com.mykj.mjqlzs.R.layout.bct,
                com.mykj.mjqlzs.R.layout.owo, com.mykj.mjqlzs.R.layout.ra9, com.mykj.mjqlzs.R.layout.m27});
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout id takes slot 6, after the five include slots.
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.o_a, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 5 local fields, one per included binding, which is the range of localFieldId
        // that onFieldChange handles. Each cast must match the binding its included layout
        // produces; for example, slot 3 must be a RecyclerListBaseBinding.
        super(bindingComponent, root, 5
            , (app.cart.select.databinding.TwoTextBaseBinding) bindings[5]
            , (app.cart.select.databinding.RecyclerListBaseBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (app.cart.select.databinding.HeaderViewBinding) bindings[4]
            , (app.cart.select.databinding.FooterViewBinding) bindings[2]
            , (app.cart.select.databinding.ItemRowBaseBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child as contained ties it to this binding, so a rebind the child
        // requests goes through this panel.
        setContainedBinding(this.counterBinding);
        setContainedBinding(this.listBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the panel's own full-rebind bit, which leaves bits 0x1 through
                // 0x10 for the child changes set in onFieldChange.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated as well, so the next executeBindings reruns all of them, not
        // only those whose bits are set.
        itemBinding.invalidateAll();
        footerBinding.invalidateAll();
        listBinding.invalidateAll();
        headerBinding.invalidateAll();
        counterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here. The checks stop at the first child
        // that has it, in the order item, footer, list, header, counter.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (counterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware bindings inside them follow this
        // panel's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        counterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends the change to the handler for the child that owns the local field id. An id
        // outside 0 to 4 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((app.cart.select.databinding.HeaderViewBinding) object, fieldId);
            case 1 :
                return onChangeListBinding((app.cart.select.databinding.RecyclerListBaseBinding) object, fieldId);
            case 2 :
                return onChangeItemBinding((app.cart.select.databinding.ItemRowBaseBinding) object, fieldId);
            case 3 :
                return onChangeCounterBinding((app.cart.select.databinding.TwoTextBaseBinding) object, fieldId);
            case 4 :
                return onChangeFooterBinding((app.cart.select.databinding.FooterViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(app.cart.select.databinding.HeaderViewBinding HeaderBinding, int fieldId) {
        // Only fieldId 0 sets the header bit 0x1 and returns true so that a rebind follows. Any
        // other fieldId changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListBinding(app.cart.select.databinding.RecyclerListBaseBinding ListBinding, int fieldId) {
        // Same rule as for the header, here setting bit 0x2 for the list child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBinding(app.cart.select.databinding.ItemRowBaseBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounterBinding(app.cart.select.databinding.TwoTextBaseBinding CounterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(app.cart.select.databinding.FooterViewBinding FooterBinding, int fieldId) {
        // Same rule again, using bit 0x10 for the footer, the highest child bit below the panel's
        // own 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives while they run sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings one after another, in item, footer,
        // list, header, counter order.
        executeBindingsOn(itemBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(listBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(counterBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): listBinding
        flag 2 (0x4L): itemBinding
        flag 3 (0x8L): counterBinding
        flag 4 (0x10L): footerBinding
        flag 5 (0x20L): null
    flag mapping end*/
}
