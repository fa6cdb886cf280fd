/*
 * Times the stages of one network request with SystemClock.elapsedRealtime and gathers them into a
 * single NetworkStats object. That object also holds the URL, host, HTTP code, carrier, network
 * type, current IP and the DirectIpSelector latencies. Callers drive it through the ReportBuilder
 * methods, each returning the same instance so calls can be chained, in the order of the request:
 * start, header wait, header end, response start, connect time, body start and body end, then
 * report. Each interval is computed only when the earlier mark it depends on is set, meaning it is
 * not -1. report skips ignored URLs and sends a reduced NetworkReport for any non-200 code. It
 * passes the full stats to the NetworkReportListener only when the total time lies between 0 and
 * 30000 ms.
 */
package com.kwad.sdk.core.network.report;

import app.codec.strings.text.StringDecoder;
import com.kwad.sdk.utils.ThrowableUtils;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.NetworkReport;
import com.kwad.sdk.core.network.NetworkReportListener;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.ip.direct.DirectIpSelector;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.text.codec.TextDecoder;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Random;

/**
 * The timing marks are instance fields, so an instance follows one request; reusing it would
 * measure from the old marks.
 */
public final class NetworkReporter implements ReportBuilder {

    private static String tag = "";
    /**
     * Shared by all instances, and replaced with a new value in [0.0, 1.0) each time an instance
     * is built.
     */
    public static double randomFactor = 1.0;
    private static volatile boolean sampled;
    /**
     * Gates every call to log; reportError and setHost write through Logger directly and ignore
     * it.
     */
    private static boolean debugEnabled = true;

    /**
     * -1 means unset; headerEnd sets it and connectTime reads it.
     */
    private long headerEndTime = -1L;

    /**
     * Set by responseStart; both connectTime and bodyStart need it before they compute anything.
     */
    private long responseStartTime = -1L;

    /**
     * Set by bodyStart; bodyEnd measures the read time from it.
     */
    private long bodyStartTime = -1L;

    private NetworkStats stats = new NetworkStats();

    public NetworkReporter() {
        // Overwrites the static value, so the last constructed instance decides it for all of
        // them.
        randomFactor = new Random().nextDouble();
    }

    private static boolean isLongEnough(long t) {
        // The 50 ms bound is inclusive: a read of 49 ms is short, a read of 50 ms is kept.
        return t >= 50L;
    }

    private static boolean isSet(long t) {
        // -1 is the sentinel for a mark that was never recorded.
        return t != -1L;
    }

    // A successful request with a very short body read time gets no body read time
    private void dropShortBodyTime() {
        NetworkStats networkStats = this.stats;
        // Status 1 is what markSucceeded stores, so a body read of 30 ms on a successful request
        // becomes -1, while one of 50 ms stays.
        if (networkStats != null && networkStats.status == 1 && !isLongEnough(networkStats.bodyReadTime)) {
            this.stats.bodyReadTime = -1L;
        }
    }

    private static NetworkReport toNetworkReport(NetworkStats networkStats) {
        // Only identity and error fields are copied; no timing value reaches the error report.
        NetworkReport networkReport = new NetworkReport();
        networkReport.errorMsg = networkStats.errorMsg;
        networkReport.host = networkStats.host;
        networkReport.httpCode = networkStats.httpCode;
        networkReport.networkType = ((NetworkReport) networkStats).networkType;
        networkReport.url = networkStats.url;
        networkReport.flagged = networkStats.flagged;
        return networkReport;
    }

    private static boolean isIgnoredUrl(@NonNull NetworkReport networkReport) {
        // A null or empty URL counts as ignored, so report sends nothing for it.
        if (TextUtils.isEmpty(networkReport.url)) {
            return true;
        }
        // Lowercased so the substring checks are case-insensitive; a match on any one of the three
        // ignores the URL.
        String lowerCase = networkReport.url.toLowerCase();
        return lowerCase.contains(TextDecoder.decode(new byte[]{}, 96))
                || lowerCase.contains(TextDecoder.decode(new byte[]{}, 247))
                || lowerCase.contains(StringDecoder.decode(new byte[]{}, 114));
    }

