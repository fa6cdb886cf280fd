/*
 * Binding with two id-mapped views and no variables: mapBindings fills a three-slot array, with
 * the root at 0 and the views at the slots viewIdMap gives, and the constructor reads them back.
 * One flag records pending work; executeBindings just clears it, because nothing is bound.
 */
package app.feature.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

/** Binding of layout pgp (SettingsFragment): its two choice views. */
public class AdViewHolder extends ViewDataBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    /**
     * Both -1 and 1 mean work is pending; only executeBindings sets 0.
     */
    private long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.pgp_first, 1);
        viewIdMap.put(R.id.pgp_second, 2);
    }

    public AdViewHolder(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    private AdViewHolder(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.firstView = (View) bindings[1];
        this.secondView = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every id is reported as unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
