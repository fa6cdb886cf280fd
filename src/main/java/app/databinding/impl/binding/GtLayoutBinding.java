/*
 * Finds the two views of layout gt8 by id once, in the constructor, then tags the root with this
 * binding. With zero local fields and no variables, setVariable rejects every id and
 * executeBindings has nothing to run.
 */
package app.databinding.impl.binding;

import android.view.View;

/** Binding of R.layout.gt8 as the feature mapper names it: its views by id, no variables. */
public class GtLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView y_6;
    public final android.widget.TextView wmq;

    public GtLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById gives null for an id missing from the inflated view, and the final field
        // keeps that null.
        y_6 = root.findViewById(com.mykj.mjqlzs.R.id.y_6);
        wmq = root.findViewById(com.mykj.mjqlzs.R.id.wmq);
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
