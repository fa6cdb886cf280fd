package app.popup.provider;

import android.widget.PopupWindow;

import kotlin.Pair;

/** Base of the wallpaper pages' popups: each provider builds its window and says where it shows. */
public abstract class WallpaperPopupBase {
    /** The popup's window, with its content view. */
    public abstract PopupWindow createPopupWindow();

    /** The window's gravity on its parent (a {@link android.view.Gravity} value). */
    public abstract int getGravity();

    /** The window's x and y offsets from that gravity. */
    public abstract Pair<Integer, Integer> getPosition();
}
