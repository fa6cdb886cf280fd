/*
 * Binds the web page layout, whose only bound view is the web view. mapBindings fills a two-slot
 * array, with the root in slot 0 and the view with id webView in slot 1, and that view is handed
 * to WebPageBinding as a WebView. Pending state is a single flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and no variable or field change ever sets it.
 */
package app.main.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.mapper.WebPageBinding;
import com.mykj.mjqlzs.R;

/** The web page layout's (R.layout.vly) binding, as app.binding.mapper.AppBinderMapper creates it. */
public class VlyLayoutBindingImpl extends WebPageBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slot 1 must match the index read in the private constructor; if the layout has no
        // webView id, that slot stays null.
        viewIdMap.put(R.id.webView, 1);
    }

    public VlyLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, null, viewIdMap));
    }

    private VlyLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The cast fails if the view with that id is not a WebView.
        super(component, root, 0, (WebView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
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
