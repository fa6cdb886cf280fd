package ad.box.util;

import android.view.View;
import android.view.ViewGroup;

/** Once a view is laid out, gives it its parent's full width. */
public final class ScreenWidthHelper {
    private ScreenWidthHelper() {
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void applyWidthOnLayout(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null && view.getParent() instanceof View) {
                    params.width = ((View) view.getParent()).getWidth();
                    view.setLayoutParams(params);
                }
            }
        });
    }
}
