/*
 * Finds the agreement page's text view, checkbox, two buttons and two lists by id, and keeps an
 * AgreementViewModel that getViewModel hands back. Only the agreement LiveData is observed:
 * setViewModel invalidates and requests a rebind, executeBindings registers that LiveData in slot
 * 0 and copies its value into the text view, and a later value repeats the pass. The binding never
 * touches the lists, the checkbox or the buttons.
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
import androidx.recyclerview.widget.RecyclerView;
import app.ui.agreement.AgreementViewModel;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout fragment_agreement, the class that data binding generates from it:
 * the view model's agreement text shows in contentText.
 */
public class FragmentAgreementBinding extends ViewDataBinding {
  public final TextView contentText;
  public final CheckBox agreeCheckBox;
  public final Button agreeButton;
  public final Button declineButton;
  public final RecyclerView summaryList;
  public final RecyclerView linkList;
  private AgreementViewModel viewModel;
  /**
   * Starts true so the first pending check runs executeBindings.
   */
  private boolean dirty = true;

  protected FragmentAgreementBinding(DataBindingComponent component, View root) {
    // One local field, for the agreement LiveData in slot 0.
    super(component, root, 1);
    contentText = root.findViewById(R.id.contentText);
    agreeCheckBox = root.findViewById(R.id.agreeCheckBox);
    agreeButton = root.findViewById(R.id.agreeButton);
    declineButton = root.findViewById(R.id.declineButton);
    summaryList = root.findViewById(R.id.summaryList);
    linkList = root.findViewById(R.id.linkList);
  }

  public static FragmentAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attach) parent.addView(root);
    return new FragmentAgreementBinding(null, root);
  }

  public AgreementViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(AgreementViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  @Override protected void executeBindings() {
    AgreementViewModel value = viewModel;
    // Dirty is cleared before the null check, so with no view model the pass just ends and
    // contentText keeps its text.
    dirty = false;
    if (value == null) return;
    updateLiveDataRegistration(0, value.getAgreementText());
    contentText.setText(value.getAgreementText().getValue());
  }

  /**
   * Always asks for a rebind when the agreement LiveData changes.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { dirty = true; requestRebind(); }
  @Override public boolean hasPendingBindings() { return dirty; }
}