    private NetworkReporter start() {
        // startTime is the base for header wait, header end and total time; if it is never set,
        // all three stay unset.
        this.stats.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    private NetworkReporter responseStart() {
        this.responseStartTime = SystemClock.elapsedRealtime();
        log(new StringBuilder(StringDecoder.decode(new byte[]{}, 179)).append(this.responseStartTime).toString());
        return this;
    }

    private NetworkReporter connectTime() {
        // Example: header end at 1200 and response start at 1350 give a connect time of 150; if
        // either mark is missing, nothing is written.
        if (isSet(this.headerEndTime) && isSet(this.responseStartTime)) {
            this.stats.connectTime = this.responseStartTime - this.headerEndTime;
            log(new StringBuilder(TextDecoder.decode(new byte[]{}, 127)).append(this.stats.connectTime).toString());
        }
        return this;
    }

    private NetworkReporter headerEnd() {
        // Example: start 1000, wait recorded at 1080 (waitTime 80), header end at 1200, giving
        // headerTime 200 and headerReceiveTime 120; recordHeaderWait must come first for the
        // second value.
        if (isSet(this.stats.startTime)) {
            this.headerEndTime = SystemClock.elapsedRealtime();
            this.stats.headerTime = this.headerEndTime - this.stats.startTime;
            if (isSet(this.stats.waitTime)) {
                this.stats.headerReceiveTime = this.stats.headerTime - this.stats.waitTime;
            }
            log(new StringBuilder(TextDecoder.decode(new byte[]{}, 79)).append(this.stats.headerTime).toString());
            log(new StringBuilder(StringDecoder.decode(new byte[]{}, 149)).append(this.stats.headerReceiveTime).toString());
        }
        return this;
    }

    private NetworkReporter bodyStart() {
        // bodyWaitTime runs from response start to body start, so recordResponseStart must be
        // called first.
        if (isSet(this.responseStartTime)) {
            this.bodyStartTime = SystemClock.elapsedRealtime();
            this.stats.bodyWaitTime = this.bodyStartTime - this.responseStartTime;
            log(new StringBuilder(TextDecoder.decode(new byte[]{}, 70)).append(this.stats.bodyWaitTime).toString());
        }
        return this;
    }

    private NetworkReporter bodyEnd() {
        if (isSet(this.bodyStartTime)) {
            // The read time is measured first and may then be cleared to -1 by dropShortBodyTime.
            this.stats.bodyReadTime = SystemClock.elapsedRealtime() - this.bodyStartTime;
            dropShortBodyTime();
            log(new StringBuilder(StringDecoder.decode(new byte[]{}, 211)).append(this.stats.bodyReadTime).toString());
        }
        return this;
    }

    private NetworkReporter fillLatencies() {
        // Latencies are read at the moment of the call and narrowed to int.
        this.stats.recommendLatency = (int) DirectIpSelector.getRecommendLatency();
        this.stats.backupLatency = (int) DirectIpSelector.getBackUpLatency();
        this.stats.otherLatency = (int) DirectIpSelector.getOtherLatency();
        return this;
    }

    private void reportError() {
        NetworkReport networkReport = toNetworkReport(this.stats);
        // With no listener registered the report is only logged, not delivered.
        NetworkReportListener networkReportListener = ServiceProvider.get(NetworkReportListener.class);
        if (networkReportListener != null) {
            networkReportListener.onReport(networkReport);
        }
        Logger.d(StringDecoder.decode(new byte[]{}, 6),
                new StringBuilder(TextDecoder.decode(new byte[]{}, 153)).append(networkReport.toJson().toString()).toString());
    }

    @Override
    public final ReportBuilder startTiming() {
        return start();
    }

    @Override
    public final ReportBuilder recordResponseStart() {
        return responseStart();
    }

    @Override
    public final ReportBuilder recordConnectTime() {
        return connectTime();
    }

    @Override
    public final ReportBuilder recordHeaderEnd() {
        return headerEnd();
    }

    @Override
    public final ReportBuilder recordHeaderWait() {
        // Measured from start; headerEnd subtracts it to get headerReceiveTime.
        if (isSet(this.stats.startTime)) {
            this.stats.waitTime = SystemClock.elapsedRealtime() - this.stats.startTime;
            log(new StringBuilder(StringDecoder.decode(new byte[]{}, 240)).append(this.stats.waitTime).toString());
        }
        return this;
    }

    @Override
    public final ReportBuilder recordBodyStart() {
        return bodyStart();
    }

    @Override
    public final ReportBuilder recordBodyEnd() {
        return bodyEnd();
    }

    @Override
    public final ReportBuilder recordDuration(long duration) {
        return setDuration(duration);
    }

    @Override
    public final ReportBuilder recordHttpCode(int httpCode) {
        return setHttpCode(httpCode);
    }

    // The status is always set to 1, whatever is passed in
    @Override
    public final ReportBuilder markSucceeded(int code) {
        return setStatus(1);
    }

    @Override
    public final ReportBuilder recordResult(int result) {
        return setResult(result);
    }

    @Override
    public final ReportBuilder recordFlag(int flag) {
        NetworkStats networkStats = this.stats;
        // Any nonzero flag sets flagged to 1; a later call with 0 changes flag but leaves flagged
        // at 1.
        networkStats.flag = flag;
        if (flag != 0) {
            networkStats.flagged = 1;
        }
        return this;
    }

    @Override
    public final ReportBuilder recordUrl(String url) {
        return setUrl(url);
    }

    @Override
    public final ReportBuilder recordHost(String str) {
        return setHost(str);
    }

    @Override
    public final ReportBuilder recordErrorMsg(String str) {
        return setErrorMsg(str);
    }

    @Override
    public final ReportBuilder recordNetworkType(String str) {
        return setNetworkType(str);
    }

    @Override
    public final ReportBuilder recordCarrier(String str) {
        return setCarrier(str);
    }

    private NetworkReporter setTotalTime(long totalTime) {
        this.stats.totalTime = totalTime;
        log(new StringBuilder(StringDecoder.decode(new byte[]{}, 253)).append(totalTime).toString());
        return this;
    }

    private NetworkReporter setDuration(long duration) {
        this.stats.duration = duration;
        log(new StringBuilder(TextDecoder.decode(new byte[]{}, 126)).append(duration).toString());
        return this;
    }

    private NetworkReporter setHttpCode(int httpCode) {
        this.stats.httpCode = httpCode;
        log(new StringBuilder(TextDecoder.decode(new byte[]{}, 243)).append(httpCode).toString());
        return this;
    }

    private NetworkReporter setStatus(int status) {
        this.stats.status = status;
        log(new StringBuilder(StringDecoder.decode(new byte[]{}, 104)).append(status).toString());
        return this;
    }

    private NetworkReporter setResult(int result) {
        this.stats.result = result;
        log(new StringBuilder(TextDecoder.decode(new byte[]{}, 200)).append(result).toString());
        return this;
    }

    private NetworkReporter setUrl(String url) {
        // An empty URL is ignored and any earlier URL is kept.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        // The full URL is stored; the split below shortens only the copy that is logged.
        this.stats.url = url;
        if (url.contains(TextDecoder.decode(new byte[]{}, 251))) {
            String[] parts = url.split(StringDecoder.decode(new byte[]{}, 75));
            if (parts.length > 0) {
                url = parts[0];
            }
        }
        if (!TextUtils.isEmpty(url)) {
            log(new StringBuilder(TextDecoder.decode(new byte[]{}, 49)).append(url).toString());
        }
        return this;
    }

    private NetworkReporter setHost(String str) {
        try {
            // If parsing throws, the stack trace is logged and host keeps its earlier value.
            Uri uri = Uri.parse(str);
            this.stats.host = uri.getHost();
            log(new StringBuilder(TextDecoder.decode(new byte[]{}, 31)).append(this.stats.host).toString());
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(new byte[]{}, 42), ThrowableUtils.stackTraceOf(e));
        }
        return this;
    }

