package app.ads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.cache.AdCache;
import app.ads.config.AdRequest;
import app.filter.entry.ConsentResult;
import app.filter.entry.EntryFilter;
import app.filter.entry.HeaderEntry;
import app.state.once.Snapshot;
import app.trace.report.MediaSlot;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdControllerSessionTest {

    @After
    public void clearConfig() throws Exception {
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

    // A placement of the config with an ad in the cache goes through its dispatch queue and is reported opened.
    @Test
    public void showsACachedAdThroughTheDispatchQueue() {
        HeaderEntry entry = new HeaderEntry("home", "interstitial", "slot1");
        ConfigManager.getInstance().getCurrentLiveData().setValue(
                Snapshot.FACTORY.createWithValue(new EntryFilter(Collections.singletonList(entry))));
        AdCache.getInstance().addItem("slot1", new MediaSlot(entry, new AdRequest()));
        List<ConsentResult> results = new ArrayList<>();
        assertTrue(AdController.getInstance().displayAd("slot1", r -> results.add(r.getSource())));
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(ConsentResult.RESULT_OPENED), results);
    }
}
