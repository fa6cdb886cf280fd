/*
 * Gives native ad views a shared lifecycle inside a FrameLayout. The constructor binds the native
 * ad data and its request, showAd checks state and hands off to the subclass's displayAd, and
 * closeAd tears the view down. The request in session is state shared by all three steps. It is
 * set only when the ad data carries a request, and closeAd(1) reports the close, releases the
 * request and clears it. After that a later showAd only logs, a later onClick schedules nothing,
 * and a repeated closeAd(1) skips reporting. onClick uses the device id, the request extras and
 * the remote config JSON to decide whether to drop the request's cached ad half a second later.
 */
package ad.ui.container;

import app.ads.base.common.ui.ViewUtil;
import app.assets.Logger2;
import app.assets.ThreadUtils;
import ads.sdk.bridge.AdManager;
import app.config3.RemoteConfig;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.config.NativeProxy;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import app.shield.strings.codec.impl.StringCipher;

import com.cytezo.DeviceInfo;
import com.strguard.codec.impl.StringDecoder;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Native AdView 抽象类
 */
public abstract class BaseAdView extends FrameLayout implements AdView {

    /**
     * 原生广告数据对象
     */
    public NativeAdData adHandle;
    /**
     * 原生样式配置
     */
    public ViewBinder.Builder viewConfig;
    public List<NativeAdData> adDataList;

    /**
     * 存放所有原生广告view
     */
    public List<View> views = new ArrayList<>();
    /**
     * 原生广告请求
     */
    public AdRequest session;
    public List<AdRequest> sessions;
    public AdCloseListener closeListener;

    public boolean adLoaded;

    /**
     * Only the reference is dropped by closeAd, and only while the bitmap is not yet recycled; the
     * bitmap itself is never recycled here.
     */
    public Bitmap imageBitmap;
    /**
     * Cancelled and cleared by closeAd so no animation keeps running on a removed view.
     */
    public Animator animator;

    public BaseAdView(@NonNull Context context, NativeAdData adData) {
        this(context, null, adData);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData adData) {
        this(context, attrs, 0, adData);
    }

