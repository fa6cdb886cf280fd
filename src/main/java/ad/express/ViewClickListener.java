package ad.express;

import android.view.View;

/** A click on the native splash's countdown skips the splash. */
public class ViewClickListener implements View.OnClickListener {
    public final NativeSplashView splash;

    public ViewClickListener(NativeSplashView splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        splash.closeSplash(true);
    }
}
