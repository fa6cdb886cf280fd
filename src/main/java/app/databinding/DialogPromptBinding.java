/*
 * Holds the three views of layout dialog_prompt, found by id: the ad container, the close button
 * and the loading view. inflate builds the view tree, adds it to the parent when asked, and wraps
 * it with no binding component. The binding has no variables and no bindings to run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mykj.mjqlzs.R;

/** Binding of layout dialog_prompt, the class that data binding generates from it. */
public class DialogPromptBinding extends ViewDataBinding {
  public final android.widget.FrameLayout adContainer;
  public final android.widget.ImageView closeButton;
  public final android.widget.ProgressBar loadingView;

  protected DialogPromptBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    adContainer = root.findViewById(R.id.ad_container);
    closeButton = root.findViewById(R.id.close_button);
    loadingView = root.findViewById(R.id.loading_view);
  }

  public static DialogPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The layout is inflated with attach false and added afterwards, so parent must be non-null
    // when attach is true. With attach false, parent may be null.
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attach) parent.addView(root);
    return new DialogPromptBinding(null, root);
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
}
