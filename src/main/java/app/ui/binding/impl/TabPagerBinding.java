/*
 * Typed view holder for the layout R.layout.a5u, exposing a TabLayout, a FrameLayout container and
 * a ViewPager2. The static inflate and bind overloads all pass that layout id to
 * ViewDataBinding.inflateInternal or bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). TabPagerBindingImpl finds the three views in the
 * hierarchy and passes them to the constructor here.
 */
package app.ui.binding.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mykj.mjqlzs.R;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass supplies the views in this parameter order, which differs from their slot order
   * in the bindings array.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout container, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.container = container;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root means the view is created unattached and takes no layout parameters from a
    // parent.
    return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, R.layout.a5u, root, attachToRoot, component);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, R.layout.a5u, null, false, component);
  }

  public static TabPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static TabPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from a5u; for any other layout, the mappers would
    // return a different binding class.
    return (TabPagerBinding)bind(component, view, R.layout.a5u);
  }
}
