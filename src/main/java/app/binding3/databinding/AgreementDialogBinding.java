/*
 * Finds the dialog's checkbox, buttons and two text views by id, and keeps one AgreementViewModel
 * whose two LiveData texts it observes. setViewModel marks the binding dirty and requests a
 * rebind. executeBindings then re-registers both LiveData and copies their current values into the
 * views, and each later change to either marks the binding dirty again.
 */
package app.binding3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.agreement.AgreementViewModel;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout agreement_dialog, the class that data binding generates from it:
 * the view model's agreement and privacy texts show in contentText and linksText.
 */
public class AgreementDialogBinding extends ViewDataBinding {
  public final CheckBox agreeCheckBox;
  public final Button agreeButton;
  public final Button disagreeButton;
  public final TextView contentText;
  public final TextView linksText;
  private AgreementViewModel viewModel;
  /**
   * Starts true so the first pending-bindings pass runs executeBindings.
   */
  private boolean dirty = true;

  protected AgreementDialogBinding(DataBindingComponent component, View root) {
    // Two local fields: ids 0 and 1 below are the agreement and privacy LiveData.
    super(component, root, 2);
    agreeCheckBox = root.findViewById(R.id.agreeCheckBox);
    agreeButton = root.findViewById(R.id.agreeButton);
    disagreeButton = root.findViewById(R.id.disagreeButton);
    contentText = root.findViewById(R.id.contentText);
    linksText = root.findViewById(R.id.linksText);
  }

  public static AgreementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    if (attach) parent.addView(root);
    return new AgreementDialogBinding(null, root);
  }

  public void setViewModel(AgreementViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  @Override protected void executeBindings() {
    AgreementViewModel model = viewModel;
    // Cleared before the null check, so a null model leaves the views as they were and still ends
    // the pending state.
    dirty = false;
    if (model == null) return;
    updateLiveDataRegistration(0, model.getAgreementText());
    updateLiveDataRegistration(1, model.getPrivacyText());
    contentText.setText(model.getAgreementText().getValue());
    linksText.setText(model.getPrivacyText().getValue());
  }

  /**
   * Returning true schedules a rebind for any change in either LiveData.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { dirty = true; requestRebind(); }
  @Override public boolean hasPendingBindings() { return dirty; }
}
