/*
 * Data binding for a card layout with one image, four text views and no bound variables. The
 * static id map gives each child view its slot in the array that mapBindings fills, and the
 * private constructor hands those slots to ImageTextBinding's fields. The dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public class CardAppBinding extends ImageTextBinding {
    /**
     * Keys are view ids and values are slots in the mapBindings array; slot 0 holds the root, so
     * children start at 1.
     */
    public static final SparseIntArray viewIdMap;
    public long pendingFlags = -1;
    @NonNull
    public final CardView cardRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.kfg, 1);
        viewIdMap.put(R.id.pju, 2);
        viewIdMap.put(R.id.qjd, 3);
        viewIdMap.put(R.id.tv_app_name, 4);
        viewIdMap.put(R.id.gbw, 5);
    }

    public CardAppBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the array size: the root plus the five mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private CardAppBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot order differs from argument order: tv_app_name (slot 4) becomes titleView, qjd (3)
        // becomes nameView and pju (2) becomes detailView.
        super(dataBindingComponent, view, 0, (ImageView) mapBindings[1], (TextView) mapBindings[4], (TextView) mapBindings[3], (TextView) mapBindings[2], (TextView) mapBindings[5]);
        this.cardRoot = (CardView) mapBindings[0];
        // Clearing the root's layout tag and then calling setRootTag records this binding on the
        // view, so the binding can be found from the view later.
        this.cardRoot.setTag(null);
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
