package app.ad.headline;

import android.view.View;

/** Takes the taps on the Pangle open-splash frame, so that none reaches the screen below it while the splash is up. */
public class ClickBlocker implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
