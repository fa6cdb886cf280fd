/*
 * Extends NativeAdHandle with public accessors that read and write its inherited fields directly,
 * so each getter returns whatever the last setter stored. setAdView and setMediaView write the
 * same mediaView field. getAdInfo builds its AdInfo from the inherited request on first use and
 * then keeps it. The action handler and action listener are fields of this class that have getters
 * only.
 */
package app.ads.nativead2;

import app.ads.config.AdRequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * Mutable holder for one native ad's content and callbacks. The fields live in NativeAdHandle and are
 * set here without any checks.
 */
public class NativeAdData extends NativeAdHandle {
    /**
     * Passes the context and request to NativeAdHandle; getAdParam and getAdInfo later read the
     * request through the inherited mADParam field.
     */
    public NativeAdData(Context context, AdRequest param) {
        super(context, param);
    }

    @Override
    public String getButtonText() {
        return this.mButtonText;
    }

    @Override
    public View getMediaView() {
        return this.mediaView;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    /** Hears what is done with the ad once it is clicked; the network's loader may set one. */
    public interface ActionHandler {
        boolean isValid();

        void report(String event, String value);

        void release();
    }

    /**
     * There is no setter here, so this stays null until a subclass or same-package code assigns
     * it; callers of getActionHandler must allow for null.
     */
    protected ActionHandler actionHandler;

    public ActionHandler getActionHandler() {
        return this.actionHandler;
    }

    /** Handles a click on the ad for the network that loaded it. */
    public interface ActionListener {
        boolean isDownloadAd();

        void reportClick(String event, String value);

        void performClick();
    }

    /**
     * Like actionHandler, this is assigned only by subclasses or same-package code, so
     * getActionListener can return null.
     */
    protected ActionListener actionListener;

    public ActionListener getActionListener() {
        return this.actionListener;
    }

    protected AdInfo adInfo;

    /** The ad's own info, copied from the request the first time; its extras take the rendered size. */
    public AdInfo getAdInfo() {
        // Built once: the first call wraps mADParam in a new AdInfo, and later calls return that
        // same instance.
        if (this.adInfo == null) {
            this.adInfo = new AdInfo(this.mADParam);
        }
        return this.adInfo;
    }

    /**
     * Writes the same field as setMediaView, so whichever of the two runs last decides the media
     * view.
     */
    public void setAdView(View view) {
        this.mediaView = view;
    }

    public void setAdTag(String tag) {
        this.mAdLabel = tag;
    }

    public AdRequest getAdParam() {
        return this.mADParam;
    }
    /**
     * Returns the stored map itself, so changes a caller makes are seen by every other holder of
     * this object.
     */
    public HashMap getExtInfo() {
        return this.extInfo;
    }

    public void addImageList(List<String> list) {
        // Appends each URL of the given list to the inherited mImageList, whereas addImage appends
        // a single one.
        this.mImageList.addAll(list);
    }

    public void setRegisterListener(AdRegisterListener listener) {
        this.mRegisterListener = listener;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setRenderType(String para) {
        this.renderType = para;
    }

    public Object getData() {
        return this.data;
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    public void addImage(String imgurl) {
        this.mImageList.add(imgurl);
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public MediaListener getMediaListener() {
        return this.mMediaListener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public DownloadListener getDownloadListener() {
        return this.mDownloadListener;
    }

    @Override
    public String getDesc() {
        return this.mDesc;
    }

    public void setRegisterViewListener(RegisterViewListener listener) {
        this.mRegisterViewListener = listener;
    }

    public void setLogoBitmap(Bitmap iconBitmap) {
        this.mLogoBitmap = iconBitmap;
    }

    /**
     * The payload is untyped; getData hands it back as Object, so readers must cast it to the type
     * the writer stored.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setRegisterViewClickListener(RegisterViewClickListener listener) {
        this.mRegisterViewClickListener = listener;
    }
}
