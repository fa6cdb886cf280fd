/*
 * Holds the push state for one ad: it prefetches a candidate template, builds a widget presenter
 * from it, and later shows that widget on the main thread. The task is itself the Runnable posted
 * to a shared main-looper Handler. run waits for any showing popup to be dismissed, then tryPush
 * rechecks AdPushManager.canPush before showing. Attempts come from onAdUpdated after the ad's
 * configured delay or from scheduleRetry after a short interval. A static loading flag limits
 * prefetching to one request across tasks, and pushed keeps a task from showing twice.
 */
package com.kwad.components.ad.push;

import app.codec.strings.text.impl.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.popup.manager.PopupDismissListener;
import com.kwad.components.core.popup.manager.PopupShowManager;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.TemplateWrapper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferenceUtils;
import com.text.codec.impl.TextDecoder;

import java.util.List;

public final class AdPushTask implements Runnable {
    /**
     * The what codes tag posted messages so scheduleRetry can test whether a first attempt is
     * still pending.
     */
    private static final int MSG_WHAT_TRY_PUSH = 1000001;
    private static final int MSG_WHAT_RETRY_PUSH = 1000002;
    private static final int WINDOW_CHECK_RETRY_INTERVAL_MS = 500;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // shared by all tasks: only one push ad request runs at a time
    private static volatile boolean loading;
    private final AdTemplate adTemplate;
    /**
     * Delay in milliseconds read from the ad info at construction, used as the wait before the
     * first attempt.
     */
    private final long pushValue;
    private boolean pushed = false;

    /**
     * Stays null until a prefetch yields a template with push content; tryPush does nothing while
     * it is null.
     */
    @Nullable
    private RewardIconPresenter pushWindow;

    public AdPushTask(@NonNull com.kwad.components.core.internal.api.InternalAdApi ad) {
        adTemplate = ad.getAdTemplate();
        pushValue = AdInfoUtils.getAdPushShowAfterTimeMs(AdTemplateUtils.getAdInfo(adTemplate));
        Logger2.d(TextDecoder.decode(new byte[]{}, 87),
                StringDecoder.decode(new byte[]{}, 151) + adTemplate.hashCode()
                        + StringDecoder.decode(new byte[]{}, 218) + pushValue);
    }

    @MainThread
    private void tryPush() {
        // Returning before loading is cleared and pushed is set lets a later retry try again.
        if (!AdPushManager.getInstance().canPush()) {
            Logger2.d(TextDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 63));
            return;
        }
        // loading is cleared only here once canPush passes, or on a failed or empty prefetch, so a
        // successful prefetch blocks other tasks' requests until then.
        loading = false;
        if (pushed) {
            return;
        }

        if (pushWindow == null) {
            return;
        }

        if (pushWindow.canShow()) {
            // Set before show, so another queued message for this task returns early instead of
            // showing twice.
            pushed = true;
            pushWindow.show(new com.kwad.components.ad.widget.listener.WidgetShowListener() {
                @Override
                public final void onShow() {
                    PreferenceUtils.setLastAdPushShowTime(System.currentTimeMillis());
                    AdPushRecorder.getInstance().onPushShown();
                }

                @Override
                public final void onDismiss() {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 173), TextDecoder.decode(new byte[]{}, 109));
                    AdPushRecorder.getInstance().onPushDismissed();
                    // Once out of the manager's list, later updatePushState calls no longer reach
                    // this task.
                    AdPushManager.getInstance().removeTask(AdPushTask.this);
                }
            });
        }
    }

    public final void onAdUpdated(com.kwad.components.core.internal.api.InternalAdApi ad) {
        final AdTemplate newAdTemplate = ad.getAdTemplate();
        // Template equality lets only the task created from this ad respond; other tasks log and
        // return.
        if (!newAdTemplate.equals(adTemplate)) {
            Logger2.d(TextDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 44));
            return;
        }
        Logger2.d(TextDecoder.decode(new byte[]{}, 39),
                StringDecoder.decode(new byte[]{}, 186) + pushValue
                        + StringDecoder.decode(new byte[]{}, 19) + newAdTemplate.hashCode());
        if (ad.supportPushAd()) {
            // Example: with pushValue 3000 the message is handled about three seconds later,
            // invoking run on the main thread.
            sendDelayed(MSG_WHAT_TRY_PUSH, this, pushValue);
        }
    }

    public final void requestAds() {
        Logger2.w(TextDecoder.decode(new byte[]{}, 167), TextDecoder.decode(new byte[]{}, 35) + loading);
        // Another request is pending, so this task skips prefetching and its presenter stays null.
        if (loading) {
            return;
        }

        // Without a scene there is nothing to prefetch against; loading is left unchanged.
        if (adTemplate.mAdScene == null) {
            return;
        }

        loading = true;
        AdPrefetcher.prefetchOm(adTemplate.mAdScene, new AdPrefetcher.PrefetchCallback() {
            @Override
            public void onRequestResult(int count) {

            }

            @Override
            public void onTemplatesLoaded(@Nullable List<TemplateWrapper> list) {
                Logger2.d(TextDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 246) + list);
                if (list != null && list.size() > 0) {
                    // Only the first returned template is considered.
                    final AdTemplate firstTemplate = list.get(0).getAdTemplate();

                    // A template without push content releases loading so another task can
                    // request.
                    if (!AdInfoUtils.hasPushTkTemplate(AdTemplateUtils.getAdInfo(firstTemplate))) {
                        loading = false;
                        Logger2.d(TextDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 35));
                        return;
                    }

                    Logger2.d(StringDecoder.decode(new byte[]{}, 204), TextDecoder.decode(new byte[]{}, 250));
                    final Context context = ServiceProvider.getContext();

                    pushWindow = new RewardIconPresenter(context, firstTemplate);
                } else {
                    loading = false;
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 27) + msg);
                loading = false;
            }
        });
    }

    public final void scheduleRetry() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 254));
        // hasMessages checks any message with this code on the shared handler, so a pending first
        // attempt of any task suppresses this retry.
        if (!mainHandler.hasMessages(MSG_WHAT_TRY_PUSH)) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 161));
            // Example: the retry runs about 500 ms later through run.
            sendDelayed(MSG_WHAT_RETRY_PUSH, this, WINDOW_CHECK_RETRY_INTERVAL_MS);
        }
    }

    @Override
    public final void run() {
        // Defers while another popup is showing; the listener removes itself so it fires only
        // once.
        if (PopupShowManager.getInstance().isShowing()) {
            PopupShowManager.getInstance().addDismissListener(new PopupDismissListener() {
                @Override
                public final void onDismissed() {
                    PopupShowManager.getInstance().removeDismissListener(this);
                    tryPush();
                }
            });
            return;
        }

        tryPush();
    }

    private static void sendDelayed(int what, Runnable target, long delay) {
        final Handler handler = mainHandler;
        // A message obtained with a Runnable makes the handler call run directly; what is set only
        // for hasMessages lookups.
        final Message message = Message.obtain(handler, target);
        message.what = what;
        handler.sendMessageDelayed(message, delay);
    }
}
