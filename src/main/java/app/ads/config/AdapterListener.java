package app.ads.config;

/** Told whether the ad SDK of an ad id started. */
public interface AdapterListener {
    void onResult(boolean result, String sid);
}
