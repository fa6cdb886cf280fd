// Stands in for the Baidu mobads SDK class com.baidu.mobads.sdk.api.NativeResponse: a plain self-rendered feed ad; registering its views reports the exposure, a click on a registered view reports the click.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public class NativeResponse extends BaiduAd {
    private final String adPlaceId;

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }

    NativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /**
     * The title and description both give the placement id instead of ad text from the server.
     */
    public String getTitle() {
        return adPlaceId;
    }

    public String getDesc() {
        return adPlaceId;
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return null;
    }

    public String getVideoUrl() {
        return "";
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    public View renderShakeView(int width, int height, AdShakeViewListener listener) {
        return null;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        // Exposure is reported as soon as the views are registered, not when the ad actually
        // becomes visible on screen.
        listener.onADExposed();
    }
}
