package app.ads.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import ad.ui.container.AdView;
import app.ads.nativead2.NativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    // Config keys are the hidden-string keys, which the stand-in decoders give back as text.
    private static final String CONFIG = "{\"247\":\"%d\",\"146\":\"slot\",\"22\":\"name\",\"182\":\"type\",\"221\":\"net\"}";

    // The host reports the activity in front to the app's context holder.
    private static Activity frontActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads.sdk.bridge.AdManager.getInstance().onActivityResumed(activity);
        return activity;
    }

    // A request is kept under its config id; with no adapter for its network its load fails, and discarding cancels it.
    @Test
    public void loadKeepsRequestByConfigIdAndFailsWithoutAdapter() {
        AdManager manager = AdManager.getShared();
        String config = String.format(CONFIG, 42);
        manager.loadAd(config);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.getAdById(42));
        assertEquals(AdRequest.STATE_FAILED, manager.getAdStatus(42));
        manager.discardAd(config);
        assertEquals(AdRequest.STATE_CANCELLED, manager.getAdStatus(42));
    }

    // A config that holds only the list separator (hidden key 224) parses to no ad: opening it does nothing, as an unknown ad does.
    @Test
    public void openingAnEmptyAdListDoesNothing() {
        AdManager.getShared().openAdByName("224");
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A loaded native ad is rendered by a template, handed to the host's container, and closed from it.
    @Test
    public void nativeAdIsRenderedIntoHostContainer() {
        final Activity activity = frontActivity();
        AdManager manager = AdManager.getShared();
        manager.loadAd(String.format(CONFIG, 7));
        shadowOf(Looper.getMainLooper()).idle();
        AdRequest request = manager.getAdById(7);
        NativeAdData ad = new NativeAdData(activity, request);
        ad.setTitle("Title");
        ad.setMediaView(new View(activity));
        final List<View> bound = new ArrayList<>();
        boolean shown = manager.onAdRequest(ad, new ActivityHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void bindView(View view, String text) {
                bound.add(view);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, shown);
        assertEquals(1, bound.size());
        assertEquals(AdRequest.STATE_SHOWING, manager.getAdStatus(7));
        ((AdView) bound.get(0)).closeAd();
        assertEquals(AdRequest.STATE_CLOSED, manager.getAdStatus(7));
    }
}
