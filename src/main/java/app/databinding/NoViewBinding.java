/*
 * A ViewDataBinding with no variables and no local fields, so every bind step is empty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of a layout whose views no file of the app names: it binds none. */
public class NoViewBinding extends ViewDataBinding {

    public NoViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Clearing the plain tag drops the layout tag that mappers check. setRootTag then stores
        // this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
