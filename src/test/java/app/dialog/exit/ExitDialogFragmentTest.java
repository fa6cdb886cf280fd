package app.dialog.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogFragmentTest {

    private ExitDialogFragment show(AppCompatActivity host) {
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "exit");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exitDialogCancelClosesItAndExitClosesThePages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExitDialogFragment dialog = show(host);
        TextView exit = dialog.binding().firstText;
        assertTrue(exit.isShown());
        assertEquals(host.getString(R.string.scr_exit), exit.getText().toString());
        dialog.binding().secondText.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(host.isFinishing());

        show(host).binding().firstText.performClick();
        assertTrue(host.isFinishing());
    }
}
