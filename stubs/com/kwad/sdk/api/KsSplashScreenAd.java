// Stand-in for the ad SDK's com.kwad.sdk.api.KsSplashScreenAd: its view is a plain placeholder; once shown, it
// reports shown, then the end of the splash.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KsSplashScreenAd extends KsBidAd {

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = new View(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
                listener.onAdShowEnd();
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
