// Stand-in for the state that the SDK's splash presenters share (this repository lacks it): the ad shown, the page's root view, its
// video, timer and page listeners. The SDK's click handling and the host's splash callbacks aren't joined here.
package com.kwad.components.ad.splashscreen;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.core.page.PageListener;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SplashContext extends com.kwad.sdk.mvp.a {
    public long Dp;
    public final ShakeGate Da = new ShakeGate();
    public com.kwad.components.core.download.apk.ApkDownloadHelper mApkDownloadHelper;
    public final List<g> interactionListeners = new CopyOnWriteArrayList<>();
    public View mRootContainer;
    public VideoPlayer videoPlayer;
    public final TimerHelper mTimerHelper = new TimerHelper();
    public final PageHelper pageHelper = new PageHelper();

    public interface VideoPlayer {
        long getCurrentPosition();
    }

    // Time since the splash page began.
    public static class TimerHelper {
        private final long start = SystemClock.elapsedRealtime();

        public long getTime() {
            return SystemClock.elapsedRealtime() - start;
        }
    }

    // The listeners of the page's resume and leave.
    public static class PageHelper {
        public final List<PageListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(PageListener listener) {
            listeners.add(listener);
        }

        public void removeListener(PageListener listener) {
            listeners.remove(listener);
        }
    }

    // Whether a shake may act now: only while the page is in front.
    public static class ShakeGate {
        public volatile boolean pageResumed = true;

        public boolean vy() {
            return pageResumed;
        }
    }

    public void a(g listener) {
        if (listener != null) {
            interactionListeners.add(listener);
        }
    }

    public void b(g listener) {
        interactionListeners.remove(listener);
    }

    public void handleAdClick(int type, Context context, int itemType, int area) {
    }

    public void onSkipped() {
    }

    public void updateCountdown(int second) {
    }

    public void finishSplash() {
    }
}
