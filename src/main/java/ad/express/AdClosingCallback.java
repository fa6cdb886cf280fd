package ad.express;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdLayout;

/** Closes the ad request when the user closes its native ad view. */
public class AdClosingCallback implements NativeAdLayout.CloseListener {
    public final AdRequest request;

    public AdClosingCallback(AdRequest request) {
        this.request = request;
    }

    @Override
    public void onClose() {
        request.notifyClose();
    }
}
