package app.core.ui.databinding.screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout ckv (the full-screen ad page), the class that data binding generates from it: the ad
 * container that the ad is shown in and the loading view over it. It binds no variables.
 */
public class CkvBinding extends ViewDataBinding {
  public final FrameLayout adContainer;
  public final ProgressBar loading;

  public CkvBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    adContainer = root.findViewById(R.id.adContainer);
    loading = root.findViewById(R.id.loading);
    root.setTag(null);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { requestRebind(); }
  @Override public boolean hasPendingBindings() { return false; }
}
