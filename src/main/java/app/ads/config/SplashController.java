/*
 * Manages one splash ad placement named by adId. Construction registers the instance with
 * AdManager2. load asks AdManager2 for a code, then asks AdManager for an AdRequest using a config
 * id built from the id, bounds and sizeType, so bounds must be set before load. At most one
 * AdRequest is bound and shown, and lifecycle events go to a single AdListener. The flags
 * disabled, dispatched, rendering and closed each gate a later step: showing, delivering the load
 * result once, and closing once.
 */
package app.ads.config;

import app.ads.core.config.AdManager;
import app.callbacks.SuccessListener;
import app.assets.AdLogUtil;
import app.codec.StringDecoder;
import app.ads.nativead2.NativeAdHandle;
import app.util3.AppUtils;
import com.ads.NativeBridge2;
import com.text.codec.impl.TextDecoder;

public class SplashController {
    /**
     * Public and mutable; it is the key for AdManager2.loadAD, the ad key, the default params and
     * the config id.
     */
    public String adId = "";
    /**
     * The single bound request. It is set only while null and cleared by destroy.
     */
    private AdRequest adView = null;

    private AdListener listener = null;
    /**
     * Stays -1 until load stores the code from AdManager2; negative codes select the load error
     * report.
     */
    private int adCode = -1;
    /**
     * Set once show or showWithData passes all checks; finish does nothing until it is true.
     */
    private boolean rendering = false;
    /**
     * Set by finish so that closeAD runs at most once per instance.
     */
    private boolean closed = false;
    private boolean disabled = false; //禁用显示
    private boolean dispatched = false;  //是否已经分发加载结果，避免二次调用
    /**
     * sizeType is set only by setBoundsAndType and is otherwise left at 0.
     */
    private int left, top, width, height, sizeType;

    private SplashController() {
    }

    /**
     * Registration happens here, so every instance returned by create is tracked by AdManager2
     * until destroy removes it.
     */
    private SplashController(String id) {
        adId = id;
        AdManager2.getInstance().addRender(this);
    }

    public static SplashController create(String id) {
        return new SplashController(id);
    }

    public void notifyHide() {
        if (listener != null) {
            listener.onHide();
        }
    }

    // 设置位置与宽高
    public void setBounds(int l, int t, int w, int h) {
        left = l;
        top = t;
        width = w;
        height = h;
    }

    public void reportLoadError(ReportData data) {
        if (listener != null) {
            listener.onLoadError(data);
        }
    }

    public boolean isRendering() {
        return rendering;
    }

    /**
     * Binds and fires onLoaded only when nothing is bound yet and ad is non-null. Unlike
     * onViewAvailable, it neither sets dispatched nor fires onLoadResult.
     */
    public void attachView(AdRequest ad) {
        if (adView == null && ad != null) {
            bindView(ad);
            if (listener != null) {
                listener.onLoaded();
            }
        }
    }

    /**
     * No method clears the flag, so show and showWithData stay blocked. cb is called at once and
     * must not be null.
     */
    public void disable(SuccessListener cb) {
        disabled = true;
        cb.onSuccess();
    }

    public AdRequest getAdView() {
        return adView;
    }

    public void setBoundsAndType(int l, int t, int w, int h, int type) {
        left = l;
        top = t;
        width = w;
        height = h;
        sizeType = type;
    }

    public void reportShowError(ReportData data) {
        if (listener != null) {
            listener.onShowError(data);
        }
    }

    public void setListener(AdListener l) {
        listener = l;
    }


    /**
     * The first bind wins and later calls are ignored. A null ad while nothing is bound fails at
     * setAdKey. Bind state 1 is reset to 0 by destroy.
     */
    public void bindView(AdRequest ad) {
        if (adView == null) {
            adView = ad;
            adView.setAdKey(getAdIdKey());
            adView.setParams(adId);
            ad.setBindState(1);
        }
    }

    public String getAdId() {
        return adId;
    }

    // 数据回调，该接口未必会广告加载成功而来，需要自行根据adView 是否为空判断
    public void onViewAvailable(AdRequest ad) {
        if (dispatched) {
            return;
        }
        dispatched = true;
        if (ad != null && adView == null) {
            bindView(ad);
            if (listener != null) {
                listener.onLoaded();
            }
        }
        if (listener != null) {
            listener.onLoadResult(adView != null);
        }
    }

