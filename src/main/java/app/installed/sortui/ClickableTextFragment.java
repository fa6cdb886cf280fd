/*
 * Dialog fragment over the lc6 three-text layout. The message, fixed at construction, goes into
 * the third text. Taps on the first and second texts go to two listener objects that each hold
 * this fragment.
 */
package app.installed.sortui;

import app.ui.base3.BaseBindingDialogFragment;
import app.ui.binding2.TextTripleBinding;

import android.view.View;

import com.mykj.mjqlzs.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class ClickableTextFragment extends BaseBindingDialogFragment<TextTripleBinding> {
    /**
     * Emptied both by clearFindViewByIdCache and in onDestroyView.
     */
    public Map<Integer, View> viewCache;
    public static final int DEFAULT_FLAGS;
    public final String message;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public int getGravity() {
        // 17 equals Gravity.CENTER, which is centre horizontal plus centre vertical.
        return 17;
    }

    @Override
    public void initClickListeners() {
        String message = this.message;
        // A blank message such as "   " is skipped as well as null, so the third text keeps
        // whatever text the layout gives it.
        if (message != null && !StringsKt.isBlank(message)) {
            binding().thirdText.setText(this.message);
        }

        final TextTripleBinding binding = binding();
        binding.firstText.setOnClickListener(new SortModeZeroListener(this));
        binding.secondText.setOnClickListener(new SortModeOneListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public ClickableTextFragment() {
        // lc6 is the layout TextTripleBinding inflates, which keeps binding()'s type consistent.
        super(R.layout.lc6);
        viewCache = new LinkedHashMap<>();
        this.message = null;
    }

    // Default-arguments variant: bit 0 of mask means no message was passed, which leaves it null.
    public ClickableTextFragment(final String message, int mask) {
        super(R.layout.lc6);
        viewCache = new LinkedHashMap<>();
        // For example, mask 3 gives 3 & 1 = 1 and so a null message, while mask 2 gives 0 and
        // keeps the argument.
        int defaultsMask = mask & 1;
        this.message = defaultsMask != 0 ? null : message;
    }

}
