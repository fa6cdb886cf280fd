package app.config3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.TextView;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {

    // The notice's texts are inflated with the activity's light theme (dark text), so the dialog's own
    // theme must be a light one too, or they are drawn dark on a dark panel; OK closes the dialog.
    @Test
    public void noticeShowsDarkTextsOnALightDialogAndOkClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeDialog.getInstance().showNoticeDialog(activity, "first line\nsecond line");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.isLightTheme});
        assertTrue(attributes.getBoolean(0, false));
        attributes.recycle();
        TextView title = dialog.findViewById(R.id.tik);
        int color = title.getCurrentTextColor();
        assertTrue(Color.red(color) + Color.green(color) + Color.blue(color) < 3 * 128);

        dialog.findViewById(R.id.t3p).performClick();
        assertFalse(dialog.isShowing());
    }
}
