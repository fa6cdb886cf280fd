/*
 * Holds the group row's label, size text and check box as final fields set once by a subclass
 * through the protected constructor; unlike the entry row, it keeps no separate row view.
 * localFieldCount goes straight to ViewDataBinding.
 */
package app.main.files.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of the file list's group row (R.layout.vbn): its label, size and check box. */
public abstract class FileGroupRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final CheckBox checkBox;

    protected FileGroupRowBinding(@Nullable Object component, View root, int localFieldCount, TextView label,
                               TextView sizeText, CheckBox checkBox) {
        super(component, root, localFieldCount);
        this.label = label;
        this.sizeText = sizeText;
        this.checkBox = checkBox;
    }
}
