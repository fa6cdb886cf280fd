package app.dialog.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.base.AppGlobals;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogFragmentTest {

    @Test
    public void exitDialogShowsThroughItsMapperAndCancelCloses() {
        AppGlobals.application = RuntimeEnvironment.getApplication(); // the start leaves it unset (see report)
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "exit");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TextView exit = dialog.binding().firstText;
        assertTrue(exit.isShown());
        assertEquals(host.getString(R.string.scr_exit), exit.getText().toString());
        dialog.binding().secondText.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
