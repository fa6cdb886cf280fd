/*
 * Shows one PageSummary in a row with an icon and a title. setItem keeps the summary and schedules
 * a rebind, then executeBindings sets the summary's index as the icon's image resource and its
 * title as the text. Until executeBindings runs, hasPendingBindings stays true.
 */
package app.binding3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.agreement.PageSummary;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout summary_item, the class that data binding generates from it:
 * a summary's icon and title.
 */
public class SummaryItemBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView title;
  private PageSummary item;
  private boolean dirty = true;

  protected SummaryItemBinding(DataBindingComponent component, View root) {
    super(component, root, 1);
    icon = root.findViewById(R.id.icon);
    title = root.findViewById(R.id.title);
  }

  public static SummaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The root is added only after it is built, so a null parent is allowed only when attach is
    // false.
    View root = inflater.inflate(R.layout.summary_item, parent, false);
    if (attach) parent.addView(root);
    return new SummaryItemBinding(null, root);
  }

  public PageSummary getItem() {
    return item;
  }

  public void setItem(PageSummary item) {
    this.item = item;
    invalidateAll();
  }

  @Override protected void executeBindings() {
    PageSummary value = item;
    dirty = false;
    // With no summary set, the views keep their previous content while the binding counts as
    // bound.
    if (value == null) return;
    icon.setImageResource(value.getIndex());
    title.setText(value.getTitle());
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { dirty = true; requestRebind(); }
  @Override public boolean hasPendingBindings() { return dirty; }
}
