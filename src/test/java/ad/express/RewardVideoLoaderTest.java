package ad.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.activity.tracker.ActivityTracker;
import app.ads.config.AdRequest;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    // The Pangle reward video loads (its first call waits two seconds to measure the screen), is shown through the
    // listener that the headline adapter sets, grants its reward, closes and leaves the loader's cache.
    @Test
    public void rewardVideoGrantsReward() {
        Application application = RuntimeEnvironment.getApplication();
        app.ads.core.config.AdManager.getInstance().applicationAttachBaseContext(application, application);
        ActivityTracker.getInstance().register(application);
        Robolectric.buildActivity(Activity.class).setup();
        AdRequest request = new AdRequest(Collections.singletonMap("146", "pos-1"));
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.loadRewardVideo(request);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AdRequest.STATE_LOADED, request.getState());

        TTRewardVideoAd ad = loader.adCache.get(request.getRequestId());
        ad.setRewardAdInteractionListener(new RewardAdListener(loader, request, ad));
        new RewardVideoRunnable(ad).run();
        assertTrue(request.isRewarded());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(loader.adCache.get(request.getRequestId()));
    }

    // A video skipped before it completes is told to the user and fails; its close then reports a failure, not a close.
    @Test
    public void skippedVideoClosesAsFailure() {
        Application application = RuntimeEnvironment.getApplication();
        app.ads.core.config.AdManager.getInstance().applicationAttachBaseContext(application, application);
        RewardVideoLoader loader = new RewardVideoLoader();
        AdRequest request = new AdRequest();
        RewardAdListener listener = new RewardAdListener(loader, request, null);
        listener.onSkippedVideo();
        assertEquals(1, ShadowToast.shownToastCount());
        listener.onAdClose();
        assertEquals(AdRequest.STATE_FAILED, request.getState());
        assertFalse(request.isRewarded());
    }

    // A video played through whose reward the ad library fails to verify grants no reward; its close reports a failure.
    @Test
    public void failedRewardVerifyGrantsNoReward() {
        Application application = RuntimeEnvironment.getApplication();
        app.ads.core.config.AdManager.getInstance().applicationAttachBaseContext(application, application);
        RewardVideoLoader loader = new RewardVideoLoader();
        AdRequest request = new AdRequest();
        RewardAdListener listener = new RewardAdListener(loader, request, null);
        listener.onVideoComplete();
        listener.onRewardVerify(false, 0, "reward", 1, "verify failed");
        assertFalse(request.isRewarded());
        listener.onAdClose();
        assertEquals(AdRequest.STATE_FAILED, request.getState());
    }
}
