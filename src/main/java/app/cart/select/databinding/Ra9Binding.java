package app.cart.select.databinding;

import android.view.View;

/** Binding of R.layout.pgp as the file-list page's mapper names it; it binds no views of its own. */
public class Ra9Binding extends androidx.databinding.ViewDataBinding {

    public Ra9Binding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
