package com.mykj.mjqlzs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.startup.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prefs2.SettingsStore;
import app.ui.agreement2.SplashFragment;

/**
 * Walks the start by touch on a 360 x 740 dp phone: the agreement dialog, its follow-up dialog (reached by
 * declining) and, once agreed there, the splash page. On each screen every control that shows must have a size,
 * lie on the screen and inside its window, and take a touch at its centre; the walk goes on by touching the
 * declining and then the agreeing button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

    @Test
    public void everyControlFromTheStartHasASizeLiesOnTheScreenAndTakesATouch() {
        SettingsStore.getInstance().setAgreementAcceptedTime(0L); // not agreed yet, whatever an earlier test left
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View agreement = dialogWindow(activity);
        checkControls(agreement);
        touch(agreement, agreement.findViewById(R.id.closeButton)); // declined: the follow-up dialog asks again

        View followUp = dialogWindow(activity);
        assertTrue(followUp != agreement);
        checkControls(followUp);
        touch(followUp, followUp.findViewById(R.id.btnAgree));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof SplashFragment);
        View loading = page.requireView().findViewById(R.id.loading);
        assertOnScreen(loading);
    }

    private static View dialogWindow(FragmentActivity activity) {
        Dialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = ((DialogFragment) fragment).getDialog();
            }
        }
        assertNotNull("a dialog shows", shown);
        return shown.getWindow().getDecorView();
    }

    private static void checkControls(View window) {
        List<View> controls = controls(window);
        assertTrue("the dialog has controls", controls.size() >= 2);
        for (View control : controls) {
            assertOnScreen(control);
            Rect inWindow = new Rect();
            assertTrue(control + " is cut off by its window",
                    control.getGlobalVisibleRect(inWindow) && inWindow.width() == control.getWidth()
                            && inWindow.height() == control.getHeight());
            assertTrue(control + " takes no touch at its centre", reached(window, control));
        }
    }

    private static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(view + " is 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
    }

    /** The window's views that show and answer a click, in layout order. */
    private static List<View> controls(View window) {
        List<View> found = new ArrayList<>();
        collect(window, found);
        return found;
    }

    private static void collect(View view, List<View> found) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Presses at the control's centre and cancels the press: true when it reached the control itself. */
    private static boolean reached(View window, View control) {
        int[] at = centre(control);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // a press in a scrolling parent waits
        boolean pressed = control.isPressed();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
        return pressed;
    }

    private static void touch(View window, View control) {
        int[] at = centre(control);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int[] centre(View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        return new int[] {at[0] + control.getWidth() / 2, at[1] + control.getHeight() / 2};
    }
}