    //需要外部自己判断是否失败
    public void show(ActivityHost activity) {

        if (disabled) {
            return;
        }
        if (adView == null || adView.getStatus() >= AdRequest.STATUS_LIMIT) {
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 107), TextDecoder.decode(new byte[]{}, 121));
            return;
        }
        if (activity == null) {
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 27));
            return;
        }
        rendering = true;

        String leftStr = AppUtils.appendIntStrBuild(new StringBuilder(), left, "");
        adView.putExtra(TextDecoder.decode(new byte[]{}, 87), leftStr);

        String topStr = AppUtils.appendIntStrBuild(new StringBuilder(), top, "");
        adView.putExtra(StringDecoder.decode(new byte[]{}, 78), topStr);

        String widthStr = AppUtils.appendIntStrBuild(new StringBuilder(), width, "");
        adView.putExtra(StringDecoder.decode(new byte[]{}, 169), widthStr);

        String heightStr = AppUtils.appendIntStrBuild(new StringBuilder(), height, "");
        adView.putExtra(TextDecoder.decode(new byte[]{}, 41), heightStr);
        AdManager.getShared().openAd(adView, activity);
    }

    public void notifyShown() {
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Same as show, except that the params set to adId at bind time are first replaced by mapStr.
     */
    public void showWithData(String mapStr, ActivityHost activity) {
        if (disabled) {
            return;
        }
        if (adView == null || adView.getStatus() >= AdRequest.STATUS_LIMIT) {
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 94));
            return;
        }
        if (activity == null) {
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 158));
            return;
        }
        rendering = true;
        adView.setParams(mapStr);

        String leftStr = AppUtils.appendIntStrBuild(new StringBuilder(), left, "");
        adView.putExtra(TextDecoder.decode(new byte[]{}, 20), leftStr);

        String topStr = AppUtils.appendIntStrBuild(new StringBuilder(), top, "");
        adView.putExtra(StringDecoder.decode(new byte[]{}, 167), topStr);

        String widthStr = AppUtils.appendIntStrBuild(new StringBuilder(), width, "");
        adView.putExtra(StringDecoder.decode(new byte[]{}, 226), widthStr);

        String heightStr = AppUtils.appendIntStrBuild(new StringBuilder(), height, "");
        adView.putExtra(TextDecoder.decode(new byte[]{}, 29), heightStr);
        AdManager.getShared().openAd(adView, activity);
    }

    /**
     * Recomputed from adId on each call.
     */
    public String getAdIdKey() {
        return NativeBridge2.qwkJEdk(adId);
    }

    public void release() {
        destroy();
    }

    /**
     * The listener is told before release, because destroy sets listener to null.
     */
    public void close() {
        if (listener != null) {
            listener.onClose();
        }
        release();
    }

    /**
     * Bounds and sizeType must already be set, since both branches build the config id from them.
     */
    public void load() {
        adCode = AdManager2.getInstance().loadAD(adId);
        if (adCode < 0) {
            String configId = NativeBridge2.pdQdriSefTgLghb(adId, width, height, left, top, sizeType);
            AdRequest ad = AdManager.getShared().getAdByConfig(configId);

            // A missing ad or load flag 1 counts as failure on this branch. This path reports
            // directly and does not set dispatched.
            if (ad == null || ad.getLoadFlag() == 1) {
                // Codes -1 to -5 each get a fixed report. Any other negative code puts its number
                // in the first field, so -7 gives "-7" with empty strings after it.
                ReportData data = adCode == -1 ? new ReportData(StringDecoder.decode(new byte[]{}, 198), TextDecoder.decode(new byte[]{}, 40), "", "") : adCode == -2 ? new ReportData(TextDecoder.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 60), "", "") : adCode == -3 ? new ReportData(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 55), "", "") : adCode == -4 ? new ReportData(TextDecoder.decode(new byte[]{}, 116), TextDecoder.decode(new byte[]{}, 240), "", "") : adCode == -5 ? new ReportData(StringDecoder.decode(new byte[]{}, 94), TextDecoder.decode(new byte[]{}, 134), "", "") : new ReportData(AppUtils.appendIntStrBuild(new StringBuilder(), adCode, ""), "", "", "");
                if (listener != null) {
                    listener.onLoadError(data);
                    listener.onLoadResult(false);
                }
            } else {
                onViewAvailable(ad);
            }
        } else {
            String configId = NativeBridge2.pdQdriSefTgLghb(adId, width, height, left, top, sizeType);
            AdRequest ad = AdManager.getShared().getAdByConfig(configId);
            // On a non-negative code, onReady fires only when no usable ad is found. A found ad is
            // not bound here.
            if (ad == null || ad.getLoadFlag() == 1) {
                // 请求是否成功, 需要业务侧自行判断
                if (listener != null) {
                    listener.onReady();
                }
            }
        }
    }

    /**
     * Flag values are logged before the check. closed is set before closeAD, so a nested call to
     * finish returns early.
     */
    public void finish() {
        String data = StringDecoder.decode(new byte[]{}, 181) + rendering + TextDecoder.decode(new byte[]{}, 124) + closed;
        AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 196), data);
        if (!rendering || closed) {
            return;
        }
        closed = true;
        AdManager2.getInstance().closeAD(this);
    }


    public void notifyExpose() {
        if (listener != null) {
            listener.onExpose();
        }
    }


    /**
     * Matches the request check in show, but ignores disabled and the activity.
     */
    public boolean isValid() {
        return adView != null && adView.getStatus() < AdRequest.STATUS_LIMIT;
    }


    /**
     * adView is passed even when it is null.
     */
    public NativeAdHandle getViewInfo() {
        return AdManager.getShared().getAdHandler(adView);
    }

    /**
     * Clears adView and listener so later notify and report calls do nothing and a later bindView
     * can bind again. dispatched is not reset, so onViewAvailable stays inert.
     */
    public void destroy() {
        AdManager2.getInstance().removeRender(this);
        if (adView != null) {
            adView.setBindState(0);
        }
        adView = null;
        listener = null;
    }

    public int getAdCode() {
        return adCode;
    }

    /**
     * Callbacks run on whatever thread calls the matching method of the controller; the controller
     * itself does no thread switching.
     */
    public interface AdListener {
        void onReady();
        void onLoadResult(boolean success);
        void onClose();
        void onLoaded();
        void onShow();
        void onHide();
        void onShowError(ReportData data);
        void onLoadError(ReportData data);
        void onExpose();
    }
}
