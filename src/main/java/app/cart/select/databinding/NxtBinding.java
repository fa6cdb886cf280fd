/*
 * Data binding for a layout with no variables and no observed fields; a rebind request only
 * reaches the empty executeBindings, so the binding just attaches itself to its root view.
 */
package app.cart.select.databinding;

import android.view.View;

/** Binding of R.layout.nxt; it binds no views of its own. */
public class NxtBinding extends androidx.databinding.ViewDataBinding {

    public NxtBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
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
