/*
 * Holds typed references to the five views of layout R.layout.edo and provides static factories
 * that produce such a binding, either by inflating that layout or by binding an existing view.
 * Every factory ends in the ViewDataBinding helpers inflateInternal or bind with R.layout.edo.
 * Each passes either a caller-supplied binding component or DataBindingUtil.getDefaultComponent(),
 * then casts the result to this type.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;
import com.base.ui.WindowInsetView;

public abstract class ContentPanelBinding extends ViewDataBinding {

  @NonNull
  public final WindowInsetView customView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Subclasses pass in views they have already found in the layout; the fields are final, so these
   * references stay fixed for the binding's lifetime.
   */
  public ContentPanelBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      WindowInsetView customView,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText,
      AppCompatImageView iconImage,
      AppCompatButton actionButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customView = customView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
  }

  @Deprecated
  public static ContentPanelBinding bindLegacy(@NonNull View root,
      @Nullable Object _bindingComponent) {
    return (ContentPanelBinding)bind(_bindingComponent, root, R.layout.edo);
  }

  @NonNull
  public static ContentPanelBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot) {
    // Delegates with the default component, so inflate and inflateLegacyInRoot differ only in who
    // supplies the component; when _attachToRoot is true the inflated view is added to _root.
    return inflateLegacyInRoot(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPanelBinding inflateLegacy(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false, so the view is inflated without a parent and is not
    // attached; the caller must add it to a hierarchy itself.
    return (ContentPanelBinding)inflateInternal(_inflater, R.layout.edo, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContentPanelBinding inflateLegacyInRoot(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
    return (ContentPanelBinding)inflateInternal(_inflater, R.layout.edo, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ContentPanelBinding inflateWithDefaults(@NonNull LayoutInflater _inflater) {
    return inflateLegacy(_inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContentPanelBinding bindWithDefaults(@NonNull View root) {
    return bindLegacy(root, DataBindingUtil.getDefaultComponent());
  }
}
