/*
 * Holds the entry row's label, size text, check box and the row view as final fields that a
 * subclass fills through the protected constructor, so callers read these views directly instead
 * of looking them up. localFieldCount passes unchanged to ViewDataBinding, which sizes its
 * observed-field slots by it.
 */
package app.main.files.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of the file list's entry row (R.layout.nxt): its label, size, check box and the row itself. */
public abstract class FileEntryRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View row;

    protected FileEntryRowBinding(@Nullable Object component, View root, int localFieldCount, TextView label,
                               TextView sizeText, CheckBox checkBox, View row) {
        super(component, root, localFieldCount);
        this.label = label;
        this.sizeText = sizeText;
        this.checkBox = checkBox;
        this.row = row;
    }
}
