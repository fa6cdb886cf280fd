/*
 * Wraps a third-party splash ad SDK along two paths that share one set of view and state fields.
 * The direct path, loadAd then loadAndShow, inflates a splash layout into the shared ad container,
 * then fetches and shows at once, reporting to the current callback or, if none is set, through
 * AdRequest.logEvent. The bidding path, requestAd, only fetches and parks the ad in ads under its
 * request id; showInHost later looks it up, and attachSplash shows it in the host once the
 * container is laid out. Both paths end in closeSplash, which finishes the callback, may log a
 * close event and calls destroy to tear down the layout and the pending timeout.
 */
package app.ads.interstitial;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.config.ActivityHost;
import app.assets.Logger2;
import app.codec.StringDecoder;
import app.config3.NoticeDialog;
import app.ads.base.common.ui.ViewUtil;
import app.util3.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mykj.mjqlzs.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.shared.text.codec.TextDecoder;

public class SplashAdManager extends BidNotifier {
    /**
     * Set by every constructor call, so the newest instance becomes the one getInstance returns.
     */
    private static SplashAdManager instance = null;

    /**
     * The request that receives listener events: set by attachSplash and replaced, after
     * onFinished, when another splash is attached.
     */
    private AdRequest callback = null;

    private String posId = "";

    /**
     * True from loadAd or attachSplash until destroy; the timeout and the close event both check
     * it.
     */
    public boolean splashShown = false;

    private RelativeLayout layout;

    private ViewGroup container;

    /**
     * Set only when the direct path's ad reports present, so closeSplash logs CLOSED only for an
     * ad that actually appeared.
     */
    private boolean adLoaded = false;

    /**
     * Ads fetched by requestAd but not yet shown, keyed by request id; showInHost removes an entry
     * once it is shown.
     */
    private final SparseArray<SplashAD> ads = new SparseArray<>();

    private TextView countdownView;

    /**
     * Set when a bidding-path ad presents and cleared on its dismissal, so onPresented is
     * forwarded to the callback at most once per present.
     */
    private boolean presented = false;

