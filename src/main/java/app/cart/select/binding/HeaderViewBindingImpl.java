/*
 * Header binding with nothing to bind: it has no variables, no observed fields and an empty
 * executeBindings.
 */
package app.cart.select.binding;

import android.view.View;

/** Binding of the file-list panel's header (R.layout.ra9). */
public class HeaderViewBindingImpl extends app.cart.select.databinding.HeaderViewBinding {

    public HeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields go with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The root carries this binding as its tag, so it can be looked up later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so a rebind request never reaches executeBindings.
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
