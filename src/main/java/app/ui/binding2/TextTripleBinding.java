/*
 * Abstract base for bindings of layout lc6, whose three text views are kept as final fields.
 * ClickableTextFragment fills thirdText and listens on the other two.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public abstract class TextTripleBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView secondText;

    /**
     * Subclasses pass views in first, second, third order; FrameTextBinding feeds them from slots
     * 2, 3 and 1.
     */
    public TextTripleBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates lc6, the same layout ClickableTextFragment passes to its base class.
        return (TextTripleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lc6, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
