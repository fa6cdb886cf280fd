/*
 * Concrete binding for R.layout.hhj: it finds the root NestedScrollView and twelve views with ids
 * in the inflated tree and passes them to LottieRecyclerBinding. The dirty flag follows the same
 * cycle as the other binding in this package. It starts fully dirty, drops to 1 in the
 * constructor, is cleared by executeBindings and is set again by invalidateAll. Rebinding changes
 * no view, so the flag only records whether a pass is pending.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mykj.mjqlzs.R;

public class LottieRecyclerBindingImpl extends LottieRecyclerBinding {
  @Nullable
  public static final  SparseIntArray sViewsWithIds;

  static {
    // Numbers 1 to 12 are positions in the bindings array, each used once. The casts in the
    // private constructor depend on which id owns which position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.x0u, 1);
    sViewsWithIds.put(R.id.sjv, 2);
    sViewsWithIds.put(R.id.nw0, 3);
    sViewsWithIds.put(R.id.lls, 4);
    sViewsWithIds.put(R.id.wo, 5);
    sViewsWithIds.put(R.id.yzx, 6);
    sViewsWithIds.put(R.id.w3_, 7);
    sViewsWithIds.put(R.id.bt0, 8);
    sViewsWithIds.put(R.id.ldq, 9);
    sViewsWithIds.put(R.id.bb, 10);
    sViewsWithIds.put(R.id.rl1, 11);
    sViewsWithIds.put(R.id.s3t, 12);
  }

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 1.
   */
  public long dirtyFlags = -1;

  public LottieRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: index 0 for the root plus the twelve ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13 , null, sViewsWithIds));
  }

  // Receives the views found by mapBindings; index 0 is the root scroll view.
  private LottieRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not read in constructor order. For example, slot 11 becomes frameContainer, slot 1
    // lottieView, slot 12 recyclerView and slot 3 footerText. Renumbering an id in sViewsWithIds
    // therefore requires moving its index here too, or a cast will fail at runtime.
    super(bindingComponent, root, 0 ,(FrameLayout) bindings[11] ,(ImageView) bindings[7] ,(LinearLayout) bindings[4] ,(FrameLayout) bindings[5] ,(LottieAnimationView) bindings[1] ,(CircularProgressIndicator) bindings[6] ,(RecyclerView) bindings[12] ,(TextView) bindings[2] ,(TextView) bindings[8] ,(TextView) bindings[9] ,(TextView) bindings[10] ,(TextView) bindings[3] );
    this.scrollView = (NestedScrollView) bindings[0];
    // Clears the layout-identifying tag on the scroll view before setRootTag stores this binding
    // on the root.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 before requestRebind makes hasPendingBindings report true until
        // executeBindings runs.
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
      // Only resets the flag; no view is updated.
      this.dirtyFlags = 0;
    }
  }
}
