package app.ads.core.util;

/** The eCPM (in cents) that an ad network's bid ad reports, as handed back to the network. */
public final class EcpmUtil {
    private EcpmUtil() {
    }

    /** The price an ad that won the bidding is set to. */
    public static int toBidEcpm(int ecpm) {
        return ecpm;
    }

    /** The winning price reported for an ad that lost the bidding. */
    public static int toWinEcpm(int ecpm) {
        return ecpm;
    }
}
