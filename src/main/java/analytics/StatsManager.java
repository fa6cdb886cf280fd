/*
 * Acts as a process-wide manager, obtained through SingletonBase. It forwards event tracking,
 * listener registration and startup to PushBridge. It also holds a map of LifecycleTracker objects
 * and fans pause, resume, stop and launch-activity destroy out to every one of them. Channel
 * listeners are stored in an int-keyed map, and a ReadyListener is stored in a public field.
 */
package analytics;

import app.assets.Logger2;
import app.assets.MmkvStore;
import app.config3.NoticeDialog;
import app.image.base.SingletonBase;
import app.messaging.bridge.PushBridge;
import OO0O.OOOO.o00ooo0o.oo0O0.reporting.ResultCallback;
import OO0O.OOOO.o00ooo0o.oo0O0.reporting.SuccessCallback;
import app.strings.codec.internal.decode.ByteStringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.alvotec.text.decode.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class StatsManager extends SingletonBase {
    public final static int STATE_ONE = 1;
    public final static int STATE_TWO = 2;
    public final static int STATE_MINUS_ONE = -1;
    public final static int STATE_ZERO = 0;

    private final HashMap<Integer, LifecycleTracker> trackers = new HashMap<>();

    private HashMap<Integer, EventListener2> channels = new HashMap<>();
    private HashMap<Integer, EventListener2> eventListeners2 = new HashMap<>();

    public StatsManager() {
    }

    public static StatsManager getInstance() {
        // SingletonBase looks up the instance by class, and the cast relies on it returning a
        // StatsManager for StatsManager.class.
        return (StatsManager) getInstance(StatsManager.class);
    }


    public ReadyListener readyListener;

    /**
     * Always stores under key 0. Because HashMap.put replaces the old value, a second addChannel
     * replaces the first listener.
     */
    public void addChannel(EventListener2 eventListener) {
        putChannel(0, eventListener);
    }

    /**
     * 记录事件
     */
    public void event(String key, HashMap<String, String> data) {
        PushBridge.getInstance().trackEvent(key, data);
    }


    public void sendPayload(SuccessCallback callback) {

        PushBridge.getInstance().addListener(callback);
    }


    /**
     * Startup goes through PushBridge.startSafely; StatsManager does no setup of its own here.
     */
    public void init() {
        PushBridge.getInstance().startSafely();
    }


    /**
     * activity销毁
     */
    public void onActivityDestroy(Activity activity) {
        // Returning early on null keeps getLocalClassName from being called on a missing activity.
        if (null == activity) return;
        // Trackers are destroyed only when the destroyed activity's local class name matches the
        // launch activity reported by NoticeDialog. Other activities are ignored, and
        // TextUtils.equals returns false when only one side is null.
        if (TextUtils.equals(activity.getLocalClassName(), NoticeDialog.getInstance().getLaunchActivity())) {
            if (trackers.size() > 0) {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 254));

                for (LifecycleTracker tracker : trackers.values()) {
                    tracker.onDestroy();
                }
            }
        }
    }


    public void pauseTrackers() {
        if (trackers.size() > 0) {

            for (LifecycleTracker tracker : trackers.values()) {
                tracker.onPause();
            }
        }

    }

    public void resumeTrackers() {
        if (trackers.size() > 0) {

            for (LifecycleTracker tracker : trackers.values()) {
                tracker.onResume();
            }
        }
    }

    public void setReadyListener(ReadyListener listener) {
        this.readyListener = listener;
    }


    /**
     * A listener put under an existing key replaces the earlier one.
     */
    public void putChannel(int homePage, EventListener2 listener) {

        channels.put(homePage, listener);
    }


    /**
     * The string argument becomes the channel name passed to PushBridge.registerChannel.
     */
    public void registerCallback(String notOnPage, ResultCallback callback) {
        PushBridge.getInstance().registerChannel(notOnPage, callback);
    }


    public void stopTrackers() {

        if (trackers.size() > 0) {
            for (LifecycleTracker tracker : trackers.values()) {
                tracker.onStop();
            }
        }
    }

    /**
     * Writes the value under a fixed decoded key with MmkvStore.putInt3, so each call overwrites
     * the previous level.
     */
    public void setLogLevel(int value) {
        MmkvStore.putInt3(ByteStringDecoder.decode(new byte[]{}, 40), value);
    }


    public interface EventListener2 {
        void onEvent(String eventCode, Map<String, String> properties);
    }


    public interface ReadyListener {
        void onReady();
    }
}
