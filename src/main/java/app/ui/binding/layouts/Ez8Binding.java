/*
 * Declares the typed binding for the ez8 layout, exposing its TabPagerLayout as layoutData. The
 * inflate overloads fetch the default component and hand off to the deprecated forms, which
 * inflate R.layout.ez8 through inflateInternal. bind wraps an existing view by way of the mapper
 * lookup for that layout id.
 */
package app.ui.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ui.widget.TabPagerLayout;
import com.mykj.mjqlzs.R;

public abstract class Ez8Binding extends ViewDataBinding {
  @NonNull
  public final TabPagerLayout layoutData;

  /**
   * layoutData is the only view this binding exposes. It is taken as given from the subclass
   * constructor.
   */
  public Ez8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPagerLayout layoutData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutData = layoutData;
  }

  @NonNull
  public static Ez8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched on each call and then forwarded.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Ez8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Ez8Binding>inflateInternal(inflater, R.layout.ez8, root, attachToRoot, component);
  }

  @NonNull
  public static Ez8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Ez8Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives back a detached root that the caller must add
    // itself.
    return ViewDataBinding.<Ez8Binding>inflateInternal(inflater, R.layout.ez8, null, false, component);
  }

  public static Ez8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Ez8Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout resolves to ez8 in the mapper.
    return (Ez8Binding)bind(component, view, R.layout.ez8);
  }
}
