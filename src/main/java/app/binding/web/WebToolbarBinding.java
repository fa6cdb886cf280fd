/*
 * Wraps the single toolbar of web_toolbar, found by id in the constructor. Since the binding has
 * no variables and no observed fields, its overrides bind nothing and report no pending work.
 */
package app.binding.web;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mykj.mjqlzs.R;

/** Binding of layout web_toolbar, the class that data binding generates from it. */
public class WebToolbarBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected WebToolbarBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    toolbar = root.findViewById(R.id.toolbar);
  }

  /**
   * A true attach needs a non-null parent, because the root is added to it by hand after a
   * detached inflate.
   */
  public static WebToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.web_toolbar, parent, false);
    if (attach) parent.addView(root);
    return new WebToolbarBinding(null, root);
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
}