    /**
     * adHandle is always stored, but session and initView need both the data and its request to be
     * non-null; otherwise session stays null and showAd refuses to display. initView runs inside
     * the constructor, before any subclass field initializers have run.
     */
    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData adData) {
        super(context, attrs, defStyleAttr);
        adHandle = adData;
        if (adData != null && adData.getRequest() != null) {
            this.adHandle = adData;
            session = adData.getRequest();
            initView();
        }
    }

    /**
     * Detaching releases nothing; all cleanup goes through closeAd.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * closeAd(1) clears this listener after calling it, so it fires at most once per full close.
     */
    @Override
    public void setOnCloseListener(AdCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public void showAd(ActivityHost activityHost) {
        if (session == null) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 44), StringCipher.decode(new byte[]{}, 250));
            return;
        }
        // A view can have only one parent, so a view that is already attached is reported to the
        // request as a failure instead of being displayed again.
        if (getParent() != null) {
            Logger2.logDebug(StringCipher.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 89) + this);
            session.reportFailure(StringCipher.decode(new byte[]{}, 111), StringCipher.decode(new byte[]{}, 93), "", "");
            return;
        }
        displayAd(activityHost);
    }

    /**
     * Called only from showAd, after session is known to be set and the view is known to be
     * detached.
     */
    public abstract void displayAd(ActivityHost activityHost);

    public abstract String getAdType();

    /**
     * 初始化广告view
     */
    public abstract void initView();


    @Override
    public void closeAd() {
        // The no-argument close from the interface is always the full close, mode 1.
        closeAd(1);
    }

    /**
     * Any mode other than 1 only stops the animation, empties and detaches the view and drops the
     * bitmap reference, keeping session, listener and ad data for reuse. Each stage has its own
     * try, so a failure in one does not skip the rest.
     */
    public void closeAd(int i) {
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Exception e) {
            Logger2.logDebugError(StringDecoder.decode(new byte[]{}, 23), StringCipher.decode(new byte[]{}, 49), e);
        }
        try {
            removeAllViews();
            ViewUtil.removeFromParent(this);
            views.clear();
        } catch (Exception e) {
            Logger2.logDebugError(StringCipher.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 237), e);
        }
        if (imageBitmap != null) {
            if (!imageBitmap.isRecycled()) {
                imageBitmap = null;
            }
        }
        if (i == 1) {
            try {
                // The listener hears about the close before the request reports it.
                if (closeListener != null)
                    closeListener.onClose();
                if (session != null) {
                    // A cache index other than -1 lets the request report its own close. Otherwise
                    // three tracking calls send CLOSE, DISMISS and FINISH, each to the URL list
                    // stored under its own key, with the same extras.
                    if (session.getCacheIndex() != -1) {
                        session.reportClose();
                    } else {
                        AdRequest.track(session.getTrackingUrls(StringDecoder.decode(new byte[]{}, 167)), AdRequest.AdEvent.CLOSE, session.getTrackingExtras());
                        AdRequest.track(session.getTrackingUrls(StringCipher.decode(new byte[]{}, 131)), AdRequest.AdEvent.DISMISS, session.getTrackingExtras());
                        AdRequest.track(session.getTrackingUrls(StringCipher.decode(new byte[]{}, 104)), AdRequest.AdEvent.FINISH, session.getTrackingExtras());
                    }
                    // Released only after reporting, since the reporting calls read from the
                    // request.
                    session.release();
                }
            } catch (Exception e) {
                Logger2.logDebugError(StringCipher.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 8), e);
            }
            try {
                // Nulling these fields makes a second closeAd(1) skip the listener and all
                // reporting, because both the listener and the session checks then fail.
                if (adHandle != null) {
                    adHandle.destroy();
                    adHandle = null;
                }
                closeListener = null;
                viewConfig = null;
                session = null;
            } catch (Exception e) {
                Logger2.logDebugError(StringDecoder.decode(new byte[]{}, 41), StringCipher.decode(new byte[]{}, 35), e);
            }
        }
    }


    /**
     * This class never calls this hook or the two sizing hooks below it.
     */
    public abstract void registerView(ViewBinder viewBinder);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void setImageViewParams(Bitmap imageBitmap);

    /**
     * Default reports success; subclasses may override.
     */
    public boolean updateNatAdCoordinates() {
        return true;
    }

    @Override
    public void onClick() {
        try {
            String deviceId = DeviceInfo.getDeviceId();
            // A null session makes this call throw, and the outer catch swallows it, so nothing is
            // scheduled.
            ArrayMap<String, String> map = session.getExtraMap();
            boolean isTestDevice = false;
            // isTestDevice becomes true only when one entry of a non-empty extras map equals a
            // fixed value.
            if (map != null && map.size() > 0) {
                String error = map.get(StringCipher.decode(new byte[]{}, 7));
                if (TextUtils.equals(error, StringDecoder.decode(new byte[]{}, 113))) {
                    isTestDevice = true;
                }
            }
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 66), StringCipher.decode(new byte[]{}, 191) + isTestDevice);
            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 96) + deviceId);
            boolean isNeedRequestNativeAds = true;
            // For a non-empty device id containing the marker on a non-test device, the default
            // flips to false. Only a remote config JSON whose flag is 1 turns it back on. A
            // missing key gives optInt 0, and a null config or empty JSON leaves it false.
            if (!TextUtils.isEmpty(deviceId) && deviceId.contains(StringCipher.decode(new byte[]{}, 198)) && !isTestDevice) {
                isNeedRequestNativeAds = false;
                RemoteConfig configModel = AdManager.getInstance().getConfigModel();
                if (configModel != null) {
                    String rawJson = configModel.getRawJson();
                    if (!TextUtils.isEmpty(rawJson)) {
                        // Malformed JSON throws, and the outer catch then skips scheduling
                        // entirely.
                        JSONObject jsonObject = new JSONObject(rawJson);
                        int isDefaultOpen = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 146));
                        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 246), StringCipher.decode(new byte[]{}, 22) + isDefaultOpen);
                        isNeedRequestNativeAds = isDefaultOpen == 1;
                    }
                }
            }
            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 14) + isNeedRequestNativeAds);
            if (isNeedRequestNativeAds) {
                // session is read again when the task runs after 500 ms, so a full close in
                // between leaves it null and nothing is removed.
                ThreadUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (session != null) {
                                NativeProxy.getInstance().remove(session.getCacheIndex());
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 38), StringCipher.decode(new byte[]{}, 92) + t);
                        }
                    }
                }, 500L);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * This class never calls these three hooks; they are left to subclasses and their callers.
     */
    public abstract void setAdResources(ActivityHost activityHost);

    public abstract boolean isReady();

    public abstract void loadAd(ActivityHost activityHost, String unitId);
}
