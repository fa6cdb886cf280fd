// Stand-in for the SDK class com.kwad.sdk.utils.VisibilityUtils, which this repository lacks: whether a view shows at least a given
// percent of its area on screen.
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public class VisibilityUtils {
    public static boolean isViewVisible(View view, int percent) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 100 >= area * percent;
    }
}
