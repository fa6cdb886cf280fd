/*
 * Typed view holder for the layout R.layout.z92, exposing its icon ImageView and its title
 * TextView. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place. ImageTextBindingImpl finds the two views in
 * the inflated hierarchy and passes them up through this class's constructor.
 */
package app.ui.binding.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  
  @NonNull
  public final TextView title;

  /**
   * Called by the subclass once the views are found; ImageTextBindingImpl passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root nothing is
    // attached, and the layout parameters from the XML are not applied.
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.z92, root, attachToRoot, component);
  }

  
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.z92, null, false, component);
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from z92; bind(component, view, layoutId) asks the
    // registered mappers to build the concrete class for that id.
    return (ImageTextBinding)bind(component, view, R.layout.z92);
  }
}
