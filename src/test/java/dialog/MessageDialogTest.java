/*
 * Builds MessageDialog through its Builder on a wrapped activity context and checks how the
 * options map to views: title, message and cancel views are visible when given and GONE when not,
 * confirm runs its action and dismisses, and with auto-dismiss set and a null confirm action the
 * dialog stays open after confirm is clicked.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;
import com.mykj.mjqlzs.R;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDialogTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own set-up host
     * activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    // ScaledDialog asks for the window service under a hidden name, which the decoder stand-ins leave as its key.
    private final Context activity = new ContextWrapper(host) {
        @Override
        public Object getSystemService(String name) {
            Object service = super.getSystemService(name);
            // Any name the host answers with null falls back to the window manager, so an unknown
            // service name still yields a window service.
            return service != null ? service : super.getSystemService(Context.WINDOW_SERVICE);
        }
    };

    @Test
    public void confirmRunsItsActionAndDismisses() {
        AtomicInteger confirmed = new AtomicInteger();
        ScaledDialog dialog = new MessageDialog.Builder(activity)
                .withTitleText("title")
                .withMessage("message")
                .withConfirm("ok", confirmed::incrementAndGet)
                .withCancelText("cancel", () -> { })
                .create();
        dialog.show();

        assertEquals("title", ((TextView) dialog.findViewById(R.id.ani)).getText().toString());
        assertEquals("message", ((TextView) dialog.findViewById(R.id.e7n)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.noj).getVisibility());
        // performClick calls the confirm view's listener directly, without dispatching a touch.
        dialog.findViewById(R.id.rkm).performClick();

        assertEquals(1, confirmed.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutCancelOrTextTheirViewsAreHidden() {
        ScaledDialog dialog = new MessageDialog.Builder(activity).withAutoDismiss(true)
                .withConfirm("ok", null).create();
        dialog.show();

        // No cancel text, title or message was given, so each of their views is expected GONE
        // rather than left empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.noj).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ani).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.e7n).getVisibility());
        dialog.findViewById(R.id.rkm).performClick();
        assertTrue(dialog.isShowing());
    }
}
