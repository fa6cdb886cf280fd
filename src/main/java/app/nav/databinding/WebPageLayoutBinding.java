/*
 * Finds the web view and the reload view by id, and redraws only the reload view's visibility,
 * from the view model's loading-state LiveData. setViewModel marks the binding dirty and requests
 * a rebind. executeBindings then registers that LiveData in local field slot 0, so a change
 * reaches onFieldChange, which marks the binding dirty again and returns true to schedule another
 * pass.
 */
package app.nav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.nav.launch.WebViewModel;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout web_page, the class that data binding generates from it:
 * the reload view shows while the page's loading state holds an error.
 */
public class WebPageLayoutBinding extends ViewDataBinding {
  public final WebView webView;
  public final View reloadView;
  private WebViewModel viewModel;
  private boolean dirty = true;

  protected WebPageLayoutBinding(DataBindingComponent component, View root) {
    super(component, root, 1);
    webView = root.findViewById(R.id.webView);
    reloadView = root.findViewById(R.id.reloadView);
    setRootTag(root);
  }

  public static WebPageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.web_page, parent, false);
    // The view is inflated unattached and added by hand, so passing attach as true needs a
    // non-null parent.
    if (attach) parent.addView(root);
    return new WebPageLayoutBinding(null, root);
  }

  public void setViewModel(WebViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  @Override protected void executeBindings() {
    WebViewModel model = viewModel;
    dirty = false;
    if (model == null) return;
    // Slot 0 is the one field that the super call's count of 1 reserves.
    updateLiveDataRegistration(0, model.getLoadingState());
    app.core.ui.rx.lifecycle.util.ValueHolder<Boolean> state = model.getLoadingState().getValue();
    // A null value, or a holder of any other type, fails the instanceof check and hides the view.
    reloadView.setVisibility(state instanceof app.core.ui.rx.lifecycle.util.ValueHolder.NamedHolder ? View.VISIBLE : View.GONE);
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
  /**
   * Returns false for every id, so the model is set only through setViewModel.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { dirty = true; requestRebind(); }
  @Override public boolean hasPendingBindings() { return dirty; }
}
