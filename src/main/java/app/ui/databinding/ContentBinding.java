/*
 * Holds the views of one data-binding layout as final fields. The protected constructor sets them
 * once from the views a generated subclass finds. The first three arguments go to ViewDataBinding,
 * and the rest are stored unchanged in their declared order.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Base of ContentBindingImpl (layout awr): its views, in the order the Impl hands them on. */
public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView ann;

  @NonNull
  public final ImageButton ad3;

  @NonNull
  public final TextView egc;

  @NonNull
  public final ImageView gql;

  @NonNull
  public final ImageView ni;

  @NonNull
  public final FontScaleMarkView np2;

  @NonNull
  public final TextView oul;

  @NonNull
  public final FrameLayout ai8;

  /**
   * The layout's root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed on
   * to ViewDataBinding.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ann, ImageButton ad3, TextView egc, ImageView gql, ImageView ni,
      FontScaleMarkView np2, TextView oul, FrameLayout ai8, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ann = ann;
    this.ad3 = ad3;
    this.egc = egc;
    this.gql = gql;
    this.ni = ni;
    this.np2 = np2;
    this.oul = oul;
    this.ai8 = ai8;
    this.rootLayout = rootLayout;
  }
}
