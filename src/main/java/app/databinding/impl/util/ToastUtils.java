/*
 * Shows text toasts through one static Toast that is reused across calls. Gravity, duration and a
 * vertical offset are set before each show. The two short entry points go through
 * showToastDefault, which fills in default arguments from a bit mask and then calls showToast.
 */
package app.databinding.impl.util;

import app.activity.AppManager;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;

/**
 * Toast的封装
 *
 */
public final class ToastUtils {

    private static Toast lastToast;

    public static final ToastUtils instance = new ToastUtils();

    private ToastUtils() {
    }

    /**
     * Bit 2 resets centered to false and bit 4 resets duration to 0. showSimpleToast passes mask
     * 6, so both are reset.
     */
    public static void showToastDefault(ToastUtils toastUtils, String info, boolean centered, int duration, int defaultsMask, Object unused) {
        if ((defaultsMask & 2) != 0) {
            centered = false;
        }
        if ((defaultsMask & 4) != 0) {
            duration = 0;
        }
        toastUtils.showToast(info, centered, duration);
    }

    @JvmOverloads
    public final void showToast(String info, boolean centered, int duration) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Application context = AppManager.Companion.requireApplication();
        // A new Toast is made only when none exists yet or the previous one's view is still
        // showing. Otherwise the old Toast is reused and its text is replaced below.
        Toast toast = lastToast;
        if (toast != null) {
            View view = toast.getView();
            if (view != null && view.isShown()) {
                lastToast = Toast.makeText(context.getApplicationContext(), info, duration);
            }
        } else {
            lastToast = Toast.makeText(context.getApplicationContext(), info, duration);
        }
        Toast valid = lastToast;
        if (!(valid != null && duration == valid.getDuration())) {
            valid = lastToast;
            if (valid != null) {
                valid.setDuration(duration);
            }
        }
        valid = lastToast;
        int gravity;
        if (valid != null) {
            if (centered) {
                gravity = Gravity.CENTER;
            } else {
                gravity = Gravity.BOTTOM;
            }

            // The offset is a tenth of the screen height, for example 240 px on a 2400 px screen.
            valid.setGravity(gravity, 0, ScreenUtil.getScreenHeight(context) / 10);
        }

        valid = lastToast;
        if (valid != null) {
            valid.setText(info);
        }

        valid = lastToast;
        if (valid != null) {
            valid.show();
        }
    }

    @JvmOverloads
    public final void showToastWithGravity(String info, boolean centered) {
        // Mask 4 keeps the caller's centered value and forces duration to 0.
        showToastDefault(this, info, centered, 0, 4, null);
    }

    @JvmOverloads
    public final void showSimpleToast(String info) {
        showToastDefault(this, info, false, 0, 6, null);
    }
}
