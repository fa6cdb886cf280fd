/*
 * Supplies a full-screen, centered popup for WallpaperPopupBase, choosing between two layouts
 * according to DeviceModeChecks. The window ignores focus and touches, so input passes to the
 * content below it.
 */
package app.popup.provider;

import app.binding.util.DeviceModeChecks;
import app.common.AppContextHolder;
import app.strings.codec.internal.impl.StringCipher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.mykj.mjqlzs.R;

import kotlin.Pair;

public final class CenterPopupProvider extends WallpaperPopupBase {
    @Override
    public PopupWindow createPopupWindow() {
        Context application = AppContextHolder.INSTANCE.getApplication();
        Object systemService = application.getSystemService(StringCipher.decode(new byte[]{}, 101));
        if (systemService != null) {
            LayoutInflater layoutInflater = (LayoutInflater) systemService;
            // Uses one layout when either device mode check is true and the other layout when both
            // are false.
            View view = (DeviceModeChecks.isModeOne() || DeviceModeChecks.isModeTwo()) ? layoutInflater.inflate(R.layout.cfe, null) : layoutInflater.inflate(R.layout.evs, null);
            // -1 is MATCH_PARENT, so the popup covers the whole window area.
            PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(false);
            // A transparent background keeps everything outside the inflated views see-through.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            return popupWindow;
        }
        // Reached only when the service lookup returns null.
        throw new NullPointerException(StringCipher.decode(new byte[]{}, 9));
    }

    @Override
    public int getGravity() {
        // 17 equals Gravity.CENTER.
        return 17;
    }

    @Override
    public Pair<Integer, Integer> getPosition() {
        // A zero pair that, unlike BottomPopupProvider's pair, adds no shift.
        return new Pair<>(Integer.valueOf(0), Integer.valueOf(0));
    }
}
