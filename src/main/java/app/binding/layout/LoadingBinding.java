/*
 * Holds typed references to the progress animation, progress bar, group and message text of layout
 * R.layout.tp_, and provides static factories that inflate that layout or bind an existing view.
 * Each factory resolves to ViewDataBinding.inflateInternal or bind with R.layout.tp_. The concrete
 * object comes from AppDataBinderMapper, which returns a LoadingBindingImpl when the root view's
 * tag matches.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mykj.mjqlzs.R;

public abstract class LoadingBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatTextView messageText;

  public LoadingBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView progressAnimation,
      ProgressBar progressBar,
      Group contentGroup,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressAnimation = progressAnimation;
    this.progressBar = progressBar;
    this.contentGroup = contentGroup;
    this.messageText = messageText;
  }

  @Deprecated
  public static LoadingBinding bindLegacy(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // If the mapper returns a LoadingBindingImpl, as AppDataBinderMapper does for R.layout.tp_
    // with a matching tag, the cast holds. A mismatched tag throws inside the mapper before the
    // cast is reached.
    return (LoadingBinding)bind(_bindingComponent, root, R.layout.tp_);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot) {
    // The default component is filled in here; the view is attached to _root only when
    // _attachToRoot is true.
    return inflateLegacyInRoot(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingBinding inflateLegacy(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    return (LoadingBinding)inflateInternal(_inflater, R.layout.tp_, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoadingBinding inflateLegacyInRoot(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
    return (LoadingBinding)inflateInternal(_inflater, R.layout.tp_, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LoadingBinding inflateWithDefaults(@NonNull LayoutInflater _inflater) {
    // Goes through inflateLegacy, so the view has no parent and is not attached, and no parent
    // layout parameters are applied.
    return inflateLegacy(_inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingBinding bindWithDefaults(@NonNull View root) {
    return bindLegacy(root, DataBindingUtil.getDefaultComponent());
  }
}
