package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** FrameLayoutBinding's binding of layout o5a, as app.activity.tracker.LayoutBinderMapper creates it: the root frame is flContainer, its child frame flContent. */
public class LayoutBinding3 extends FrameLayoutBinding {

    public LayoutBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private LayoutBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) root, (FrameLayout) bindings[1]);
        flContainer.setTag(null);
        flContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
