/*
 * getInstance makes a new holder on every call, and getScreenWidth reads the pixel width from that
 * context's display metrics each time it is called.
 */
package app.assets;

import android.content.Context;

/** The screen size of a context's display. */
public final class DeviceInfo {
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo getInstance(Context context) {
        return new DeviceInfo(context);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
