/*
 * Holds the title and list views of asset_list, found by id when the binding is built. It has no
 * variables or observed fields, so the binding overrides do nothing and setTitle writes the title
 * view directly.
 */
package app.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mykj.mjqlzs.R;

/** Binding of layout asset_list, the class that data binding generates from it. */
public class AssetListBinding extends ViewDataBinding {
  public final TextView title;
  public final RecyclerView recyclerView;

  protected AssetListBinding(DataBindingComponent component, View root) {
    // Zero local fields: nothing is observed.
    super(component, root, 0);
    title = root.findViewById(R.id.title);
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  /**
   * Inflates without attaching and adds the root itself when attach is true, so parent must then
   * be non-null.
   */
  public static AssetListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.asset_list, parent, false);
    if (attach) parent.addView(root);
    return new AssetListBinding(null, root);
  }

  public void setTitle(String text) {
    title.setText(text);
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
}
