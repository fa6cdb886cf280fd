/*
 * Connects an AgreementViewModel to the splash agreement screen. setViewModel stores the model and
 * requests a rebind, and executeBindings subscribes to the model's agreement text and copies its
 * current value into contentText. The other five views are looked up once in the constructor and
 * are only exposed for callers to drive. A dirty flag tracks whether a rebind is pending.
 */
package app.binding3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.agreement.AgreementViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.mykj.mjqlzs.R;

/**
 * Binding of layout splash_agreement, the class that data binding generates from it:
 * the view model's agreement text shows in contentText.
 */
public class SplashBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;
  public final TextView contentText;
  public final RecyclerView sectionList;
  public final RecyclerView linkList;
  public final Button startButton;
  public final Button closeButton;
  private AgreementViewModel viewModel;
  private boolean dirty = true;

  protected SplashBinding(DataBindingComponent component, View root) {
    // There is one local field slot; slot 0 holds the agreement text's live data.
    super(component, root, 1);
    animationView = root.findViewById(R.id.animationView);
    contentText = root.findViewById(R.id.contentText);
    sectionList = root.findViewById(R.id.sectionList);
    linkList = root.findViewById(R.id.linkList);
    startButton = root.findViewById(R.id.startButton);
    closeButton = root.findViewById(R.id.closeButton);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.splash_agreement, parent, false);
    if (attach) parent.addView(root);
    return new SplashBinding(null, root);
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
    dirty = false;
    if (value == null) return;
    // Registering at slot 0 makes a later change to the text call onFieldChange, which marks the
    // binding dirty; the live data only reports once a lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, value.getAgreementText());
    // A null live-data value clears the text.
    contentText.setText(value.getAgreementText().getValue());
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { dirty = true; requestRebind(); }
  @Override public boolean hasPendingBindings() { return dirty; }
}
