package adapter.kuaishou.impl.agent;

import android.app.Activity;
import android.content.res.Configuration;

import app.ads.core.config.AdManager;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou adapter's agent for full-screen videos: the loaded ads by request key, and whether each has started. */
public class KsPlaqueVideoAgent {
    public final HashMap<Integer, KsFullScreenVideoAd> adMap = new HashMap<>();
    public final HashMap<Integer, Boolean> showStates = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();

    /** The orientation (Configuration.ORIENTATION_*) of the activity, or of the app when there is none. */
    public int getOrientation(Activity activity) {
        Configuration configuration = activity != null
                ? activity.getResources().getConfiguration()
                : AdManager.getShared().getApplication().getResources().getConfiguration();
        return configuration.orientation;
    }
}
