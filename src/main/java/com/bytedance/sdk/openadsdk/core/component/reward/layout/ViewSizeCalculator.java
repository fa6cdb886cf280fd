/*
 * Computes dp sizes of the usable screen and the margins that fit a box of a given width-to-height
 * ratio inside it. getPairedSizes measures the real screen, orders the dimensions by orientation
 * and subtracts status-bar space. getMargins takes that pair, a padding fraction and the ratio,
 * and produces four margins.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import app.codec.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;

public final class ViewSizeCalculator {
    /**
     * Returns [width, height] in dp for the orientation. With orientation 2 the longer side comes
     * first, otherwise the shorter side does, whatever the variable names suggest.
     */
    public static float[] getPairedSizes(Context context, float scale, int orientation) {
        float screenHeight = ScreenUtils2.pxToDpByContext(context, ScreenUtils2.getRealScreenHeight(context));
        float screenWidth = ScreenUtils2.pxToDpByContext(context, ScreenUtils2.getRealScreenWidth(context));
        float maxSize, minSize;
        // orientation 2 is landscape
        if (orientation == 2) {
            maxSize = Math.max(screenHeight, screenWidth);
            minSize = Math.min(screenHeight, screenWidth);
        } else {
            maxSize = Math.min(screenHeight, screenWidth);
            minSize = Math.max(screenHeight, screenWidth);
        }
        int rotationButtonSize = ScreenUtils2.pxToDpByContext(context, ScreenUtils2.getStatusBarHeight(context));
        // Example: portrait 360x780 dp with a 24 dp status bar and scale not 100 gives [360, 756].
        // In landscape the first element is reduced instead, by twice the bar height for one
        // device type.
        if (ScreenUtils2.isImmersiveOrUnknown() || scale != 100.0f) {
            if (orientation == 2) {
                maxSize -= (float) (StringDecoder.decode(new byte[]{
                }, 31).equals(AppInfo.getDeviceType()) ? rotationButtonSize * 2 : rotationButtonSize);
            } else {
                minSize -= (float) rotationButtonSize;
            }
        }
        return new float[]{maxSize, minSize};
    }

    public static int[] getMargins(Context context, float scale, float padding, int orientation) {
        float[] pairedSizes = getPairedSizes(context, scale, orientation);
        float maxSize = pairedSizes[0];
        float minSize = pairedSizes[1];
        int[] margins = new int[4];
        // The padding is a fraction of the shorter side, truncated to int; for example, 360 * 0.05
        // gives 18.
        int virtualDpi = (int) (Math.min(maxSize, minSize) * padding);
        int paddingPx;
        if (orientation != 2) {
            // Example: with sizes [360, 756], padding 0.05 and scale 0.5, the box height is
            // (360-36)/0.5 = 648. That gives (756-648)/2 = 54, so the margins are [18, 54, 18,
            // 54]. A box taller than the screen clamps to 0.
            paddingPx = (int) Math.max((minSize - (maxSize - virtualDpi - virtualDpi) / scale) / 2.0f, 0.0f);
        } else {
            // Example: with sizes [756, 360], padding 0.05 and scale 2, the box width is
            // (360-36)*2 = 648. That gives (756-648)/2 = 54, so the margins become [54, 18, 54,
            // 18].
            int horizontal = (int) Math.max((maxSize - (minSize - virtualDpi - virtualDpi) * scale) / 2.0f, 0.0f);
            paddingPx = virtualDpi;
            virtualDpi = horizontal;
        }
        // Elements 0 and 2 always match, as do elements 1 and 3.
        margins[0] = virtualDpi;
        margins[1] = paddingPx;
        margins[2] = virtualDpi;
        margins[3] = paddingPx;
        return margins;
    }

}
