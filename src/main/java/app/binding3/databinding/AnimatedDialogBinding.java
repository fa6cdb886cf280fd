/*
 * Binds the animated agreement dialog: the animation view, the two buttons and two text views are
 * found by id, and an AgreementViewModel supplies the texts. setViewModel invalidates everything
 * and asks for a rebind, after which executeBindings observes both LiveData and writes their
 * current values; a later value in either triggers the same pass.
 */
package app.binding3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.agreement.AgreementViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout animated_dialog, the class that data binding generates from it:
 * the view model's agreement and privacy texts show in tvContent and tvTerms.
 */
public class AnimatedDialogBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;
  public final Button btnAgree;
  public final Button btnDisagree;
  public final TextView tvContent;
  public final TextView tvTerms;
  private AgreementViewModel viewModel;
  /**
   * True at construction, so the first pending-bindings check reports work.
   */
  private boolean dirty = true;

  protected AnimatedDialogBinding(DataBindingComponent component, View root) {
    // A local field count of 2 matches registration slots 0 and 1 in executeBindings.
    super(component, root, 2);
    animationView = root.findViewById(R.id.animationView);
    btnAgree = root.findViewById(R.id.btnAgree);
    btnDisagree = root.findViewById(R.id.btnDisagree);
    tvContent = root.findViewById(R.id.tvContent);
    tvTerms = root.findViewById(R.id.tvTerms);
  }

  public static AnimatedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.animated_dialog, parent, false);
    if (attach) parent.addView(root);
    return new AnimatedDialogBinding(null, root);
  }

  public void setViewModel(AgreementViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  @Override protected void executeBindings() {
    AgreementViewModel model = viewModel;
    dirty = false;
    if (model == null) return;
    // Registering again on each pass drops the old model's LiveData when the view model is
    // swapped.
    updateLiveDataRegistration(0, model.getAgreementText());
    updateLiveDataRegistration(1, model.getPrivacyText());
    tvContent.setText(model.getAgreementText().getValue());
    tvTerms.setText(model.getPrivacyText().getValue());
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
  /**
   * Returns false for every id, so the view model can be set only through setViewModel.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { dirty = true; requestRebind(); }
  @Override public boolean hasPendingBindings() { return dirty; }
}
