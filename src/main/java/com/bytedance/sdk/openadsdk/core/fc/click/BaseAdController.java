/*
 * Runs the click flow for one ad. It holds the ad model, its download info and a weak context, and
 * tries, in order, a direct ad link, a landing URL, an app deep link, a live room and finally a
 * reload of the ad. Control enters at bindAd and then runs through tryLiveAd, loadAd, handleLoad,
 * openAdLink or tryOpenDeepLink, and loadAdIfReady into dispatchAction, which may call bindAd
 * again. Host queries and event registrations go through eventCallback as SparseArray requests
 * tagged with a numeric code. In multi-process mode, status callbacks are registered with a remote
 * service on worker threads and recorded in pendingEvents. Subclasses supply the view, release and
 * silent-mode hooks.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.PluginCompatChecker;
import com.bytedance.sdk.openadsdk.core.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.AdEvent;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.BaseAdView;
import com.bytedance.sdk.openadsdk.core.RemoteAdService;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.AbstractPromptHandler;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultAdInteraction;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultHandlerConfig;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DownloadPromptController;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.LandingAdInteraction;
import com.bytedance.sdk.openadsdk.core.action.log.listener.AdLogListener;
import com.bytedance.sdk.openadsdk.core.action.status.AdStatusCallback;
import com.bytedance.sdk.openadsdk.core.action.status.AdStatusTracker;
import com.bytedance.sdk.openadsdk.core.action.wrapper.AdLogWrapper;
import com.bytedance.sdk.openadsdk.core.deeplink.ClickHandler;
import com.bytedance.sdk.openadsdk.core.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.action.LiveCallback;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlManager;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.server.AdRemoteCallback;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.strings.secure.codec.StringDecoder;
import app.util3.AppUtils;
import app.util.text.codec.StringCodec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

public abstract class BaseAdController extends BaseAdView implements WeakHandler.Callback,
        com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback {

    /**
     * Remote callbacks that sendCallback registered under uniqueKey; sendPendingEvents drains
     * them. Worker threads add to and drain it while holding the list's own monitor, so a drain
     * never interleaves with an add.
     */
    private List<AdEvent> pendingEvents;

    /**
     * Starts at 1. dispatchAction and openAdLink branch on its value, and isDownloadActive reports
     * whether it is 3.
     */
    public final AtomicInteger status;
    /**
     * Key under which remote listeners and reports for this controller are filed on the remote
     * service.
     */
    public final String uniqueKey;

    /**
     * Host bridge taken from AdSdkManager at construction. When it is null, addLogListener,
     * release, shouldInterceptEvent and sendConfigMap send nothing, and canProceed returns true.
     */
    public Function<SparseArray<Object>, Object> eventCallback;
    /**
     * Set to true after a load via loadAdNow, a successful ad link in handleLoad, or a deep-link
     * launch. openAdLink reads it to let its prompt event fire again after the first time.
     */
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    /**
     * onReset clears it back to false.
     */
    public final AtomicBoolean destroyed;
    /**
     * Bound to the main looper with this controller as callback, so the delayed check message from
     * tryOpenDeepLink is handled on the UI thread.
     */
    public final WeakHandler handler;
    /**
     * Event ids registered through addLogListener, created lazily; release copies and unregisters
     * them.
     */
    public HashSet<Integer> callbackIds;
    public boolean adPaused;
    /**
     * When false, the delayed check in handleMsg reports the outcome but does not reload the ad;
     * setFlagEnabled sets it.
     */
    public boolean shouldResume;
    /**
     * 广告模型
     */
    public AdModel adInfo;
    /**
     * Captured once from the model given to the constructor. bindAd later replaces adInfo but
     * never this field.
     */
    public final AppDownloadInfo adMaterial;
    /**
     * Label sent with every event; it falls back to the ad type name when the caller passes an
     * empty tag.
     */
    public String adTag;
    /**
     * Weak, so the controller does not keep an Activity alive. setActivity replaces it, and
     * release clears it and sets it to null.
     */
    public WeakReference<Context> contextRef;

    /**
     * Stored by setInteractionType and setIntFlag.
     */
    public int interactionType;


    /**
     * Created only when the ad has download info; otherwise addStatusCallback skips registration
     * and release skips clearing.
     */
    public AdStatusTracker statusTracker;
    /**
     * Cached binder proxy from getRemoteService; it stays null and is looked up again while the
     * binder is unavailable.
     */
    public RemoteAdService remoteService;


    /**
     * Marks that openAdLink's prompt event has been sent once.
     */
    public boolean hasPrompted;
    /**
     * Guards registerLogListener so the listener is added at most once per controller.
     */
    public boolean started;
    /**
     * Selects LandingAdInteraction over DefaultAdInteraction, turns on auto-open for deep links,
     * and picks which events are reported. It is volatile because callbacks may read it off the
     * main thread.
     */
    public volatile boolean appAd;
    public volatile boolean loading;
    /**
     * Lazily built by getStatusSender with double-checked locking; volatile is required so other
     * threads see a fully built object. release drops it.
     */
    private volatile DownloadPromptController statusSender;
    /**
     * At most one deferred send is queued at a time; the runnable sets this back to null after it
     * runs.
     */
    public volatile Runnable deferredRunnable;
    /**
     * A single task reused by scheduleReport for every report.
     */
    public ReportTask reportTask;


    /**
     * Field defaults are set first so that setup, which calls subclass hooks, sees initialized
     * state before construction finishes.
     */
    public BaseAdController(Context context, AdModel adInfo, String adTag, boolean autoPlay) {
        this.status = new AtomicInteger(1);
        this.hasPrompted = false;
        this.destroyed = new AtomicBoolean(false);
        this.pendingEvents = new CopyOnWriteArrayList();
        this.handler = new WeakHandler(Looper.getMainLooper(), this);
        this.shouldResume = true;
        this.started = false;
        this.appAd = false;
        this.reportTask = new ReportTask();
        this.interactionType = 0;

        this.contextRef = new WeakReference(context);
        this.adInfo = adInfo;
        this.adMaterial = adInfo.getDownloadInfo();
        // An empty caller tag falls back to the name derived from the ad type; a second fallback
        // follows if that is empty too.
        this.adTag = TextUtils.isEmpty(adTag) ? AdUtils.getAdTypeName(adInfo) : adTag;

        if (TextUtils.isEmpty(this.adTag)) {
            this.adTag = StringCodec.decode(new byte[]{}, 233);
        }

        // 唯一标识
        this.uniqueKey = adInfo.hashCode() + adInfo.getAdId();
        this.eventCallback = AdSdkManager.getInstance().getEventCallback();

        // Without download info, the shared context is not seeded, no tracker is created and setup
        // is never called.
        if (adMaterial != null) {
            if (SdkContext.getContext() == null) {
                SdkContext.setContext(context);
            }
            this.statusTracker = new AdStatusTracker();
            // setup calls the abstract onAdChanged and onUpdateView while the superclass is still
            // being built, so subclass overrides run before the subclass's own field initializers.
            setup(autoPlay);
        }
    }


    /**
     * Only acts in multi-process mode. On a pool thread it fetches binder 3, passes each recorded
     * callback to the remote service under uniqueKey, then clears the list. If the service is null
     * or a RemoteException stops the loop, the list is kept for a later call.
     */
    private void sendPendingEvents() {
        if (!MultiProcessHelper.isMultiProcess()) {
            return;
        }
        ThreadPool.getExecutor().execute(new Runnable() {
            public void run() {
                AidlManager aidlManager = AidlManager.getInstance(SdkContext.getContext());
                IBinder adService = aidlManager.getBinder(3);
                final RemoteAdService remoteService = RemoteAdService.RemoteAdServiceStub.asInterface(adService);

                try {
                    synchronized (pendingEvents) {
                        if (remoteService != null && pendingEvents.size() > 0) {
                            for (AdEvent event : pendingEvents) {
                                remoteService.unregisterEventListener(uniqueKey, event);
                            }
                            pendingEvents.clear();
                        }
                    }
                } catch (RemoteException remoteException) {
                    LogUtils2.logError(remoteException);
                }
            }
        });
    }

    /**
     * When checkLive returns 1 or 2, loadAd runs only when the callback's onResult fires. Any
     * other return loads at once.
     */
    private void tryLiveAd(JSONObject json, boolean autoPlay) {
        int i = LiveManager.getInstance().checkLive(this.adInfo, new LiveCallback() {
            @Override
            public void onResult(int state) {
                BaseAdController.this.loadAd(json, autoPlay);
            }
        }, adTag);
        if (i != 1 && i != 2) {
            this.loadAd(json, autoPlay);
        }
    }

    /**
     * Records the time, target value and JSON of level-4 logs in two specific categories into
     * AdStatsRecorder. The listener returns true for every log it receives.
     */
    private void registerLogListener() {
        if (this.started) {
            return;
        }
        this.started = true;
        addLogListener(4, new AdLogListener() {
            public boolean onLog(int level, String json, String targetValue, String category, Object tag) {
                if (4 != level) {
                    return true;
                } else {
                    if (StringDecoder.decode(new byte[]{}, 232).equals(category) ||
                            StringDecoder.decode(new byte[]{}, 234).equals(category)) {
                        AdStatsRecorder.getInstance().putLong(StringDecoder.decode(new byte[]{}, 123),
                                System.currentTimeMillis());
                        AdStatsRecorder.getInstance().putString(StringDecoder.decode(new byte[]{}, 171),
                                targetValue);
                        AdStatsRecorder.getInstance().putString(StringDecoder.decode(new byte[]{}, 104), json);
                    }

                    return true;
                }
            }
        });
    }

    /**
     * Defers the send when AdSdkManager asks to wait for the given Activity; a non-Activity
     * context always sends at once.
     */
    public void handleClick() {
        // 如果对外的实例已经销毁了，内部的就不许要再干活了
        if (this.contextRef == null) {
            return;
        }

        Context context = this.getContext();
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (activity != null && AdSdkManager.getInstance().shouldDefer(activity)) {
            this.scheduleOnActivity(activity);
        } else {
            this.sendPendingEvents();
        }

    }

    /**
     * Sends one of two blank events depending on whether the app launch is judged successful.
     */
    public void reportLanding(boolean success) {
        if (success) {
            AdEventReporter.sendBlankEvent(adInfo, adTag, StringCodec.decode(new byte[]{}, 208));
        } else {
            AdEventReporter.sendBlankEvent(adInfo, this.adTag, StringDecoder.decode(new byte[]{}, 85));
        }
    }


    /**
     * True only when the model and download info exist, the configured value for the ad is exactly
     * 3, and the download info has a URL.
     */
    public boolean isDownloadable() {
        return this.adInfo != null && this.adMaterial != null && AdConfig2.getMaxAge(this.adInfo) == 3 && this.adMaterial.getUrl() != null;
    }

    /**
     * Built with the context current at first call; later context changes do not rebuild it.
     */
    public DownloadPromptController getStatusSender() {
        if (this.statusSender == null) {
            synchronized (this) {
                if (this.statusSender == null) {
                    this.statusSender = new DownloadPromptController(this.getContext(), this.adInfo);
                }
            }
        }

        return this.statusSender;
    }

    /**
     * Silent mode always gets DefaultHandlerConfig; otherwise appAd chooses between the landing
     * and default interactions.
     */
    public AbstractPromptHandler createInteraction() {
        if (this.isSilentMode()) {
            return new DefaultHandlerConfig();
        } else {
            return (AbstractPromptHandler) (this.appAd ? new LandingAdInteraction() : new DefaultAdInteraction());
        }
    }

    /**
     * Falls back to SdkContext when the weak reference is null, cleared or throws, so the result
     * can still be null if no shared context has been set.
     */
    public Context getContext() {
        try {
            return this.contextRef == null ? SdkContext.getContext() : (this.contextRef.get() == null ? SdkContext.getContext() : (Context) this.contextRef.get());
        } catch (Throwable throwable) {
            return SdkContext.getContext();
        }
    }

    /**
     * Returns true whenever status is 1, even when only the no-network toast was shown. Any other
     * status returns false after re-binding the ad.
     */
    public boolean dispatchAction(JSONObject json, boolean autoPlay) {
        boolean loadNow;
        int adStatus = status.get();
        if (adStatus == 1) {
            // A network type of 0 leads only to a toast; any exception from showing it is ignored
            // and no load starts.
            if (LogUtils.getNetworkType(getContext()) == 0) {
                // 当前无网络
                try {
                    ShowUtils.showToast(this.getContext(), ContextUtils.getString(this.getContext(), StringDecoder.decode(new byte[]{}, 46)), 0);
                } catch (Exception e) {
                }
            } else {
                // The deep-link call runs only with storage permission. Loading happens either
                // way.
                if (AdUtils.checkStoragePermission(this.getContext())) {
                    AdUtils.tryOpenDeepLink(appAd, adInfo, adTag);
                }


                loadAdNow(json, autoPlay);
            }
            loadNow = true;
        } else {
            if (AdUtils.checkStoragePermission(this.getContext())) {
                AdUtils.tryOpenDeepLink(appAd, adInfo, adTag);
            }

             // Re-parses the JSON and re-enters bindAd, which can lead back here through tryLiveAd
             // and handleLoad.
             bindAd(com.bytedance.sdk.openadsdk.core.AdParser.parse(json), autoPlay);
             // Status 3 or 4 clears pendingFlag and status 6 sets it; any other value leaves it
             // unchanged.
             if (status.get() == 4 || status.get() == 3) {
                 pendingFlag.set(false);
             }else if (status.get() == 6) {
                 pendingFlag.set(true);
             }
            loadNow = false;
        }
        return loadNow;
    }

    public int getStatus() {
        return this.status.get();
    }

    /**
     * Returns true unless a host bridge exists and neither configuration value allows the action.
     * In that case the host is asked with request type 6. A true answer posts a toast and blocks
     * the action; null or false lets it proceed.
     */
    public boolean canProceed() {
        if (this.eventCallback == null) {
            return true;
        } else if (AdConfig2.getDelayMs(this.adInfo) == 1) {
            return true;
        } else if (AdConfig2.isEnabled(this.adInfo)) {
            return true;
        } else {
            ParamMap map = new ParamMap().put(StringDecoder.decode(new byte[]{}, 33),
                    this.adMaterial.getDescription()).put(StringCodec.decode(new byte[]{}, 63),
                    this.getAdType());
            Object invoked = this.eventCallback.apply(RequestBuilder.obtain().type(6).resultType(Boolean.class).param(0, map).build());
            if (invoked != null && ((Boolean) invoked).booleanValue()) {
                ThreadPoolHelper.post(new Runnable() {
                    public void run() {
                        ShowUtils.showToast(BaseAdController.this.getContext(),
                                StringDecoder.decode(new byte[]{}, 132), 0);
                    }
                });
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void setAdPaused(boolean paused) {
        this.adPaused = paused;
    }

    /**
     * Caches only a non-null proxy in practice; a null result from asInterface leads to a new
     * lookup on the next call.
     */
    public RemoteAdService getRemoteService() {
        if (this.remoteService == null) {
            this.remoteService = RemoteAdService.RemoteAdServiceStub.asInterface(AidlManager.getInstance(SdkContext.getContext()).getBinder(3));
        }

        return this.remoteService;
    }

    //打开adLinks
    public boolean openAdLink() {
        if (this.adInfo.getAdLinkInfo() != null) {
            String url = this.adInfo.getAdLinkInfo().getUrl();
            if (!TextUtils.isEmpty(url)) {
                // Clears the shared param key before launching the link.
                AdLinkInfo.setParamKey((String) null);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 223));
                intent.setData(uri);
                AdUtils.addIntentFlags(intent);
                // For app ads, the lower-cased URI scheme from getUriScheme is attached to the
                // event.
                if (this.appAd) {
                    AdEventReporter.sendStringExtraEvent(adInfo, adTag, StringDecoder.decode(new byte[]{}, 168),
                            getUriScheme(url));
                }
                if (AdUtils.openIntent(this.getContext(), intent)) {
                    try {
                        AdUtils.tryOpenDeepLink(appAd, adInfo, adTag);
                        // The host may veto this event through shouldInterceptEvent; the launch
                        // itself still happens.
                        if (!shouldInterceptEvent(adTag, StringDecoder.decode(new byte[]{}, 43), adInfo)) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put(StringDecoder.decode(new byte[]{}, 41), StringCodec.decode(new byte[]{}, 99));
                            AdEventReporter.sendEventMap(adInfo, adTag, StringDecoder.decode(new byte[]{}, 49), params);
                        }
                        // The boolean passed to startActivity compares two decoded constants, so
                        // its value is fixed for the whole flow.
                        ActivityUtils.startActivity(getContext(), intent, TextUtils.equals(StringCodec.decode(new byte[]{}, 0),
                                StringCodec.decode(new byte[]{}, 143)));
                        StatsReporter.getInstance().reportAsync(adInfo, adTag, appAd);
                        if (appAd) {
                            AdEventReporter.reportError(adInfo, adTag, StringDecoder.decode(new byte[]{}, 254), null);
                            AdEventReporter.reportError(adInfo, adTag, StringDecoder.decode(new byte[]{}, 79), null);
                        } else {
                            AdEventReporter.reportError(adInfo, adTag, StringDecoder.decode(new byte[]{}, 215), null);
                        }
                        return true;
                    } catch (Throwable e) {
                        if (!TextUtils.isEmpty(this.adInfo.getTargetUrl())) {
                            AdDownloadHelper.openUrl(this.getContext(), adInfo.getTargetUrl(), adInfo, adTag);
                        }
                        if (this.appAd) {
                            AdEventReporter.reportBlankEvent(adInfo, adTag, StringCodec.decode(new byte[]{}, 116));
                            this.reportError(adInfo, adTag, StringCodec.decode(new byte[]{}, 213), e);
                        } else {
                            this.reportError(adInfo, adTag, StringCodec.decode(new byte[]{}, 219), e);
                        }
                        return false;
                    }
                } else {
                    if (this.appAd) {
                        AdEventReporter.reportBlankEvent(adInfo, adTag, StringDecoder.decode(new byte[]{}, 207));
                        this.reportError(adInfo, adTag, StringDecoder.decode(new byte[]{}, 85), null);
                    } else {
                        this.reportError(adInfo, adTag, StringDecoder.decode(new byte[]{}, 182), null);
                    }
                }
            }

            // Reached when the URL is empty or no activity handles it. Unless status is 3 or 4,
            // the prompt event is sent the first time and again whenever pendingFlag is set.
            if (status.get() != 4 &&
                    status.get() != 3 &&
                    (!hasPrompted || pendingFlag.get())) {

                hasPrompted = true;

                if (!shouldInterceptEvent(adTag, StringDecoder.decode(new byte[]{}, 69), adInfo)) {
                    AdEventReporter.sendEventMap(adInfo, adTag, StringCodec.decode(new byte[]{}, 43), (Map<String, Object>) null);
                }
            }
        }
        return false;
    }

    /**
     * pendingFlag is set after binding, so dispatchAction's own status checks inside bindAd cannot
     * clear it here.
     */
    public void loadAdNow(JSONObject json, boolean autoPlay) {
        loadAdOnce(json, autoPlay);
        pendingFlag.set(true);
    }

    /**
     * Does nothing when there is no lifecycle tracker, which leaves pendingEvents unsent. A
     * runnable already queued is not replaced.
     */
    private void scheduleOnActivity(final Activity activity) {
        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker != null) {
            if (deferredRunnable == null) {
                deferredRunnable = new Runnable() {
                    public void run() {
                        sendPendingEvents();
                        deferredRunnable = null;
                    }
                };
                tracker.addPendingRunnable(activity, deferredRunnable);
            }
        }
    }

    @Override
    public Map<String, Object> getExtraParams() {
        return new HashMap();
    }

    @Override
    public void setup(boolean success) {
        onAdChanged(success);
        onUpdateView();
    }

    public abstract void onAdChanged(boolean success);

    public abstract void onUpdateView();

    public abstract void onRelease();

    @Override
    public abstract boolean isSilentMode();

    @Override
    public void setInteractionType(int status) {
        this.interactionType = status;
    }


    /**
     * Tries, in order: the ad link; a plain landing URL for non-app ads without download info; an
     * app deep link; then, unless the ad is landing-only, a reload.
     */
    public void handleLoad(JSONObject json, boolean autoPlay) {
        if (this.openAdLink()) {
            this.pendingFlag.set(true);
        } else {
            if (!this.appAd && this.adInfo.getDownloadInfo() == null && this.adInfo.getTargetUrl() != null && !this.adInfo.isLandingOnly()) {
                AdDownloadHelper.openUrl(this.getContext(),
                        this.adInfo.getTargetUrl(), this.adInfo, this.adTag);
            } else if (this.tryOpenDeepLink(autoPlay)) {
                this.pendingFlag.set(true);
            } else if (!this.adInfo.isLandingOnly()) {
                this.loadAdIfReady(json, autoPlay);
            }
        }
    }

    /**
     * On a successful launch, message 9 carrying autoPlay is posted for 3000 ms later. handleMsg
     * then decides whether the app really opened. A failed launch reports the landing as failed at
     * once.
     */
    public boolean tryOpenDeepLink(boolean autoPlay) {
        boolean opened = false;
        if (this.adMaterial != null && this.isDownloadable()) {
            opened = this.launchAppLink(this.getContext(),
                    this.adMaterial.getUrl(), this.adInfo, this.adTag, this.appAd);
            if (opened) {
                Message message = Message.obtain();
                message.what = 9;
                // autoPlay is boxed into a Boolean, which handleMsg checks with instanceof before
                // reading.
                message.obj = autoPlay;
                this.handler.sendMessageDelayed(message, 3000L);
                AdStatsRecorder.getInstance().putLong(StringCodec.decode(new byte[]{},
                        46), System.currentTimeMillis());
                AdStatsRecorder.getInstance().putString(StringDecoder.decode(new byte[]{},
                        24), this.adTag);
                AdStatsRecorder.getInstance().putString(StringCodec.decode(new byte[]{}, 14),
                        this.adInfo.toJson().toString());
            } else {
                this.reportLanding(false);
            }
        }

        return opened;
    }

    @Override
    public void addStatusCallback(final AdStatusCallback callback) {
        this.addStatusCallback(callback, true);
    }

    //广告状态监听
    @Override
    public void addStatusCallback(final AdStatusCallback callback, boolean send) {
        if (callback == null) {
            return;
        }

        if (this.statusTracker != null) {
            this.statusTracker.addCallback(callback);
        }

        if (send) {
            this.sendCallback(callback);
        }

        this.onUpdateView();
    }

    /**
     * Tries a live room first. openLive's result is masked to its low 8 bits, so 256 becomes 0 and
     * counts as opened. Any non-zero code prepares the prompt handler and falls back to deep links
     * or handleLoad.
     */
    private void loadAd(final JSONObject json, final boolean success) {
        LiveManager liveManager = LiveManager.getInstance();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(StringDecoder.decode(new byte[]{}, 211), this.adTag);
        int code = liveManager.openLive(this.getContext(), this.adInfo, params) & 255;
        if (code == 0) {
            AdStatsRecorder.getInstance().putLong(StringDecoder.decode(new byte[]{}, 20),
                    System.currentTimeMillis());
            AdStatsRecorder.getInstance().putString(StringDecoder.decode(new byte[]{}, 85), this.adTag);
            AdStatsRecorder.getInstance().putString(StringCodec.decode(new byte[]{}, 104),
                    this.adInfo.toJson().toString());
        } else {
            this.getStatusSender().initHandler(this.createInteraction(), this.adInfo);
            // When an open is already marked in progress, the mark is cleared and this click goes
            // straight to handleLoad instead of starting another deep-link attempt.
            boolean nativeInit = DeepLinkOpener.isOpening();
            if (nativeInit) {
                DeepLinkOpener.setOpening(false);
            }
            if (!nativeInit) {
                // Falls back to handleLoad both from the listener's onFailure and when tryOpen
                // reports it did not handle the link.
                boolean handled = (new DeepLinkOpener(this.adInfo, this.getContext())).setLabel(this.adTag).setLoadType(AdUtils.parseAdType(this.adTag)).setAutoOpen(this.appAd).tryOpen(new DeepLinkOpener.OpenListener() {
                    public void onFailure() {
                        BaseAdController.this.handleLoad(json, success);
                    }

                    public void onSuccess() {
                        AdStatsRecorder.getInstance().putLong(StringCodec.decode(new byte[]{}, 226),
                                System.currentTimeMillis());
                        AdStatsRecorder.getInstance().putString(StringDecoder.decode(new byte[]{}, 7), BaseAdController.this.adTag);
                        AdStatsRecorder.getInstance().putString(StringCodec.decode(new byte[]{}, 83),
                                BaseAdController.this.adInfo.toJson().toString());
                    }
                });
                if (!handled) {
                    this.handleLoad(json, success);
                }
            } else {
                this.handleLoad(json, success);
            }

        }
    }

    /**
     * Only acts in multi-process mode with a non-null callback. The callback is wrapped and
     * registered on a pool thread, and it is recorded in pendingEvents only after registration
     * succeeds.
     */
    public void sendCallback(final AdStatusCallback callback) {
        if (MultiProcessHelper.isMultiProcess()) {
            if (callback != null) {
                ThreadPool.getExecutor().execute(new Runnable() {
                    public void run() {
                        AidlManager aidlManager = AidlManager.getInstance(SdkContext.getContext());
                        AdRemoteCallback adRemoteCallback = new AdRemoteCallback(callback);
                        IBinder adService = aidlManager.getBinder(3);
                        RemoteAdService remoteService = RemoteAdService.RemoteAdServiceStub.asInterface(adService);
                        if (remoteService != null) {
                            try {
                                remoteService.registerEventListener(uniqueKey, adRemoteCallback);
                                synchronized (pendingEvents) {
                                    pendingEvents.add(adRemoteCallback);
                                }
                            } catch (RemoteException e) {
                                LogUtils2.logError(e);
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Silently does nothing when download info or its description is missing.
     */
    public void loadAdIfReady(JSONObject json, boolean success) {
        if (this.adMaterial != null && this.adMaterial.getDescription() != null) {
            this.dispatchAction(json, success);
        }
    }


    @Override
    public void addLogListener(int eventId, AdLogListener listener) {
        if (this.callbackIds == null) {
            this.callbackIds = new HashSet();
        }

        this.callbackIds.add(eventId);
        if (this.eventCallback != null) {
            Object wrapped = listener;
            if (!PluginCompatChecker.isCompatible(SdkVersion.VERSION_NAME)) {
                wrapped = new AdLogWrapper(listener);
            }

            this.eventCallback.apply(com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().setCode(9).setResultType(Void.class).param(0,
                    new ParamMap().put(StringCodec.decode(new byte[]{}, 117),
                            eventId).put(StringCodec.decode(new byte[]{}, 224),
                            eventId).put(StringDecoder.decode(new byte[]{}, 77),
                            (Object) wrapped).put(StringCodec.decode(new byte[]{}, 89),
                            this.getAdType())).build());
        }

    }

    @Override
    public void release() {
        if (this.statusTracker != null) {
            this.statusTracker.clear();
        }

        this.onRelease();
        if (this.callbackIds != null && this.callbackIds.size() > 0) {
            HashSet<Integer> callbackIdsClone = new HashSet();
            callbackIdsClone.addAll(this.callbackIds);
            this.callbackIds.clear();

            ThreadPoolHelper.post(new NamedRunnable(StringDecoder.decode(new byte[]{}, 246)) {
                public void run() {
                    Iterator<Integer> iterator = callbackIdsClone.iterator();

                    while (iterator.hasNext()) {
                        int callbackId = iterator.next();
                        // eventCallback is read when the task runs, not when it is posted.
                        if (BaseAdController.this.eventCallback != null) {
                            BaseAdController.this.eventCallback.apply(com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().setCode(3).setResultType(Void.class).param(0,
                                    (new ParamMap()).put(StringCodec.decode(new byte[]{}, 112),
                                            callbackId).put(StringCodec.decode(new byte[]{}, 121), BaseAdController.this.getAdType())).build());
                        }

                        iterator.remove();
                    }

                }
            });
        }

        if (this.contextRef != null) {
            this.contextRef.clear();
            this.contextRef = null;
        }

        this.statusSender = null;
    }

    public String getUriScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return "";
            } else if (TextUtils.isEmpty(uri.getScheme())) {
                return "";
            } else {
                return uri.getScheme().toLowerCase(Locale.US);
            }
        }
    }

    /**
     * Silent mode suppresses every error report sent through here.
     */
    public void reportError(AdModel model, String tag, String event, Throwable throwable) {
        if (this.isSilentMode()) {
            return;
        }

        AdEventReporter.reportError(model, tag, event, throwable);
    }


    /**
     * Asks the host with request code 2, passing the tag, event, ad type and the model's JSON.
     * Only an explicit true intercepts; no bridge, null or false means the event is sent.
     */
    public boolean shouldInterceptEvent(String eventTag, String event, AdModel model) {
        if (this.eventCallback != null) {
            SparseArray<Object> qvRequest = com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().setCode(2).setResultType(Boolean.class)
                    .param(0, new ParamMap()
                            .put(StringCodec.decode(new byte[]{}, 45), eventTag)
                            .put(StringCodec.decode(new byte[]{}, 208), event)
                            .put(StringCodec.decode(new byte[]{}, 203), this.getAdType())
                            .put(StringDecoder.decode(new byte[]{}, 11), model.toJson().toString())).build();
            Object result = this.eventCallback.apply(qvRequest);
            if (result != null && (Boolean) result) {
                return true;
            }
        }
        return false;
    }


    public void setAppAd(boolean appAd) {
        this.appAd = appAd;
    }


    /**
     * Parses the JSON into a model and binds it.
     */
    private void loadAdOnce(JSONObject json, boolean success) {
        this.bindAd(com.bytedance.sdk.openadsdk.core.AdParser.parse(json), success);
    }

    @Override
    public void prepare() {
        if (SdkContext.getContext() == null) {
            SdkContext.setContext(this.getContext());
        }

        this.onUpdateView();
    }

    /**
     * No-op without a host bridge; otherwise forwards the map as request type 16.
     */
    public void sendConfigMap(Map<String, Object> config) {
        if (this.eventCallback != null) {
            this.eventCallback.apply(RequestBuilder.obtain().type(16).resultType(Void.class).param(0, config).build());
        }
    }

    @Override
    public void setActivity(Activity activity) {
        if (activity != null) {
            this.contextRef = new WeakReference(activity);
            this.onUpdateView();
        }
    }

    @Override
    public void handleMsg(Message message) {
        // 9：tryOpenDeepLink 拉起应用后延迟 3 秒发送的检查消息
        if (message.what == 9) {

            // If the app is still in the foreground 3 s after the launch, the launch counts as
            // failed and, when shouldResume allows, the ad reloads. A background app, or a missing
            // manager, counts as success.
            if (AdSdkManager.getInstance() != null && !AdSdkManager.getInstance().isAppInBackground()) {
                this.reportLanding(false);
                boolean autoPlay = false;
                if (this.shouldResume) {
                    if (message.obj instanceof Boolean) {
                        autoPlay = (Boolean) message.obj;
                    }
                    loadAdIfReady(AdUtils.getJson(this.adInfo), autoPlay);
                }
            } else {
                this.reportLanding(true);
            }

        }
    }

    /**
     * Reuses the single task by overwriting its fields before each submission; a new task is made
     * only if the field was cleared.
     */
    public void scheduleReport(String event, long startTime, long duration, String category, String label) {
        if (this.reportTask == null) {
            this.reportTask = new ReportTask(event, startTime, duration, category, label);
        } else {
            this.reportTask.setEvent(event);
            this.reportTask.setStartTime(startTime);
            this.reportTask.setDuration(duration);
            this.reportTask.setCategory(category);
            this.reportTask.setLabel(label);
        }

        ThreadPool.getExecutor().execute(this.reportTask);
    }

    @Override
    public void bindAd(final AdModel model, final boolean autoPlay) {
        if (this.getContext() == null) {
            return;
        }

        this.adInfo = model;
        this.registerLogListener();
        if (ClickHandler.isReady(this.adInfo, false) && !UgenoAdUtils.hasTemplate(this.adInfo)
                && !UgenoAdUtils.hasLandingTemplate(this.adInfo)) {

            (new ClickHandler(this.adInfo, this.getContext())).setEventTag(this.adTag).show(new ClickHandler.CompleteListener() {
                public void onComplete() {
                    BaseAdController.this.tryLiveAd(AdUtils.getJson(model), autoPlay);
                }
            });
        } else {
            this.tryLiveAd(AdUtils.getJson(model), autoPlay);
        }
    }


    /**
     * Calls the deep-link helper before the launch attempt. Any throw, including a missing
     * handler, yields false. 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because context
     * may not be an Activity.
     */
    public boolean launchAppLink(Context context, String url, AdModel model, String eventTag, boolean isGif) {

        if (context == null) {
            return false;
        }
        boolean opened = false;
        try {
            AdUtils.tryOpenDeepLink(isGif, model, eventTag);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringCodec.decode(new byte[]{}, 103));
            intent.setData(uri);
            intent.addFlags(268435456);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 241), url);
            context.startActivity(intent);
            opened = true;
        } catch (Throwable e) {
        }

        return opened;
    }


    // Members the download bridge's version of this controller overrides, written under its names.
    public void handleMessage(Message msg) {
        // Forwards to handleMsg.
        handleMsg(msg);
    }

    public Map<String, Object> getJsHandlers() {
        return getExtraParams();
    }

    public int getCallbackId() {
        // Returns the ad type as the callback id.
        return getAdType();
    }

    public boolean isDownloadActive() {
        return status.get() == 3;
    }

    public void onReset() {
        // Only clears destroyed and refreshes the view; callbacks and context are untouched.
        destroyed.set(false);
        onUpdateView();
    }

    public void sendLoadRequest(AdModel ad, boolean autoPlay) {
        // Converts the model to JSON and follows the same path as the JSON overload.
        sendLoadRequest(AdUtils.getJson(ad), autoPlay);
    }

    public void sendLoadRequest(JSONObject json, boolean autoPlay) {
        loadAdIfReady(json, autoPlay);
    }

    public void setFlagEnabled(boolean flag) {
        this.shouldResume = flag;
    }

    public void setIntFlag(int flag) {
        setInteractionType(flag);
    }

    /**
     * Returns false for a null context or model; otherwise tries a deep link with no listener and
     * returns whether it was handled.
     */
    public boolean interceptLink(Context context, AdModel model, String tag) {
        if (context == null || model == null) {
            return false;
        }
        return new DeepLinkOpener(model, context).setLabel(tag).setLoadType(AdUtils.parseAdType(tag))
                .setAutoOpen(appAd).tryOpen(null);
    }

    /**
     * Stored by setWifiOnly.
     */
    public boolean wifiOnly;
    /**
     * One Config per controller; getConfig returns this same instance, so changes made by callers
     * persist.
     */
    private final com.bytedance.sdk.openadsdk.core.download.click.StatusAdController.Config downloadConfig =
            new com.bytedance.sdk.openadsdk.core.download.click.StatusAdController.Config();

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public com.bytedance.sdk.openadsdk.core.download.click.StatusAdController.Config getConfig() {
        return downloadConfig;
    }

    // The download controller's calls as the splash and landing pages make them (DownloadFactory).
    @Override
    public Object setStatusCallback(com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback callback) {
        // Returns this so the download-side caller can chain calls.
        addStatusCallback(callback);
        return this;
    }

    @Override
    public void start(Object adModel, boolean autoOpen) {
        // Any argument that is not an AdModel, including null, is ignored.
        if (adModel instanceof AdModel) {
            bindAd((AdModel) adModel, autoOpen);
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        setActivity(activity);
    }

    /**
     * Pool task that sends one timing report to the remote service under uniqueKey, using whatever
     * field values are set when it runs.
     */
    public class ReportTask extends NamedRunnable {
        public String event;
        public long startTime;
        public long duration;
        public String category;
        public String label;

        public ReportTask() {
            super(StringDecoder.decode(new byte[]{}, 94));
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void run() {
            try {
                // Any failure, including a null remote service, is swallowed and the report is
                // dropped.
                BaseAdController.this.getRemoteService().reportEvent(BaseAdController.this.uniqueKey, this.event, this.startTime, this.duration, this.category, this.label);
            } catch (Throwable e) {
            }

        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public ReportTask(String event, long startTime, long duration, String category, String label) {
            super(StringDecoder.decode(new byte[]{}, 199));
            this.event = event;
            this.startTime = startTime;
            this.duration = duration;
            this.category = category;
            this.label = label;
        }
    }
}
