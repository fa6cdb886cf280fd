package app.ads.nativead2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.config.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One loaded native ad: its request, its content (title, text, button, images, media view) and the
 * listeners through which the ad network's loader registers the views that show it and hears
 * their clicks, downloads and video events. The network's loader fills it (see NativeAdData); the
 * templates read it and hand their views back.
 */
public class NativeAdHandle {
    public static final int PRELOADED = 0;
    public static final int LOADED = 1;
    public static final int STARTED = 2;
    public static final int SHOW = 3;
    public static final int CLOSE = 4;
    public static final int CLOSED = 5;
    public static final int FAIL = 6;
    public static final int FAILED = 7;
    public static final int ERROR = 8;
    public static final int EXPIRED = 9;

    /** Registers the ad's own container with the network (template ads). */
    public interface AdRegisterListener {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Registers the views a template bound through a ViewBinder with the network. */
    public interface RegisterViewListener {
        void registerAd(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Hears the clicks that a template reports on a part of the ad. */
    public interface RegisterViewClickListener {
        void onClick(Enum<?> part, View view);

        enum Target { PRIMARY, SECONDARY, TERTIARY }

        enum ViewPart { TITLE, ADVERTISER, BODY }

        enum Position { FIRST, SECOND, THIRD }

        enum ClickArea { CALL_TO_ACTION, TITLE, IMAGE }

        enum Type { CLICK }

        enum ACTION { CLICK }

        enum ClickType { NORMAL }
    }

    public interface Click {
        enum Target { CLOSE, MEDIA, LOGO }
    }

    public interface MediaListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onProgressUpdate(long current, long duration);

        void onError(int code, String message);
    }

    /** Hears the download of an app that the ad offers; each network's loader calls the forms it has. */
    public interface DownloadListener {
        default void onIdle() {
        }

        default void onUpdate() {
        }

        default void onStart() {
        }

        default void onDownloadStarted() {
        }

        default void onProgress(int progress) {
        }

        default void onDownloadProgress(int progress) {
        }

        default void onDownloadActive(int progress, String totalBytes) {
        }

        default void onPause() {
        }

        default void onDownloadPaused(int progress) {
        }

        default void onFinish(int downloadedSize, String fileName) {
        }

        default void onDownloadFinished() {
        }

        default void onDownloadFailed(int state, String desc) {
        }

        default void onInstalled() {
        }
    }

    protected final Context context;
    protected AdRequest mADParam;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected String mPackageName;
    protected String renderType;
    protected View mediaView;
    protected Bitmap mLogoBitmap;
    protected Bitmap mImageBitmap;
    protected String mAdLabel;
    protected Object data;
    protected HashMap extInfo = new HashMap();
    protected final List<String> mImageList = new ArrayList<>();
    protected AdRegisterListener mRegisterListener;
    protected RegisterViewListener mRegisterViewListener;
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected MediaListener mMediaListener;
    protected DownloadListener mDownloadListener;

    public NativeAdHandle(Context context, AdRequest param) {
        this.context = context;
        this.mADParam = param;
    }

    public AdRequest getRequest() {
        return mADParam;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public View getMediaView() {
        return mediaView;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    /** The first image of the ad, empty when it has none. */
    public String getMainImageUrl() {
        return mImageList.isEmpty() ? "" : mImageList.get(0);
    }

    /** The network's logo. */
    public Bitmap getLogo() {
        return mLogoBitmap;
    }

    /** The ad's main image, once a template has loaded it. */
    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.mImageBitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public Bitmap getCoverBitmap() {
        return mImageBitmap;
    }

    public String getName() {
        return getTitle();
    }

    public String getSubtitle() {
        return getDesc();
    }

    public String getContent() {
        return getDesc();
    }

    public String getDescription() {
        return getDesc();
    }

    public String getCallToAction() {
        return getButtonText();
    }

    /** The icon the network sent (kept as the logo bitmap). */
    public Bitmap getIcon() {
        return mLogoBitmap;
    }

    public Bitmap getMediaBitmap() {
        return mImageBitmap;
    }

    /** A value the network sent with the ad, empty when it sent none. */
    public String getExtra(String key) {
        Object value = extInfo == null ? null : extInfo.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The render type as a number (0 when it is none). */
    public int getShowType() {
        try {
            return Integer.parseInt(renderType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getLabel() {
        return getTitle();
    }

    public String getDetail() {
        return getDesc();
    }

    public String getCtaText() {
        return getButtonText();
    }

    /** Who offers the ad: the advertised app's package. */
    public String getSource() {
        return mPackageName;
    }

    public String getBadgeText() {
        return getAdLabel();
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getBackgroundBitmap() {
        return mImageBitmap;
    }

    public String getInfoTitle() {
        return getTitle();
    }

    public String getInfoContent() {
        return getDesc();
    }

    public String getNativeAdTitle() {
        return getTitle();
    }

    public String getNativeAdContent() {
        return getDesc();
    }

    public String getNativeAdButton() {
        return getButtonText();
    }

    public String getNativeAdAdvertiser() {
        return getSource();
    }

    public String getNativeAdImageUrl() {
        return getIconUrl();
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    /** The box ad's material (its url, the material itself and its type), as the network sent it with the ad. */
    public String getMaterialUrl() {
        return getExtra("materialUrl");
    }

    public Object getMaterial() {
        return extInfo == null ? null : extInfo.get("material");
    }

    public String getMaterialType() {
        return getExtra("materialType");
    }

    public String getAdTitle() {
        return getTitle();
    }

    /** The ad's image, when it is loaded already. */
    public Bitmap getAdImageView() {
        return mImageBitmap;
    }

    /** The "ad" label text that the network asks to show, when it gives one. */
    public String getAdLabel() {
        return mAdLabel;
    }

    public void setMediaListener(MediaListener listener) {
        this.mMediaListener = listener;
    }

    public void addDownloadListener(DownloadListener listener) {
        this.mDownloadListener = listener;
    }

    /** A template hands the views it bound; the network's loader registers them. */
    public void bindViews(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(viewBinder, clickViews, layoutParams);
        }
    }

    /** A template hands its container; the network's loader registers it. */
    public void attachToGroup(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams layoutParams) {
        if (mRegisterListener != null) {
            FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) layoutParams
                    : new FrameLayout.LayoutParams(layoutParams == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams);
            mRegisterListener.registerAd(container, clickViews, params);
        }
    }

    /** A template reports a click on a part of the ad. */
    public void bindClick(Enum<?> part, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(part, view);
        }
    }

    public void performClick(Enum<?> part, View view) {
        bindClick(part, view);
    }

    public void trackClick(Enum<?> part, View view) {
        bindClick(part, view);
    }

    public void reportClick(Enum<?> part, View view) {
        bindClick(part, view);
    }

    public void handleAction(Enum<?> part, View view) {
        bindClick(part, view);
    }

    public void destroy() {
        mRegisterListener = null;
        mRegisterViewListener = null;
        mRegisterViewClickListener = null;
        mMediaListener = null;
        mDownloadListener = null;
        mediaView = null;
    }
}
