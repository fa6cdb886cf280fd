/*
 * Binds the list layout's three id-carrying views into the base class's title, content layout and
 * recycler view, with no variables or observed fields; construction maps the views, tags the root
 * and requests one rebind, whose executeBindings does nothing.
 */
package app.cart.select.databinding;

import android.view.View;

/** Binding of the file-list panel's list (R.layout.owo): its content layout, title and recycler view. */
public class OwoBinding extends RecyclerListBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array: owo_content 0, owo_title 1, owo_list 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.owo_title, 1);
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.owo_content, 0);
        sViewsWithIds.put(com.mykj.mjqlzs.R.id.owo_list, 2);
    }

    public OwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, one per mapped id; the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, (android.widget.TextView) bindings[1],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], null, null,
            (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Clears the content layout's tag once mapping is done.
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
