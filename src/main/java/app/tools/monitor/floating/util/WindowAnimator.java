/*
 * Snaps a floating window view to the nearer horizontal screen edge by animating its WindowManager
 * x position with a bounce. It also swaps the background of child h4_ to match the side. The
 * WindowManager is fetched once from the first view's context and cached in a static field, which
 * later calls and the update listener share.
 */
package app.tools.monitor.floating.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.mykj.mjqlzs.R;
import com.lib.strings.codec.StringDecoder;

public class WindowAnimator {

    /**
     * Set lazily on the first call with a non-null view, even when that view then fails the
     * layout-params check.
     */
    private static WindowManager windowManager;

    public static void animateToEdge(final View view, int dur) {
        if (view == null) {
            return;
        }
        if (windowManager == null) {
            windowManager = (WindowManager) view.getContext()
                    .getSystemService(StringDecoder.decode(new byte[]{}, 2));
        }
        // Only views added through a WindowManager carry these params; any other view is left
        // where it is.
        if (!(view.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        final int w = view.getWidth();
        // The side is chosen by the view's centre. Example: screen 1080, width 200, x 500 gives
        // centre 600 ≥ 540, so it ends at 880; x 300 gives centre 400 < 540, so it ends at 0.
        final int xx = w / 2 + params.x;
        final int screenWidth = ScreenUtil.getScreenWidth(view.getContext());
        int end = 0;
        if (xx < screenWidth / 2) {
            // 往左靠
            end = 0;
            AppUtils.setBackgroundById(view, R.id.h4_, R.drawable.qo3);
        } else {
            // 往右靠
            end = screenWidth - w;
            AppUtils.setBackgroundById(view, R.id.h4_, R.drawable.wuc);
        }
        ValueAnimator animator = ValueAnimator.ofInt(params.x, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated x into the same params object and pushes it to
                // the cached window manager.
                params.x = (int) animation.getAnimatedValue();
                getWindowManager().updateViewLayout(view, params);
            }
        });
        animator.setInterpolator(new BounceInterpolator());
        animator.setDuration(dur);
        animator.start();
    }

    public static void animateToEdge(View view) {
        // Uses a default duration of 500 ms.
        animateToEdge(view, 500);
    }

    public static WindowManager getWindowManager() {
        return windowManager;
    }
}
