/*
 * Bridge handler that counts down seconds for an interstitial ad and sends each remaining value to
 * a web callback. fromTemplate decides whether a countdown applies and in which mode. start arms a
 * ticker on the UI thread that dispatches the current value, decrements it, and reschedules itself
 * every second. If start comes before bind has supplied the callback, it is deferred and replayed
 * inside bind.
 */
package com.kwad.components.ad.interstitial.autoclose;

import app.codec.strings.cipher.impl.StringCipher;
import app.util3.AppUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.helper.InterstitialHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.ExceptionUtils;
import com.text.codec.core.StringDecoder;

public final class AutoCloseController implements BridgeHandler {
    /**
     * Mode values are sent in each CloseResult and passed to the listener when the count hits
     * zero.
     */
    public static int MODE_COUNTDOWN = 2;
    public static int MODE_AUTO_CLOSE = 1;
    private ResponseCallback callback;
    private int mode;
    private CountdownListener listener;
    private CountdownTicker ticker = new CountdownTicker();
    private int seconds;
    // Start requested before the callback was bound; run once it arrives
    private @Nullable Runnable pendingStart = null;

    /**
     * Created only through fromTemplate.
     */
    private AutoCloseController(int mode, int seconds) {
        this.mode = mode;
        this.seconds = seconds;
    }

    /**
     * Negative values and a missing callback are dropped. The listener fires only on zero, before
     * that final result is sent.
     */
    private void dispatchResult(int remaining) {
        com.kwad.sdk.core.log.Logger2.d(StringCipher.decode(new byte[]{}, 203), StringCipher.decode(new byte[]{}, 84) + remaining +
                StringCipher.decode(new byte[]{}, 155) + callback);

        if (remaining < 0) {
            return;
        }

        if (callback == null) {
            return;
        }

        if (listener != null && remaining == 0) {
            listener.onTick(mode);
        }

        CloseResult result = new CloseResult();
        result.remaining = remaining;
        result.mode = mode;

        if (callback != null) {
            callback.onResponse(result);
        }
    }

    /**
     * Returns null for video material, and for non-playable ads whose autoCloseTime is not
     * positive. Playable ads always get a countdown.
     */
    public static @Nullable AutoCloseController fromTemplate(AdTemplate template) {
        AdInfo ad = AdTemplateUtils.getAdInfo(template);

        if (AdInfoUtils.isVideoMaterial(ad)) {
            return null;
        }

        if (AdInfoUtils.isPlayableEnabled(ad)) {
            int seconds = computeCloseTime(ad);
            return new AutoCloseController(MODE_COUNTDOWN, seconds);
        } else{
            int autoCloseTime = ad.adInsertScreenInfo.autoCloseTime;
            if (autoCloseTime > 0) {
                return new AutoCloseController(MODE_AUTO_CLOSE, autoCloseTime);
            }
        }

        return null;
    }

    public static void dispatchCount(AutoCloseController controller, int remaining) {
        controller.dispatchResult(remaining);
    }

    /**
     * Falls back to 60 when the helper gives none, and is capped by a positive autoCloseTime. For
     * example, helper 0 with autoClose 15 gives 15, and helper 30 with autoClose 0 gives 30.
     */
    private static int computeCloseTime(AdInfo ad) {
        int seconds = InterstitialHelper.getCountdownSeconds(ad);
        if (seconds <= 0) {
            seconds = 60;
        }

        int autoCloseTime = ad.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            seconds = Math.min(seconds, autoCloseTime);
        }

        return seconds;
    }

    /**
     * Each effective call resets the count to seconds and posts the ticker again.
     */
    public void start() {
        com.kwad.sdk.core.log.Logger2.d(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 248) + callback);
        if (callback == null) {
            pendingStart = new Runnable() {
                @Override
                public void run() {
                    start();
                }
            };
            return;
        }

        ticker.setRemaining(seconds);
        ExceptionUtils.runOnUiThread(ticker);
    }

    /**
     * The ticker keeps polling each second without counting down. resume continues from the same
     * remaining value.
     */
    public void pause() {
        ticker.setPaused(true);
    }

    public void resume() {
        ticker.setPaused(false);
    }

    @Override
    public @NonNull String getKey() {
        return StringDecoder.decode(new byte[]{}, 130);
    }

    /**
     * Later ticks still count down to -1, but nothing reaches the web side or the listener.
     */
    @Override
    public void onDestroy() {
        callback = null;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Replays a deferred start only after the callback is stored, so the replayed start does not
     * defer again.
     */
    @Override
    public void bind(String functionName, @NonNull ResponseCallback callback) {
        this.callback = callback;
        if (pendingStart != null) {
            pendingStart.run();
            pendingStart = null;
        }
    }

    public interface CountdownListener {
        void onTick(int closeType);
    }

    @KsJson
    public static class CloseResult extends JsonModel {
        public int remaining;
        public int mode;
    }

    /**
     * Starting from 3, it dispatches 3, 2, 1 and 0 one second apart. At -1 it stops rescheduling.
     * A run before setRemaining does nothing, since the count starts at -1.
     */
    public final class CountdownTicker implements Runnable {
        private int remaining = -1;
        private boolean paused = false;

        private CountdownTicker() {
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        @Override
        public void run() {
            String tag = StringCipher.decode(new byte[]{}, 123);
            AppUtils.logIntAppend(new StringBuilder(StringDecoder.decode(new byte[]{}, 40)).
                    append(paused).append(StringCipher.decode(new byte[]{}, 153)), remaining, tag);
            // While paused, keep re-checking every second without counting down
            if (paused) {
                ExceptionUtils.runOnUiThreadDelayed(this, null, 1000L);
                return;
            }

            if (remaining < 0) {
                return;
            }

            // Dispatching before decrementing means the configured seconds value itself is the
            // first one sent.
            AutoCloseController.this.dispatchCount(AutoCloseController.this, remaining);
            remaining--;
            ExceptionUtils.runOnUiThreadDelayed(this, null, 1000L);
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }
    }
}
