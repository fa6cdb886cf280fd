/*
 * Contract for an ad view that is shown inside a host, closed, clicked, and reports closing.
 */
package ad.ui.container;

import app.ads.config.ActivityHost;

public interface AdView {
    void showAd(ActivityHost activityHost);
    void closeAd();
    void onClick();
    void setOnCloseListener(AdCloseListener listener);
}
