/*
 * Binds the home page layout. Four view ids are mapped to slots 1 to 4 of a five-slot array, where
 * slot 0 is the root, and those views are handed to HomeBinding in slot order: title text, app
 * name text, recycler view and cycle view. There are no variables or observed fields, so the only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.module.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.home.HomeBinding;
import com.mykj.mjqlzs.R;

/** The home page layout's (R.layout.oly) binding, as app.binding.generated.AppBinderMapper creates it. */
public class OlyBinding extends HomeBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Each slot number here must match the index that the private constructor reads and casts.
        viewIdMap.put(R.id.titleText, 1);
        viewIdMap.put(R.id.appNameText, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.cycleView, 4);
    }

    public OlyBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count of 5 covers the root plus the four mapped ids; a lower count would leave the
        // higher slots out of the array.
        this(component, root, mapBindings(component, root, 5, null, viewIdMap));
    }

    private OlyBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts fail if a mapped id belongs to a view of another type, and a missing id passes
        // null.
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3],
                (View) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flag.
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