    private NetworkReporter setErrorMsg(String errorMsg) {
        ((CommercialInfo) this.stats).errorMsg = errorMsg;
        log(errorMsg);
        return this;
    }

    private NetworkReporter setNetworkType(String networkType) {
        ((NetworkReport) this.stats).networkType = networkType;
        log(new StringBuilder(StringDecoder.decode(new byte[]{}, 178)).append(networkType).toString());
        // Setting the network type also records the current IP and latencies, so they describe the
        // same moment.
        setIpAddress(DirectIpSelector.getCurrentIp());
        fillLatencies();
        return this;
    }

    private NetworkReporter setCarrier(String carrier) {
        this.stats.carrier = carrier;
        log(new StringBuilder(TextDecoder.decode(new byte[]{}, 187)).append(carrier).toString());
        return this;
    }

    private NetworkReporter setIpAddress(String ipAddress) {
        this.stats.ipAddress = ipAddress;
        return this;
    }

    @Override
    public final void report() {
        // The URL filter runs before the HTTP code check, so ignored URLs produce neither kind of
        // report.
        if (isIgnoredUrl(this.stats)) {
            return;
        }
        // Any code other than 200 takes the error path, including one that was never recorded; no
        // total time is computed then.
        if (this.stats.httpCode != 200) {
            reportError();
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long totalTime;
        // Example: start 1000 and now 4000 give 3000, which is sent; 31000 would be stored but not
        // sent; with no start the value is -1 and nothing is sent.
        if (isSet(this.stats.startTime)) {
            totalTime = elapsedRealtime - this.stats.startTime;
        } else {
            totalTime = -1L;
        }
        setTotalTime(totalTime);
        if (totalTime <= 30000L && totalTime > -1L) {
            NetworkReportListener networkReportListener = ServiceProvider.get(NetworkReportListener.class);
            if (networkReportListener != null) {
                networkReportListener.onReport(this.stats);
            }
            log(new StringBuilder(StringDecoder.decode(new byte[]{}, 91)).append(this.stats.toString()).toString());
        }
    }

    private static void log(String log) {
        // With debugEnabled false every message is dropped, but the string passed in is still
        // built by the caller.
        if (debugEnabled) {
            Logger.d(TextDecoder.decode(new byte[]{}, 98), log);
        }
    }
}
