/*
 * Concrete binding for R.layout.v2c: it finds the card, the image and the two text views in the
 * inflated tree and hands them to CardItemBinding. Construction maps the views, tags the root and
 * marks everything dirty. invalidateAll sets the single dirty bit and requests a rebind,
 * hasPendingBindings reports that bit, and executeBindings clears it without touching any view,
 * because no variables or observable fields are bound.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.mykj.mjqlzs.R;

public class CardItemBindingImpl extends CardItemBinding {
  @Nullable
  public static final  SparseIntArray sViewsWithIds;

  static {
    // Each entry pairs a view id with its slot in the array that mapBindings fills. Slot 0 is not
    // listed here and holds the root card, as the private constructor reads it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.kfg, 1);
    sViewsWithIds.put(R.id.mvq, 2);
    sViewsWithIds.put(R.id.rfw, 3);
  }

  @NonNull
  public final CardView cardView;

  /**
   * Starts at -1 so every bit reads as dirty before the constructor's invalidateAll narrows the
   * value to 1.
   */
  public long dirtyFlags = -1;

  public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids in sViewsWithIds. No include map is passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , null, sViewsWithIds));
  }

  // Receives the views found by mapBindings; index 0 is the root card.
  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes icon, slot 2 titleText and slot 3 subtitleText, in the superclass parameter
    // order. The zero means no observable fields are tracked.
    super(bindingComponent, root, 0 ,(ImageView) bindings[1] ,(TextView) bindings[2] ,(TextView) bindings[3] );
    this.cardView = (CardView) bindings[0];
    // Clears the tag that identified the layout on the root card, then setRootTag records this
    // binding on the root view.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 1 is the only dirty bit used. requestRebind then schedules executeBindings.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so hasPendingBindings returns false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
