/*
 * Maps layout ckv to a CkvBinding. A single view tagged layout/ckv_0 gets a new binding, and other
 * layout ids get null. A ckv view with any other tag throws.
 */
package app.core.ui.databinding.screens;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mykj.mjqlzs.R;

/** The data-binding mapper of layout ckv (the full-screen ad page): it gives its binding. */
public class CkvBindingMapper extends DataBinderMapper {
  private static final String TAG = "layout/ckv_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.ckv) return null;
    // A ckv view without the layout/ckv_0 tag is rejected instead of bound. A null tag also fails
    // equals and throws.
    if (!TAG.equals(view.getTag())) throw new IllegalArgumentException("The tag for ckv is invalid. Received: " + view.getTag());
    return new CkvBinding(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag maps to 0, meaning no layout.
    return TAG.equals(tag) ? R.layout.ckv : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
