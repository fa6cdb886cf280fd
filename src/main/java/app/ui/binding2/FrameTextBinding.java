/*
 * Binding for a three-text layout whose root is a FrameLayout, with no variables or observed
 * fields. mapBindings fills a four-slot array by view id, and the constructor passes the slots to
 * TextTripleBinding. pendingFlags starts at -1, becomes 1 on invalidateAll and returns to 0 once
 * executeBindings runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public class FrameTextBinding extends TextTripleBinding {
    public static final SparseIntArray viewIdMap;
    public long pendingFlags = -1;
    @NonNull
    public final FrameLayout rootFrame;

    static {
        // Slots 1 to 3 are children; slot 0 is reserved for the root frame.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.pj9, 1);
        viewIdMap.put(R.id.wyf, 2);
        viewIdMap.put(R.id.c6n, 3);
    }

    public FrameTextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private FrameTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // wyf (slot 2) becomes firstText, c6n (slot 3) secondText and pj9 (slot 1) thirdText, so
        // pj9 is the view that receives any text written to thirdText.
        super(dataBindingComponent, view, 0, (TextView) mapBindings[2], (TextView) mapBindings[3], (TextView) mapBindings[1]);
        this.rootFrame = (FrameLayout) mapBindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // The lock guards the 64-bit flag, whose reads and writes are not atomic on their own.
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
