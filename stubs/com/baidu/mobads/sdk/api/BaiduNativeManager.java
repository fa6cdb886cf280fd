// Stands in for the Baidu mobads SDK class com.baidu.mobads.sdk.api.BaiduNativeManager: loads feed and express ads, handing back one plain ad each; only a test's own call makes the next load fail.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        if (BaiduAd.takeFailure()) {
            listener.onNoAd(3040, "no ad", null);
            return;
        }
        // Answers at once, on the calling thread, with exactly one ad titled by the placement id,
        // whereas the real SDK answers only after its ad request returns.
        listener.onNativeLoad(Collections.singletonList(new NativeResponse(adPlaceId)));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        if (BaiduAd.takeFailure()) {
            listener.onNoAd(3040, "no ad", null);
            return;
        }
        listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
    }
}
