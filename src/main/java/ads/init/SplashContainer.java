/*
 * Holds the banner and splash layouts for a splash ad, with the most recently constructed
 * container kept in the static instance. removeAdView detaches only the banner layout, and does so
 * through ThreadUtils.post rather than inline.
 */
package ads.init;

import app.assets.ThreadUtils;
import app.ads.base.common.ui.ViewUtil;

import android.widget.RelativeLayout;

public class SplashContainer {

    public static SplashContainer instance;

    public RelativeLayout bannerLayout;
    public RelativeLayout splashLayout;
    public SplashContainer() {
        instance = this;
    }

    public void removeAdView() {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                // Read when the task runs, so the layout set at that moment is the one removed.
                RelativeLayout layout = SplashContainer.this.bannerLayout;
                if (layout != null) {
                    ViewUtil.removeFromParent(layout);
                }
            }
        });
    }
}
