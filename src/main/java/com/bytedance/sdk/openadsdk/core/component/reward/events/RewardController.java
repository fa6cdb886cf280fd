/*
 * Connects a reward video activity to the ad components that handle downloads and landing pages,
 * and reports their events. init stores the ad model, template name and download url, and builds a
 * main component through AdControllerFactory when the model's interaction type is 4. openComponent
 * creates or reuses one component per url in a synchronized map. onResume resumes every component
 * and posts a download callback to a remote service on a pool thread, and destroy releases them
 * all. setProgressListener throttles status callbacks using timestamp fields, while handleClick
 * and setActionListener route clicks and log events to an ActionListener.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import app.util3.AppUtils;
import app.common.codec.text.decode.StringDecoder;

import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.download.AdControllerFactory;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickUtils;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdController;
import com.bytedance.sdk.openadsdk.core.download.click.LandingPageController;
import com.bytedance.sdk.openadsdk.core.download.event.handler.AdLogListener;
import com.bytedance.sdk.openadsdk.core.download.callback.AdStatusCallback;
import com.bytedance.sdk.openadsdk.core.download.callback.WebInterceptCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlManager;
import com.bytedance.sdk.openadsdk.core.multipro.model.StateInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.RemoteAdService;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.strings.runtime.decode.TextDecoder;

import java.util.Map;

import org.json.JSONObject;

public class RewardController {
    /**
     * Activity passed to every component the factory creates, used to detach the main component in
     * destroy, and used by the download listener to update state.
     */
    private TTBaseVideoActivity activity;
    private AdModel materialMeta;
    private String templateName;
    private String downloadUrl;
    /**
     * Stays null unless init or ensureComponent sees interaction type 4, so most methods check it
     * first.
     */
    public WebInterceptCallback mainComponent;
    /**
     * Passed to ActionListener.onClick when a matching log event arrives, then reset to null, so
     * each stored view is delivered at most once.
     */
    public View clickView = null;
    /**
     * Keyed by url and filled only by openComponent. Entries can be null, and every loop over the
     * map skips them.
     */
    public final Map<String, WebInterceptCallback> componentMap = AppUtils.newSynchronizedMap();

    /**
     * Millisecond stamps of the last time each throttled callback reported true. They start at 0,
     * so the first call of each kind reports true whenever the current epoch time exceeds the
     * interval.
     */
    private long lastDownloadTime = 0;
    private long lastPauseTime = 0;
    private long lastPlayTime = 0;
    private long lastClickTime = 0;
    private long lastProgressTime = 0;
    private long lastEndTime = 0;
    /**
     * Nothing in this class changes it. openComponent copies it to the status sender of each
     * component it opens.
     */
    private boolean autoPlay = true;
    private final DownloadStartListener downloadListener = new DownloadStartListener();

    /**
     * Makes init run only once per instance.
     */
    private boolean initialized = false;

    /**
     * Static accessors let the anonymous callbacks read and stamp the throttle fields. Each setter
     * returns the value it stored.
     */
    public static long getLastProgressTime(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.lastProgressTime;
    }

    public static TTBaseVideoActivity getActivity(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.activity;
    }

    public static long getLastClickTime(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.lastClickTime;
    }

    public static long setLastClickTime(RewardController rewardVideoPlayEvents, long j) {
        rewardVideoPlayEvents.lastClickTime = j;
        return j;
    }

    public static long setLastDownloadTime(RewardController rewardVideoPlayEvents, long j) {
        rewardVideoPlayEvents.lastDownloadTime = j;
        return j;
    }

    public static long setLastPauseTime(RewardController rewardVideoPlayEvents, long j) {
        rewardVideoPlayEvents.lastPauseTime = j;
        return j;
    }

    /**
     * Builds the main component only for interaction type 4. A null model or any other type leaves
     * mainComponent null.
     */
    private void createComponent() {
        if (materialMeta != null && materialMeta.getInteractionType() == 4) {
            mainComponent = AdControllerFactory.createController(
                    activity, materialMeta, templateName, false);
        }
    }

    public static long setLastPlayTime(RewardController rewardVideoPlayEvents, long j) {
        rewardVideoPlayEvents.lastPlayTime = j;
        return j;
    }

    public static long setLastEndTime(RewardController rewardVideoPlayEvents, long j) {
        rewardVideoPlayEvents.lastEndTime = j;
        return j;
    }

    public static long getLastPlayTime(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.lastPlayTime;
    }

    public static long setLastProgressTime(RewardController rewardVideoPlayEvents, long j) {
        rewardVideoPlayEvents.lastProgressTime = j;
        return j;
    }

    public static long getLastPauseTime(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.lastPauseTime;
    }

    public static long getLastDownloadTime(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.lastDownloadTime;
    }

    public static long getLastEndTime(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.lastEndTime;
    }

    public DownloadStartListener getDownloadListener() {
        return downloadListener;
    }

    public boolean hasComponent() {
        return mainComponent != null;
    }

    /**
     * WebView download hook. Each download start opens the component for that url, or reuses an
     * existing one, as a click, then sets the activity's state to 1.
     */
    public class DownloadStartListener implements DownloadListener{
        private boolean started = true;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                    long contentLength) {
            setStarted(started);
            // Passing true makes openComponent apply the ad's interaction type to the component.
            openComponent(url, true);
            getActivity(RewardController.this).updateState(1);
        }

        public void setStarted(boolean started) {
            this.started = started;
        }
    }

    public void iterateComponents() {
        for(Map.Entry<String, WebInterceptCallback> entry : componentMap.entrySet()) {
            if (entry.getValue() == null) {continue;}
            WebInterceptCallback component = entry.getValue();
        }
    }

    /**
     * Only the main component is detached from the activity before release. Map components are
     * just released, and the map is not cleared.
     */
    public void destroy() {
        if (mainComponent != null) {
            mainComponent.detach(activity);
            mainComponent.release();
        }
        for(Map.Entry<String, WebInterceptCallback> entry : componentMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().release();
            }

        }
    }

    public WebInterceptCallback getComponent() {
        return mainComponent;
    }

    public RewardController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Later calls return at once, so values passed after the first call are ignored, even if the
     * first call passed null.
     */
    public void init(AdModel meta, String templateName ,String downUrl) {
        if (initialized) {return;}
        initialized = true;

        materialMeta = meta;
        this.templateName = templateName;
        createComponent();


        // Read by onResume, which hands it to the remote download callback.
        this.downloadUrl = downUrl;
    }

    /**
     * Resumes the main component and then every non-null map component before scheduling the
     * report.
     */
    public void onResume() {
        if (mainComponent != null) {
            mainComponent.resume();
        }
        for(Map.Entry<String, WebInterceptCallback> entry : componentMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().resume();
            }
        }

        // Only a failure to schedule the task is caught here and logged. A failure inside the task
        // is caught within the task itself.
        try {
            reportAsync(downloadUrl);
        } catch (Throwable th) {
            Logger.error(TextDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 129), th);
        }
    }

    /**
     * Uses the same condition as createComponent but keeps an existing component, so repeated
     * calls build at most one.
     */
    public void ensureComponent() {
        if (mainComponent == null && materialMeta != null && materialMeta.getInteractionType() == 4) {
            mainComponent = AdControllerFactory.createController(
                    activity, materialMeta, templateName, false);
        }
    }

    /**
     * Runs on ThreadPool with 5 as the extra argument. It fetches service 3 and calls
     * executeDownloadCallback with the url, zero values and empty strings.
     */
    private void reportAsync(String name) {
        ThreadPool.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 30)) {
            @Override
            public void run() {
                try {
                    // If no binder is registered for index 3, the AIDL asInterface returns null.
                    // The call then throws, and the catch below logs it.
                    RewardController.this.getService(3).executeDownloadCallback(name, TextDecoder.decode(new byte[]{}, 48), 0L, 0L, "", "");
                } catch (Throwable th) {
                    Logger.error(StringDecoder.decode(new byte[]{}, 182), TextDecoder.decode(new byte[]{}, 255), th);
                }
            }
        }, 5);
    }

    /**
     * Looks up a binder by index through AidlManager and wraps it with the generated AIDL stub.
     */
    public RemoteAdService getService(int i) {
        return RemoteAdService.RemoteAdServiceStub.asInterface(AidlManager.getInstance(SdkContext.getContext()).queryBinder(i));
    }

    // Each callback tells the listener whether its own throttle interval has elapsed.
    public void  setProgressListener(PlaybackCallback listener){
        // Without a main component no status callback is installed, so the listener receives
        // nothing.
        if (mainComponent == null) {return;  }
        mainComponent.setStatusCallback(new AdStatusCallback() {
            @Override
            public void onTimeout() {
                // Each callback has its own stamp: timeout uses lastDownloadTime, play start uses
                // lastClickTime, play end uses lastPauseTime, progress uses lastPlayTime, event
                // data uses lastEndTime, and tick uses lastProgressTime.
                boolean doReport = false;
                long current = System.currentTimeMillis();
                if (current - RewardController.getLastDownloadTime(RewardController.this) > NativeExpressView.CALLBACK_INTERVAL) {
                    doReport = true;
                    RewardController.setLastDownloadTime(RewardController.this, current);
                }
                // The stamp is updated even when no listener is set, so reports skipped without a
                // listener still start a new interval.
                if (listener != null) {
                    listener.onTimeout(doReport);
                }
            }
            @Override
            public void onPlayStart(long progress, long max, String url, String md5) {
                boolean doReport = false;

                long current = System.currentTimeMillis();
                // The comparison is strict, so a call exactly one interval after the last report
                // still gives false.
                if (current - RewardController.getLastClickTime(RewardController.this) > NativeExpressView.CALLBACK_INTERVAL) {
                    doReport = true;
                    RewardController.setLastClickTime(RewardController.this, current);
                }
                if (listener != null){
                    listener.onPlayStart(doReport, progress, max, url, md5);
                }
            }

            @Override
            public void onPlayEnd(long progress, long max, String url, String md5) {
                boolean doReport = false;
                long current = System.currentTimeMillis();
                if (current - RewardController.getLastPauseTime(RewardController.this) > NativeExpressView.CALLBACK_INTERVAL) {
                    doReport = true;
                    RewardController.setLastPauseTime(RewardController.this, current);
                }
                if (listener != null) {
                    listener.onPlayEnd(doReport, progress, max, url, md5);
                }
            }

            @Override
            public void onProgress(long progress, long max, String url, String md5) {
                boolean doReport = false;
                long current = System.currentTimeMillis();
                // Progress callbacks can come often, and this check lets at most one per interval
                // carry true to the listener.
                if (current - RewardController.getLastPlayTime(RewardController.this) > NativeExpressView.CALLBACK_INTERVAL) {
                    doReport = true;
                    RewardController.setLastPlayTime(RewardController.this, current);
                }
                if (listener != null) {
                    listener.onProgress(doReport, progress, max, url, md5);
                }
            }

            @Override
            public void onEventData(String url, String md5) {
                boolean doReport = false;
                long current = System.currentTimeMillis();
                if (current - RewardController.getLastEndTime(RewardController.this) > NativeExpressView.CALLBACK_INTERVAL) {
                    doReport = true;
                    RewardController.setLastEndTime(RewardController.this, current);
                }
                if (listener != null) {
                    listener.onEventData(doReport, url, md5);
                }
            }

            @Override
            public void onTick(long progress, String url, String md5) {
                boolean doReport = false;
                long current = System.currentTimeMillis();
                // Ticks carry progress but no max, unlike onProgress, and are stamped on their own
                // field.
                if(current - RewardController.getLastProgressTime(RewardController.this) > NativeExpressView.CALLBACK_INTERVAL) {
                    doReport = true;
                    RewardController.setLastProgressTime(RewardController.this, current);
                }
                if (listener != null ){
                    listener.onTick(doReport, progress, url , md5);
                }
            }
        });
    }

    /**
     * Reuses the component stored for the url or creates and stores a new one. Either way it
     * applies the click interaction type when asked, pushes autoPlay to the status sender, and
     * binds the model's JSON with false.
     */
    public void openComponent(String url, boolean clicked) {
        // A url mapped to null counts as present, so it is neither rebuilt nor bound.
        if (componentMap.containsKey(url)) {
            WebInterceptCallback component = componentMap.get(url);
            if (component != null) {
                if (clicked) {
                    component.setInteractionType(AdClickUtils.getInteractionType(materialMeta));
                }
                // Only these two controller types expose a status sender here. Other component
                // types keep their own autoPlay setting.
                if (component instanceof BaseAdController){
                    BaseAdController adDialog = (BaseAdController) component;
                    adDialog.getStatusSender().setAutoPlay(autoPlay);
                } else if (component instanceof LandingPageController) {
                    LandingPageController landingPageController = (LandingPageController)component;
                    landingPageController.getStatusSender().setAutoPlay(autoPlay);
                }
                component.bind(AdUtils.getJson(materialMeta), false);
            }
        } else {
            // The factory picks the controller type from the url, the model and the template name.
            WebInterceptCallback newComponent = AdControllerFactory.createControllerForUrl(activity,
                    url, materialMeta, templateName);
            if (clicked) {
                newComponent.setInteractionType(AdClickUtils.getInteractionType(materialMeta));
            }

            if (newComponent instanceof BaseAdController){
                BaseAdController adDialog = (BaseAdController) newComponent;
                adDialog.getStatusSender().setAutoPlay(autoPlay);
            } else if (newComponent instanceof LandingPageController) {
                LandingPageController landingPageController = (LandingPageController)newComponent;
                landingPageController.getStatusSender().setAutoPlay(autoPlay);
            }

            // Stored before bind, so the component is kept in the map even if bind throws.
            componentMap.put(url, newComponent);

            newComponent.bind(AdUtils.getJson(materialMeta), false);
        }
    }

    /**
     * When a main component exists and the view is non-null, four fixed view ids each send their
     * own event name with a null payload, and any other id does nothing. With no main component or
     * a null view, the call falls through to onClick, possibly with a null view.
     */
    public void handleClick(View view, ActionListener listener, AdEventParams adEventParams) {
        if (mainComponent != null && view != null) {
            if (view.getId() == 2114387615) {
                listener.onEvent(TextDecoder.decode(new byte[]{}, 242), null);
            } else if (view.getId() == 2114387636) {
                listener.onEvent(TextDecoder.decode(new byte[]{}, 6), null);
            } else if (view.getId() == 2114387881) {
                listener.onEvent(StringDecoder.decode(new byte[]{}, 245), null);
            } else if (view.getId() == 2114387799) {
                listener.onEvent(TextDecoder.decode(new byte[]{}, 185), null);
            }
        } else {
            listener.onClick(view, adEventParams);
        }
    }

    /**
     * Does nothing when no main component exists.
     */
    public void setStateInfo(StateInfo.Stateful state) {
        if (hasComponent()) {mainComponent.setState(state);}
    }

    /**
     * Dereferences mainComponent without a check, so it must run only after a main component
     * exists. The listener returns true on every path.
     */
    public void setActionListener(final ActionListener listener) {
        mainComponent.addLogListener(1, new AdLogListener() {
            @Override
            public boolean onLog(int i, String str, String str2, String str3, Object obj) {
                // Only log kind 1 is handled, and any empty string argument ends processing.
                if (i != 1) {return true;}
                if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
                    return true;
                }
                // When the second argument matches either of two tags and the third matches a
                // given value, the stored clickView is reported as a click with fresh params and
                // then cleared.
                if ((str2.equals(TextDecoder.decode(new byte[]{}, 92)) || str2.equals(TextDecoder.decode(new byte[]{}, 100))) && str3.equals(StringDecoder.decode(new byte[]{}, 221))) {
                    listener.onClick(clickView, new AdEventParams());
                    clickView = null;
                    return true;
                }
                if (str2.equals(StringDecoder.decode(new byte[]{}, 133)) || str2.equals(TextDecoder.decode(new byte[]{}, 94))) {
                    // The switch matches on hashCode and then confirms with equals. If neither
                    // matches, c stays 65535 and nothing is sent.
                    char c = 65535;
                    switch (str3.hashCode()) {
                        case -1297985154:
                            if (str3.equals(StringDecoder.decode(new byte[]{}, 138))) {c = 0;}
                            break;
                        case 1682049151:
                            if (str3.equals(StringDecoder.decode(new byte[]{}, 247))) {c = 1;}
                            break;
                    }
                    // Index 0 and index 1 each send a payload with a different label. Both use
                    // str2 as the event tag and a null map.
                    if (c != 0) {
                        if (c != 1) {return true; }
                        AdEventReporter.sendMapPayload(getMaterialMeta(RewardController.this), str2, TextDecoder.decode(new byte[]{},182), (Map<String, Object>) null);
                        return true;
                    }
                    AdEventReporter.sendMapPayload(getMaterialMeta(RewardController.this), str2, TextDecoder.decode(new byte[]{}, 126), (Map<String, Object>) null);
                }
                return true;
            }
        });
    }
    public static AdModel getMaterialMeta(RewardController rewardVideoPlayEvents) {
        return rewardVideoPlayEvents.materialMeta;
    }


    /**
     * Receives clicks that fall through handleClick or match a click log event, and named events
     * with an optional JSON payload.
     */
    public interface ActionListener {
        void onClick(View view, AdEventParams adEventParams);
        void onEvent(String e, JSONObject o);
    }

    /**
     * The first boolean of each method is the throttle result: true only when that event's
     * interval has passed since its last report.
     */
    public interface PlaybackCallback {

        void onTimeout(boolean click);

        void onTick(boolean click,long progress,String url, String md5 );

        void onProgress(boolean click, long progress, long duration, String url , String md5);

        void onPlayStart(boolean click, long progress, long duration, String url , String md5);

        void onPlayEnd(boolean click, long progress, long duration, String url , String md5);

        void onEventData(boolean click,  String url , String md5);
    }
}