    /**
     * Posted 6 seconds after attachSplash shows an ad; it closes the splash only if destroy has
     * not already cleared splashShown.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (splashShown) {
                closeSplash();
            }
        }
    };

    private final Handler handler = new Handler();

    /**
     * Public, so any new instance silently replaces the shared one.
     */
    public SplashAdManager() {
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * Direct path: the listener reports to the current callback when there is one, and otherwise
     * logs the matching event against posId itself.
     */
    private void loadAndShow(Activity activity, ViewGroup viewGroup, String posId) {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADClicked() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 93));
                if (getCallback(SplashAdManager.this) != null) {
                    getCallback(SplashAdManager.this).onClicked();
                } else {
                    AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 62), AdRequest.AdEvent.CLICKED, getPosId(SplashAdManager.this));
                }
            }

            @Override
            public void onADDismissed() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 173), TextDecoder.decode(new byte[]{}, 246));
                closeSplash();
            }

            @Override
            public void onADExposure() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 113));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 75), AppUtils.appendDecodedLongBuild2(new byte[]{}, 240, new StringBuilder(), expireTimestamp));
                if (getCallback(SplashAdManager.this) != null) {
                    getCallback(SplashAdManager.this).onLoaded();
                } else {
                    AdRequest.logEvent(TextDecoder.decode(new byte[]{}, 129), AdRequest.AdEvent.LOADED, getPosId(SplashAdManager.this));
                    AdRequest.logEvent(TextDecoder.decode(new byte[]{}, 146), AdRequest.AdEvent.FILLED, getPosId(SplashAdManager.this));
                }
            }

            @Override
            public void onADPresent() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 15));
                if (getCallback(SplashAdManager.this) != null) {
                    getCallback(SplashAdManager.this).onPresented();
                } else {
                    AdRequest.logEvent(TextDecoder.decode(new byte[]{}, 194), AdRequest.AdEvent.PRESENTED, getPosId(SplashAdManager.this));
                }
                // Marking the ad loaded here, not in onADLoaded, ties the CLOSED event to an ad
                // that was actually presented.
                setAdLoaded(SplashAdManager.this, true);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder();
                AppUtils.appendDecodedLongVoid(new byte[]{}, 19, builder, millisUntilFinished);
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 249), AppUtils.buildDecodedText(new byte[]{}, 69, builder));
                TextView access$1100 = getCountdownView(SplashAdManager.this);
                // Rounds the remaining time to whole seconds before formatting, e.g. 2600 ms
                // becomes round(2.6) = 3.
                access$1100.setText(String.format(StringDecoder.decode(new byte[]{}, 72), new Object[]{Math.round(((float) millisUntilFinished) / 1000.0f)}));
                // close once the countdown shows zero
                if (getCountdownView(SplashAdManager.this).getText().toString().contains(String.valueOf(0)) && millisUntilFinished % 1000 < 500) {
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 46));
                    closeSplash();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = StringDecoder.decode(new byte[]{}, 93) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 184) + adError.getErrorMsg();
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 212), message);
                // closeSplash runs first, so the callback receives onFinished before onLoadFailed.
                closeSplash();
                if (getCallback(SplashAdManager.this) != null) {
                    getCallback(SplashAdManager.this).onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 185), AdRequest.AdEvent.FAILED, getPosId(SplashAdManager.this));
                }
            }
        };
        SplashAD splashAD = new SplashAD(activity, posId, listener, 0);
        // Fetches and shows right away into the container that loadAd built.
        splashAD.fetchAdOnly();
        splashAD.showAd(viewGroup);
    }

    /**
     * These static accessors take the manager as an argument and are how the anonymous listeners
     * below read and write its private state.
     */
    public static boolean isPresented(SplashAdManager splashAdManager) {
        return splashAdManager.presented;
    }

    public static boolean setPresented(SplashAdManager splashAdManager, boolean newValue) {
        splashAdManager.presented = newValue;
        return newValue;
    }

    public static AdRequest getCallback(SplashAdManager splashAdManager) {
        return splashAdManager.callback;
    }

    public static boolean setAdLoaded(SplashAdManager splashAdManager, boolean newValue) {
        splashAdManager.adLoaded = newValue;
        return newValue;
    }

    public static SparseArray getAds(SplashAdManager splashAdManager) {
        return splashAdManager.ads;
    }

    public static ViewGroup getContainer(SplashAdManager splashAdManager) {
        return splashAdManager.container;
    }

    public static Runnable getTimeoutTask(SplashAdManager splashAdManager) {
        return splashAdManager.timeoutTask;
    }

    public static Handler getHandler(SplashAdManager splashAdManager) {
        return splashAdManager.handler;
    }

    public static String getPosId(SplashAdManager splashAdManager) {
        return splashAdManager.posId;
    }

    public static TextView getCountdownView(SplashAdManager splashAdManager) {
        return splashAdManager.countdownView;
    }

    /**
     * Passes the parked ads to the inherited loss report for this request.
     */
    public void reportBidLoss(AdRequest adRequest) {
        reportLoss(ads, adRequest);
    }

    /**
     * Shows an ad parked by requestAd; a missing host or activity, or no ad under the request id,
     * ends in onShowFailed with an empty code.
     */
    public void showInHost(AdRequest adRequest, ActivityHost activityHost) {
        if (activityHost == null || activityHost.getActivity() == null) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 7), TextDecoder.decode(new byte[]{}, 88));
            adRequest.onShowFailed("", StringDecoder.decode(new byte[]{}, 179));
            return;
        }
        SplashAD splashAD = ads.get(adRequest.getRequestId());
        if (splashAD != null) {
            attachSplash(activityHost, splashAD, adRequest);
            // The win is reported while the entry is still in ads, and removing it afterwards
            // means a second call for the same id fails.
            reportWin(ads, adRequest);
            ads.remove(adRequest.getRequestId());
            return;
        }
        adRequest.onShowFailed("", TextDecoder.decode(new byte[]{}, 100));
    }

    /**
     * Replaces any splash already on screen, inflates a fresh layout bound to the host, and defers
     * showAd until the container has been laid out.
     */
    public void attachSplash(ActivityHost activityHost, SplashAD splashAD, AdRequest adRequest) {
        final SplashAD splashAD2 = splashAD;
        this.splashShown = true;
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 180), TextDecoder.decode(new byte[]{}, 139));
        // Detaching the old layout and finishing its callback before reassigning keeps only one
        // splash view and one active callback at a time.
        if (this.layout != null) {
            ViewGroup viewGroup = (ViewGroup) this.layout.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this.layout);
            }
            if (this.callback != null) {
                this.callback.onFinished();
            }
        }
        this.callback = adRequest;
        this.layout = (RelativeLayout) activityHost.getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, (ViewGroup) null);
        activityHost.bindView(this.layout, StringDecoder.decode(new byte[]{}, 218));
        this.container = (ViewGroup) this.layout.findViewById(R.id.b5q);
        this.countdownView = (TextView) this.layout.findViewById(R.id.i5d);
        this.countdownView.setVisibility(View.INVISIBLE);
        this.container.setVisibility(View.VISIBLE);
        // Showing inside the global layout pass gives the ad a container that already has its
        // measured height.
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 224), TextDecoder.decode(new byte[]{}, 235) + SplashAdManager.getContainer(SplashAdManager.this).getHeight());
                splashAD2.showAd(SplashAdManager.getContainer(SplashAdManager.this));
                // close the splash if it is still shown after 6 seconds
                SplashAdManager.getHandler(SplashAdManager.this).postDelayed(SplashAdManager.getTimeoutTask(SplashAdManager.this), 6000L);
                // Removing the listener makes it fire once, so the ad is shown and the timeout
                // posted only once per attach.
                SplashAdManager.getContainer(SplashAdManager.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @SuppressLint({"AllowAllHostnameVerifier"})
    public void loadAd(String posId, String appId, String extra) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 216));
        // The SDK is initialized with appId before the ids are validated.
        AdSdkInitializer.initAdSdk(appId);
        this.splashShown = true;
        // With an empty app or position id, the current callback, if any, gets a show failure and
        // onFinished before the splash is closed; posId is left unchanged.
        if (appId == null || appId.length() == 0 || posId == null || posId.length() == 0) {
            if (this.callback != null) {
                this.callback.onShowFailed("", StringDecoder.decode(new byte[]{}, 189));
                this.callback.onFinished();
            }
            closeSplash();
            return;
        }
        this.posId = posId;
        this.layout = (RelativeLayout) AdManager.getShared().getCurrentActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, (ViewGroup) null);
        // The layout fills the shared ad container found through AdManager, and the container
        // inside it receives the notice view and the ad.
        AdManager.getShared().findAdContainer(TextDecoder.decode(new byte[]{}, 158)).addView(this.layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.container = (ViewGroup) this.layout.findViewById(R.id.b5q);
        // The notice view is added to the container before the ad is loaded into it.
        View noticeView = NoticeDialog.getInstance().createView(AdManager.getShared().getCurrentActivity(), false);
        if (noticeView != null) {
            this.container.addView(noticeView);
        }
        this.countdownView = (TextView) this.layout.findViewById(R.id.i5d);
        this.countdownView.setVisibility(View.INVISIBLE);
        loadAndShow(AdManager.getShared().getCurrentActivity(), this.container, posId);
    }

    /**
     * Shared exit for dismissal, countdown end, timeout and load failure.
     */
    public void closeSplash() {
        if (this.callback != null) {
            this.callback.onFinished();
        }
        // CLOSED is logged only when the direct path's ad has presented and the splash is still
        // marked as shown.
        if (this.adLoaded && this.splashShown) {
            AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 14), AdRequest.AdEvent.CLOSED, this.posId);
        }
        destroy();
    }

    /**
     * Finishes the given request, then destroys the shared instance, which need not be this one.
     */
    public void dismissRequest(AdRequest adRequest) {
        adRequest.onFinished();
        getInstance().destroy();
    }

    /**
     * Tears down views and the pending timeout without notifying any callback.
     */
    public void destroy() {
        ViewUtil.removeFromParent(this.layout);
        this.layout = null;
        this.handler.removeCallbacks(this.timeoutTask);
        this.splashShown = false;
    }

    /**
     * Bidding path: fetches without showing, using the application context, and reports every
     * event to the given request instead of the shared callback.
     */
    public void requestAd(final AdRequest adRequest) {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 196), TextDecoder.decode(new byte[]{}, 112));
                adRequest.onClicked();
            }

            @Override
            public void onADDismissed() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 40), TextDecoder.decode(new byte[]{}, 197));
                // onPresented is forwarded only once the ad is dismissed, to the callback set by
                // attachSplash, and the flag is then cleared.
                if (isPresented(SplashAdManager.this)) {
                    getCallback(SplashAdManager.this).onPresented();
                    setPresented(SplashAdManager.this, false);
                }
                SplashAdManager.getInstance().closeSplash();
            }

            @Override
            public void onADExposure() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 55));
                // The exposure is recorded on the request before its pending reports are flushed.
                adRequest.onExposed();
                AdReporter.flushReports(adRequest);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 23), AppUtils.appendDecodedLongBuild2(new byte[]{}, 136, new StringBuilder(), expireTimestamp));
                // The ad was stored in ads before the fetch started, so it is normally found here
                // by request id.
                final SplashAD splashAD = (SplashAD) getAds(SplashAdManager.this).get(adRequest.getRequestId());
                if (splashAD != null) {
                    String apkInfoUrl = splashAD.getApkInfoUrl();
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 17), AppUtils.appendDecodedStrBuild(new byte[]{}, 194, new StringBuilder(), apkInfoUrl));
                    if (!(splashAD.getExtraInfo() == null || TextUtils.isEmpty((String) splashAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 16))))) {
                        adRequest.putExtra(TextDecoder.decode(new byte[]{}, 166), (String) splashAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 116)));
                    }
                    // The reported price is the ad's eCPM for a bidding request and the request's
                    // own price otherwise.
                    AdReporter.reportEvent(adRequest, apkInfoUrl, (adRequest.isBidding() ? splashAD.getECPM() : adRequest.getPrice()) + "");
                }
                adRequest.onLoaded();
                // A non-bidding request is ready at once; a bidding one becomes ready only if its
                // bid wins, and on a loss the loss is reported.
                if (!adRequest.isBidding()) {
                    adRequest.onReady();
                } else if (splashAD == null) {
                    adRequest.onLoadFailed("", TextDecoder.decode(new byte[]{}, 179));
                } else {
                    adRequest.setBidCallback(new AdRequest.AdRequestCallback() {
                        @Override
                        public void onWin() {
                            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 214));
                            adRequest.onReady();
                        }

                        @Override
                        public void onFail() {
                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 100), TextDecoder.decode(new byte[]{}, 182));
                            SplashAdManager.this.reportLoss(SplashAdManager.getAds(SplashAdManager.this), adRequest);
                        }
                    });
                    // An eCPM of -1 is treated as no usable bid, so the load fails instead of
                    // submitting a bid.
                    if (splashAD.getECPM() != -1) {
                        adRequest.submitBid(splashAD.getECPM());
                    } else {
                        adRequest.onLoadFailed("", StringDecoder.decode(new byte[]{}, 200));
                    }
                }
            }

            @Override
            public void onADPresent() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 60));
                setPresented(SplashAdManager.this, true);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder();
                AppUtils.appendDecodedLong(new byte[]{}, 175, builder, millisUntilFinished);
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 30), AppUtils.appendDecodedAndBuild(new byte[]{}, 193, builder));
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 148) + adError.getErrorCode() + TextDecoder.decode(new byte[]{}, 195) + adError.getErrorMsg());
                // these error codes close the splash and count as a show failure
                if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005 || adError.getErrorCode() == 4015) {
                    getInstance().closeSplash();
                    adRequest.onShowFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    return;
                }
                // Any other error code counts as a load failure, and the splash stays up.
                adRequest.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
        };
        SplashAD splashAD = new SplashAD(AdManager.getShared().getApplication(), adRequest.getPositionId(), splashADListener);
        // Stored before fetchAdOnly so onADLoaded and showInHost can find the ad by request id.
        this.ads.put(adRequest.getRequestId(), splashAD);
        splashAD.fetchAdOnly();
    }
}
