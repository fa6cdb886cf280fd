/*
 * Binding for a list panel layout rooted in a FrameLayout, holding a linear panel, a RecyclerView
 * and three texts, with no variables. mapBindings resolves the five child ids into slots of a
 * six-entry array, and the private constructor hands them to ListPanelBinding. pendingFlags is set
 * to 1 by invalidateAll, which also runs at construction, and back to 0 by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mykj.mjqlzs.R;

public class ListFrameBinding extends ListPanelBinding {
    public static final SparseIntArray viewIdMap;
    public long pendingFlags = -1;
    @NonNull
    public final FrameLayout rootFrame;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Child slots run from 1 to 5 because mapBindings stores the root at slot 0.
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.gvw, 1);
        viewIdMap.put(R.id.jhc, 2);
        viewIdMap.put(R.id.s3t, 3);
        viewIdMap.put(R.id.kd3, 4);
        viewIdMap.put(R.id.wwt, 5);
    }

    public ListFrameBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private ListFrameBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // kd3 (slot 4) becomes panelLayout, s3t (3) recyclerView, jhc (2) titleText and gvw (1)
        // subtitleText, while wwt (5) fills the plain textView argument.
        super(dataBindingComponent, view, 0, (LinearLayout) mapBindings[4], (RecyclerView) mapBindings[3], (TextView) mapBindings[5], (TextView) mapBindings[2], (TextView) mapBindings[1]);
        this.rootFrame = (FrameLayout) mapBindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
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
