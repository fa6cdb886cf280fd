/*
 * Finds the two text views and two buttons of layout vs by id once, in the constructor, and tags
 * the root with this binding. It binds no variables: setVariable gives false for any id, and
 * invalidateAll only asks for a rebind whose executeBindings does nothing.
 */
package app.databinding.impl.binding;

import android.view.View;

/** Binding of R.layout.vs as the feature mapper names it: its views by id, no variables. */
public class VsLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView ani;
    public final android.widget.TextView e7n;
    public final android.widget.Button noj;
    public final android.widget.Button rkm;

    public VsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ani = root.findViewById(com.mykj.mjqlzs.R.id.ani);
        e7n = root.findViewById(com.mykj.mjqlzs.R.id.e7n);
        noj = root.findViewById(com.mykj.mjqlzs.R.id.noj);
        rkm = root.findViewById(com.mykj.mjqlzs.R.id.rkm);
        // setRootTag comes after the lookups and stores the binding on the root, where data
        // binding looks it up later.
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
