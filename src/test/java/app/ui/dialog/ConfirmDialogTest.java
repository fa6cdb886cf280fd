/*
 * Checks that ConfirmDialog ignores back presses, and that clicking the view wjl stores a true
 * flag in PrefsStore and dismisses the dialog. PrefsStore is initialised with the host before any
 * read. The flag is removed at the end, so a later run starts without it.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.assets.PrefsStore;
import app.codec.StringDecoder;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void confirmingKeepsTheFlagAndClosesOnlyThen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsStore.init(host);
        ConfirmDialog dialog = new ConfirmDialog(host);
        dialog.show();
        // The prefix and key come from StringDecoder with fixed arguments. The read, the later
        // read and the removal all use them, so all three reach one entry.
        String prefix = StringDecoder.decode(new byte[]{}, 152), key = StringDecoder.decode(new byte[]{}, 150);
        assertFalse(PrefsStore.getBoolean(prefix, key, false));
        // Back must not dismiss the dialog, so it is still showing afterwards.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The click both writes the flag and closes the dialog.
        dialog.findViewById(R.id.wjl).performClick();
        assertTrue(PrefsStore.getBoolean(prefix, key, false));
        assertFalse(dialog.isShowing());
        PrefsStore.remove(prefix, key);
    }
}
