/*
 * Declares the back icon and title of the container layout as fields. The inflate and bind
 * overloads all funnel into the data-binding library, which builds the concrete binding for
 * R.layout.container. The short overloads pass the default component set on DataBindingUtil, and
 * the deprecated ones take an explicit component.
 */
package app.base.page.core.databinding;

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

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView title;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.title = title;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.container under root, attached to it only when attachToRoot is true.
    return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, R.layout.container, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must add the
    // view itself.
    return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, R.layout.container, null, false, component);
  }

  public static ContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a container layout; the cast relies on the library returning a
    // ContainerBinding for that layout id.
    return (ContainerBinding)bind(component, view, R.layout.container);
  }
}
