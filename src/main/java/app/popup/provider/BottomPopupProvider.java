/*
 * Supplies a bottom-anchored, wrap-content popup for WallpaperPopupBase. createPopupWindow
 * inflates a layout through the application's LayoutInflater, while getGravity and getPosition
 * return constant placement values.
 */
package app.popup.provider;

import app.common.AppContextHolder;
import app.strings.codec.internal.impl.StringCipher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.guard.strings.codec.StringDecoder;
import com.mykj.mjqlzs.R;

import kotlin.Pair;

public final class BottomPopupProvider extends WallpaperPopupBase {
    @Override
    public PopupWindow createPopupWindow() {
        Context application = AppContextHolder.INSTANCE.getApplication();
        Object systemService = application.getSystemService(StringCipher.decode(new byte[]{}, 218));
        if (systemService != null) {
            View inflate = ((LayoutInflater) systemService).inflate(R.layout.rr7, null);
            // -2 is WRAP_CONTENT for width and height. The constructor's focusable flag is
            // overridden right after.
            PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
            popupWindow.setFocusable(false);
            // Because the window is not touchable, touches fall through to whatever lies beneath
            // it.
            popupWindow.setTouchable(false);
            // ColorDrawable(0) is fully transparent.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            return popupWindow;
        }
        // Reached only when the service lookup returns null.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, 96));
    }

    @Override
    public int getGravity() {
        // 80 equals Gravity.BOTTOM.
        return 80;
    }

    @Override
    public Pair<Integer, Integer> getPosition() {
        // A constant pair that does not depend on the device or screen.
        return new Pair<>(140, 0);
    }
}
