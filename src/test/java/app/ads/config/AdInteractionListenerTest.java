/*
 * Checks that AdInteractionListener.showAd reports a key without a separator through onAdError
 * exactly as it reports the empty key. ServiceHelper from com.ads is shadowed by KeyAsGiven, so
 * its static ljUKZcsSynNYqcEgBXH returns its argument unchanged. Recording keeps only the error
 * reports, and the test compares their JSON forms.
 */
package app.ads.config;

import static org.junit.Assert.assertEquals;

import com.ads.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * instrumentedPackages makes Robolectric instrument the com.ads classes, which the KeyAsGiven
 * shadow needs in order to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ads", shadows = AdInteractionListenerTest.KeyAsGiven.class)
public class AdInteractionListenerTest {

    /** The native key normaliser gives the key back unchanged. */
    @Implements(ServiceHelper.class)
    public static class KeyAsGiven {
        @Implementation
        protected static String ljUKZcsSynNYqcEgBXH(String value) {
            return value;
        }
    }

    /** Records the errors reported to the listener. */
    private static final class Recording implements AdInteractionListener.AdListener {
        /**
         * Only onAdError adds to this list; every other callback is ignored.
         */
        final List<ReportData> errors = new ArrayList<>();

        @Override public void onAdFailed(AdRequest adLoader, ReportData reportData) { }
        @Override public void onAdShown(AdRequest adLoader) { }
        @Override public void onAdClicked(AdRequest adLoader) { }
        @Override public void onAdError(ReportData reportData) { errors.add(reportData); }
        @Override public void onAdRewarded(AdRequest adLoader) { }
        @Override public void onAdClosed(AdRequest adLoader) { }
    }

    // A key without the separator (the decoder stand-in makes it "36") is reported to the listener
    // as the empty key is.
    @Test
    public void keyWithoutSeparatorIsReportedAsAnError() {
        Recording emptyKey = new Recording();
        // The empty key produces the reference report that the second call is compared against.
        AdInteractionListener.obtain().showAd("", new AdRequest(), null, emptyKey);
        Recording noSeparator = new Recording();
        AdInteractionListener.obtain().showAd("plainkey", new AdRequest(), null, noSeparator);

        // The "plainkey" call must yield exactly one error, and its JSON must equal the empty
        // key's report.
        assertEquals(1, noSeparator.errors.size());
        assertEquals(emptyKey.errors.get(0).toJson(), noSeparator.errors.get(0).toJson());
    }
}
