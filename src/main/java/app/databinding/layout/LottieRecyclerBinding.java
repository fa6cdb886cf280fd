/*
 * Abstract binding for the R.layout.hhj layout that exposes twelve views as final fields: two
 * frame layouts, an image view, a linear layout, a Lottie animation view, a circular progress
 * indicator, a recycler view and five text views. A concrete subclass resolves each view and
 * passes it through the constructor. inflate is the entry point: it inflates the layout and
 * returns the binding object chosen for it.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mykj.mjqlzs.R;

public abstract class LottieRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the order in which the fields are declared. titleText,
   * subtitleText, detailText, actionText and footerText come last, in that sequence, so a subclass
   * must pass its views in this order rather than in field order. Passing two text views in
   * swapped positions would still compile but would bind the wrong views.
   */
  public LottieRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView icon, LinearLayout infoLayout,
      FrameLayout loadingContainer, LottieAnimationView lottieView,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView detailText, TextView actionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.loadingContainer = loadingContainer;
    this.lottieView = lottieView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @NonNull
  public static LottieRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to inflateInternal with the default binding component. When attachToRoot is false,
    // the inflated tree is returned unattached and root only supplies layout parameters.
    return ViewDataBinding.<LottieRecyclerBinding>inflateInternal(inflater, R.layout.hhj, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
