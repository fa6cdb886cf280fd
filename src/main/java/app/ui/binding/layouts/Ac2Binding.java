/*
 * Declares the typed binding for the ac2 layout. It holds the image view and text view of that
 * layout and offers static factories that return an instance. The overloads without a component
 * fetch DataBindingUtil's default component and pass it to the deprecated overloads. Those inflate
 * R.layout.ac2 through ViewDataBinding.inflateInternal, while bind wraps a view tree that is
 * already inflated.
 */
package app.ui.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public abstract class Ac2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Subclasses pass in the views they have already looked up. _localFieldCount is the number of
   * observable fields the base class tracks for this binding.
   */
  public Ac2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static Ac2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload so the default component is read at call time, not
    // stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Ac2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Ac2Binding>inflateInternal(inflater, R.layout.ac2, root, attachToRoot, component);
  }

  @NonNull
  public static Ac2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without a container and left unattached; the
    // caller adds it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Ac2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Ac2Binding>inflateInternal(inflater, R.layout.ac2, null, false, component);
  }

  public static Ac2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Ac2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call selects the binding class from the layout id given here, so the cast
    // holds only when the view was inflated from ac2.
    return (Ac2Binding)bind(component, view, R.layout.ac2);
  }
}
