/*
 * Binds one PageLink to a list row. setItem stores the link and requests a rebind, and
 * executeBindings later copies the link's index, title and URL into the row's three views. A dirty
 * flag answers hasPendingBindings: setItem, invalidateAll and field changes set it, and binding
 * clears it.
 */
package app.binding3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.agreement.PageLink;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout link_item, the class that data binding generates from it:
 * a link's icon, title and summary.
 */
public class ItemBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView title;
  public final TextView summary;
  private PageLink item;
  private boolean dirty = true;

  protected ItemBinding(DataBindingComponent component, View root) {
    super(component, root, 1);
    icon = root.findViewById(R.id.icon);
    title = root.findViewById(R.id.title);
    summary = root.findViewById(R.id.summary);
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The view is inflated without being attached, and the root is added by hand afterwards, so
    // parent may be null only when attach is false.
    View root = inflater.inflate(R.layout.link_item, parent, false);
    if (attach) parent.addView(root);
    return new ItemBinding(null, root);
  }

  public PageLink getItem() {
    return item;
  }

  public void setItem(PageLink item) {
    this.item = item;
    invalidateAll();
  }

  @Override protected void executeBindings() {
    PageLink value = item;
    // The flag is cleared before the null check, so binding with no item leaves the views as they
    // were and reports nothing pending.
    dirty = false;
    if (value == null) return;
    // getIndex is used as a drawable resource id, so it has to name one.
    icon.setImageResource(value.getIndex());
    title.setText(value.getTitle());
    summary.setText(value.getUrl());
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
  /**
   * No variable can be set by id; callers set the link through setItem.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { dirty = true; requestRebind(); }
  @Override public boolean hasPendingBindings() { return dirty; }
}
