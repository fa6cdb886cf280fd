/*
 * Binding for a layout with nine views and no variable handling. sViewsWithIds maps eight view ids
 * to slots 1 to 8 of the bindings array, and slot 0 holds the root ConstraintLayout. The public
 * constructor has mapBindings fill the nine-slot array, and the private constructor casts each
 * slot to its view type for the superclass. mDirtyFlags tracks pending work: it starts at -1,
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it to 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public class ContentBindingImpl extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ai8, 1);
        sViewsWithIds.put(R.id.gql, 2);
        sViewsWithIds.put(R.id.ann, 3);
        sViewsWithIds.put(R.id.np2, 4);
        sViewsWithIds.put(R.id.oul, 5);
        sViewsWithIds.put(R.id.egc, 6);
        sViewsWithIds.put(R.id.ni, 7);
        sViewsWithIds.put(R.id.ad3, 8);
    }
    private long mDirtyFlags = -1L;
    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the array size: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false afterwards. No
        // value is written to any view here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.fontscale.FontScaleMarkView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root view's own tag is cleared, then setRootTag links this binding to the view.
        // invalidateAll runs last, so the first rebind happens only after every field has been
        // assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks the binding dirty.
        return false;
    }}
