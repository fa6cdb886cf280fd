/*
 * Abstract binding for the R.layout.v2c layout that exposes one image view and two text views as
 * final public fields. Callers get an instance through inflate, and a concrete subclass resolves
 * the views and passes them to the constructor.
 */
package app.databinding.layout;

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

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive already resolved from the inflated tree. Each is stored once and never
   * reassigned.
   */
  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.v2c and asks the default binding component's mapper for
    // the binding object, so the result is whichever subclass that mapper builds for the layout.
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.v2c, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
