/*
 * Receives lifecycle notifications from a LifecycleWatcher for one ad event and turns each into a
 * report. Every notification queues a ReportRunnable on ThreadPool with the argument 5. onResume
 * and onVisibilityChanged may also send a link event through AdDownloadHelper and write a boolean
 * to the shared AdStatsRecorder store. onResume also sends the time elapsed since startTime. The
 * finished field, set by the latest visibility change, blocks link events while it is true.
 */
package com.bytedance.sdk.openadsdk.core.report;

import codec.strings.runtime.table.secondary.SecondaryStringDecoder;

import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.core.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.stringcodec.runtime.text.StringDecoder;

public class ReportCallback implements LifecycleWatcher.Listener {
    public final StatsReporter reporter;

    public final boolean async;

    public final String eventTag;

    public final AdModel ad;

    public final long startTime;

    /**
     * Mirrors the last visible value passed to onVisibilityChanged; while it is true, sendIfNeeded
     * does nothing.
     */
    private boolean finished;

    public ReportCallback(StatsReporter reporter, boolean async, String eventTag, AdModel ad, long startTime) {
        this.reporter = reporter;
        this.async = async;
        this.eventTag = eventTag;
        this.ad = ad;
        this.startTime = startTime;

        this.finished = false;
    }

    private void sendIfNeeded(String eventTag) {
        if (ad == null || finished) {
            return;
        }

        final boolean isFormSend = ad.isFormSend();
        final AdLinkInfo linkInfo = ad.getLinkInfo();
        if (linkInfo == null) {
            return;
        }
        if (!linkInfo.isEnabled()) {
            return;
        }
        final int eventTagStatus = linkInfo.getType();
        // A link event goes out only when the ad is not a form send and the link type is 1 or 2;
        // any other type is skipped.
        if (!isFormSend && (eventTagStatus == 1 || eventTagStatus == 2)) {
            AdDownloadHelper.sendLinkEvent(ad, eventTag);
        }
    }

    @Override
    public void onResume() {
        runReport(false,
                StringDecoder.decode(new byte[]{}, 65));

        // Link events are sent only by callbacks built with async false, the value reportAsync
        // passes in as sendPlayEventImmediately.
        if (!async) {
            sendIfNeeded(eventTag);
        }

        AdStatsRecorder.getStore().putBoolean(
                SecondaryStringDecoder.decode(new byte[]{}, 19), true);

        // The elapsed milliseconds since reportAsync built this callback.
        AdEventReporter.sendLongEvent(
                ad,
                eventTag,
                SecondaryStringDecoder.decode(new byte[]{}, 102),
                System.currentTimeMillis() - startTime);
    }

    @Override
    public void onEvent(String event) {
        runReport(false, event);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Set before the checks below, so a visible change suppresses the link event here and on
        // later resumes until an invisible change resets it.
        finished = visible;

        runReport(visible,
                StringDecoder.decode(new byte[]{}, 180));

        if (!finished && !async) {
            sendIfNeeded(eventTag);
        }

        // Writes false under a key from StringDecoder, while onResume writes true under a key from
        // SecondaryStringDecoder.
        AdStatsRecorder.getStore().putBoolean(StringDecoder.decode(new byte[]{}, 8), false);
    }

    private void runReport(boolean isVisible, String event) {
        ThreadPool.execute(new ReportRunnable(this,
                SecondaryStringDecoder.decode(new byte[]{}, 189),
                isVisible, event),
        5);
    }
}
