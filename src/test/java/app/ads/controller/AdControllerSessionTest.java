package app.ads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import ad.cache.AdCache;
import app.ads.config.AdRequest;
import app.filter.entry.ConsentResult;
import app.filter.entry.EntryFilter;
import app.filter.entry.HeaderEntry;
import app.host.ViewGroupHost;
import app.state.once.Snapshot;
import app.trace.report.MediaSlot;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.text.cipher.core.StringCipher;

@RunWith(RobolectricTestRunner.class)
public class AdControllerSessionTest {

    private final List<MediaSlot> cached = new ArrayList<>();

    private HeaderEntry configure() {
        HeaderEntry entry = new HeaderEntry("home", "interstitial", "slot1");
        ConfigManager.getInstance().getCurrentLiveData().setValue(
                Snapshot.FACTORY.createWithValue(new EntryFilter(Collections.singletonList(entry))));
        return entry;
    }

    private MediaSlot cache(HeaderEntry entry, AdRequest request) {
        MediaSlot slot = new MediaSlot(entry, request);
        AdCache.getInstance().addItem(entry.getValue(), slot);
        cached.add(slot);
        return slot;
    }

    @After
    public void clearConfig() throws Exception {
        for (MediaSlot slot : cached) AdCache.getInstance().removeItem(slot.getOwner().getValue(), slot);
        // Back to no config at all, as the start finds it (LiveData has no public way to unset a value).
        androidx.lifecycle.LiveData<?> live = ConfigManager.getInstance().getCurrentLiveData();
        java.lang.reflect.Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
        java.lang.reflect.Field data = androidx.lifecycle.LiveData.class.getDeclaredField("mData");
        java.lang.reflect.Field version = androidx.lifecycle.LiveData.class.getDeclaredField("mVersion");
        notSet.setAccessible(true);
        data.setAccessible(true);
        version.setAccessible(true);
        data.set(live, notSet.get(null));
        version.setInt(live, -1);
    }

    // A placement of the config with an ad in the cache goes through its dispatch queue and is reported opened;
    // the ended show stops the task's timer, so nothing more is reported once its time (5 s) has passed.
    @Test
    public void showsACachedAdThroughTheDispatchQueue() {
        cache(configure(), new AdRequest());
        List<ConsentResult> results = new ArrayList<>();
        assertTrue(AdController.getInstance().displayAd("slot1", r -> results.add(r.getSource())));
        ShadowLooper.idleMainLooper(ConfigManager.DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals(Collections.singletonList(ConsentResult.RESULT_OPENED), results);
    }

    // An ad requested with its own timeout that has not shown by then is reported failed at that time, not at the
    // config's default time (5 s).
    @Test
    public void requestedAdFailsAfterItsOwnTimeout() {
        cache(configure(), new AdRequest());
        List<ConsentResult> results = new ArrayList<>();
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        AdController.getInstance().requestAd("slot1", new ViewGroupHost(frame), null, null, 1000, 0, r -> results.add(r.getSource()));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(results.isEmpty());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Collections.singletonList(ConsentResult.RESULT_FAILED), results);
    }

    // The cache counts a placement's ads but not full-screen ones, and drops (releases) those a session has muted.
    @Test
    public void countsCachedAdsButNotFullScreenOrMutedOnes() {
        HeaderEntry entry = configure();
        cache(entry, new AdRequest());
        AdRequest dialog = new AdRequest();
        dialog.putParam(StringCipher.decode(new byte[]{}, 120), 1);
        cache(entry, dialog);
        MediaSlot muted = cache(entry, new AdRequest());
        assertEquals(2, AdController.getInstance().countAds("slot1"));
        muted.setMuted(true);
        assertEquals(1, AdController.getInstance().countAds("slot1"));
        assertEquals(1, AdCache.getInstance().getItems("slot1").size());
    }

    // A placement the config does not hold is answered at once with no result, and nothing is queued.
    @Test
    public void unknownPlacementAnswersEmptyAtOnce() {
        configure();
        List<ConsentResult> results = new ArrayList<>();
        assertFalse(AdController.getInstance().displayAd("other", r -> results.add(r.getSource())));
        assertEquals(Collections.singletonList(ConsentResult.empty), results);
        assertEquals(0, AdController.getInstance().countAds("other"));
    }
}
