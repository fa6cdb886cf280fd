/*
 * Exposes the toolbar and fragment container of dialog_web, found by id when the binding is built.
 * It carries no variables or observed fields, so its binding overrides never change the views.
 */
package app.binding3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mykj.mjqlzs.R;

/** Binding of layout dialog_web, the class that data binding generates from it. */
public class DialogWebBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.FrameLayout fragmentContainer;

  protected DialogWebBinding(DataBindingComponent component, View root) {
    // Zero local fields: nothing is observed.
    super(component, root, 0);
    toolbar = root.findViewById(R.id.toolbar);
    fragmentContainer = root.findViewById(R.id.fragmentContainer);
  }

  /**
   * The root is inflated detached and added to parent only when attach is true, which then
   * requires a non-null parent.
   */
  public static DialogWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attach) parent.addView(root);
    return new DialogWebBinding(null, root);
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
}
