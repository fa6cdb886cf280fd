package app.ads.session;

import app.trace.report.AdAction;
import app.trace.report.MediaSlot;
import app.filter.entry.HeaderEntry;
import app.util.codec.text.StringDecoder;

public interface AdSource {

    /**
     * Loads ad content for the given slot.
     *
     * @param slot      Target slot.
     * @param deviceIds Device IDs.
     */
    void loadAd(AdAction slot, String deviceIds);

    /**
     * Displays the loaded ad.
     */
    void showAd();

    /**
     * Closes the ad source.
     */
    void close();

    /**
     * Returns the current status code.
     */
    int getStatus();

    /**
     * Returns the error code (if any).
     */
    int getErrorCode();

    /**
     * Sets the ad event listener.
     *
     * @param listener The media slot listener.
     */
    void setListener(MediaSlot listener);

    /**
     * Returns data related to the current ad.
     */
    HeaderEntry getAdData();

    /**
     * Returns the listener if set.
     */
    MediaSlot getListener();

    /**
     * Returns the priority of this ad source.
     */
    int getPriority();

    final class AdSourceDefaults {
        public static void loadAd(AdSource source, AdAction slot, String deviceIds, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 56));
            } else {
                source.loadAd(slot, (mask & 2) != 0 ? "" : deviceIds);
                return;
            }
        }
    }
}
