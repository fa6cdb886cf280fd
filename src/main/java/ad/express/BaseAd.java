package ad.express;

import app.ads.config.AdRequest;

public class BaseAd {

    /** Loads one ad for the request; each loader of the Pangle flows does its own. */
    public void loadAd(AdRequest request) {
    }
}
