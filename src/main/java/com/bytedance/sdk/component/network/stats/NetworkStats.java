/*
 * Collects network counters and durations as AtomicLong values plus a shared text log, and turns
 * them into a JSON report. Callers update counters through the AtomicLong objects the getters
 * return, or through recordBytes, which adds to the byte total and the request count together.
 * reset zeroes every counter but retryCount and empties the log buffer. toJson reads each value,
 * derives several ratios, and adds host, scheduler timing and executor details from the given
 * CacheHost. The getters return the live objects, so changes made through them are what reset and
 * toJson see.
 */
package com.bytedance.sdk.component.network.stats;

import app.codec.text.strings.decoder.StringDecoder;

import com.bytedance.sdk.component.ei.loader.TaskScheduler;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.eventlog.api.ResponseDetails;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 网络请求统计数据类
 * 保存一组计数器和一个日志缓冲区，可重置并导出为 JSON
 */
public class NetworkStats {
    /**
     * StringBuffer methods are synchronized, so threads can append to it concurrently; reset
     * clears it and toJson copies its text into the report.
     */
    private StringBuffer logBuffer = new StringBuffer();
    
    /**
     * Grown here only through recordBytes; toJson divides it by requestCount to give a per-request
     * average.
     */
    private AtomicLong totalBytes = new AtomicLong(0);
    
    private AtomicLong requestCount = new AtomicLong(0);
    
    private AtomicLong failureCount = new AtomicLong(0);
    
    private AtomicLong connectCount = new AtomicLong(0);
    
    private AtomicLong dnsDuration = new AtomicLong(0);
    
    private AtomicLong sslDuration = new AtomicLong(0);
    
    private AtomicLong connectDuration = new AtomicLong(0);
    
    private AtomicLong responseCount = new AtomicLong(0);
    
    private AtomicLong cacheHits = new AtomicLong(0);
    
    private AtomicLong sendCount = new AtomicLong(0);
    
    private AtomicLong readCount = new AtomicLong(0);
    
    private AtomicLong retryCount = new AtomicLong(0);
    
    private AtomicLong sendDuration = new AtomicLong(0);
    
    private AtomicLong receiveDuration = new AtomicLong(0);
    
    private AtomicLong pendingCount = new AtomicLong(0);
    
    private AtomicLong cacheMisses = new AtomicLong(0);
    
    private AtomicLong writeCount = new AtomicLong(0);
    
    private AtomicLong sendBytes = new AtomicLong(0);
    
    private AtomicLong ackCount = new AtomicLong(0);
    
    private AtomicLong activeCount = new AtomicLong(0);
    
    private AtomicLong dataSize = new AtomicLong(0);
    
    private AtomicLong waitTime = new AtomicLong(0);
    
    private AtomicLong closeCount = new AtomicLong(0);

    public AtomicLong getCacheHits() {
        return sendCount;
    }

    public AtomicLong getCacheMisses() {
        return cacheMisses;
    }

    public AtomicLong getActiveCount() {
        return pendingCount;
    }

    public AtomicLong getRetryCount() {
        return retryCount;
    }

    public AtomicLong getSslDuration() {
        return sslDuration;
    }

    public AtomicLong getConnectCount() {
        return connectCount;
    }

    public AtomicLong getAckCount() {
        return ackCount;
    }

    public AtomicLong getDnsDuration() {
        return dnsDuration;
    }

    public AtomicLong getSendBytes() {
        return sendBytes;
    }

    public AtomicLong getWriteCount() {
        return writeCount;
    }

    public AtomicLong getCacheHitsCount() {
        return cacheHits;
    }

    public AtomicLong getDataSize() {
        return dataSize;
    }

    public AtomicLong getTotalBytes() {
        return totalBytes;
    }

    public AtomicLong getFailureCount() {
        return failureCount;
    }

    public AtomicLong getConnectDuration() {
        return connectDuration;
    }

    public AtomicLong getPendingCount() {
        return activeCount;
    }

    public AtomicLong getWaitTime() {
        return waitTime;
    }

    public AtomicLong getReceiveDuration() {
        return receiveDuration;
    }

    public AtomicLong getSendDuration() {
        return sendDuration;
    }

    public AtomicLong getResponseCount() {
        return responseCount;
    }

    public AtomicLong getRequestCount() {
        return requestCount;
    }

    public AtomicLong getCloseCount() {
        return closeCount;
    }

    /**
     * Synchronized on this instance, as recordBytes is, so a reset never lands between that
     * method's two updates. retryCount is not among the counters set to zero here.
     */
    public synchronized void reset() {
        this.getFailureCount().set(0);
        this.getActiveCount().set(0);
        this.getCacheMisses().set(0);
        this.getReceiveDuration().set(0);
        this.getSendBytes().set(0);
        this.getWriteCount().set(0);
        this.getSendDuration().set(0);
        this.getReadCount().set(0);
        this.getConnectDuration().set(0);
        this.getTotalBytes().set(0);
        this.getDnsDuration().set(0);
        this.getCacheHitsCount().set(0);
        this.getSslDuration().set(0);
        this.getCacheHits().set(0);
        this.getConnectCount().set(0);
        this.getRequestCount().set(0);
        this.getResponseCount().set(0);
        this.getAckCount().set(0);
        this.getPendingCount().set(0);
        this.getDataSize().set(0);
        this.getWaitTime().set(0);
        this.getCloseCount().set(0);
        try {
            // The length check skips setLength when the buffer is already empty; any exception
            // from clearing is swallowed, so the counters above stay reset.
            if (logBuffer.length() != 0) {
                logBuffer.setLength(0);
            }
        } catch (Exception e) {

        }

    }

    public AtomicLong getReadCount() {
        return readCount;
    }

    public StringBuffer getLogBuffer() {
        return logBuffer;
    }

    /**
     * Adds the bytes and counts one request in a single locked step, keeping the pair consistent
     * for the average in toJson; a negative value lowers the total.
     */
    public synchronized void recordBytes(long bytes) {
        this.totalBytes.getAndAdd(bytes);
        this.requestCount.incrementAndGet();
    }

    /**
     * Reads each counter with its own get and without taking the instance lock. cachedFileBean
     * must be non-null: getHostInfo is called on it inside the try, so a null host ends filling at
     * that point, the exception is logged and the partly filled object is returned.
     */
    public JSONObject toJson(long wallTimeMs, CacheHost cachedFileBean) {
        JSONObject jsonInfo = new JSONObject();
        try {
            long requests = this.getRequestCount().get();
            // Average bytes per request as a float. A request count of zero is replaced by 1 so
            // the division never fails: 4096 bytes over 0 requests gives 4096.0, and over 4
            // requests gives 1024.0.
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 123), this.getTotalBytes().get() * 1.0f / (requests == 0 ? 1 : requests));
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 17), requests);
            long connects = this.getConnectCount().get();
            // Failures per connect, with the same zero-to-one guard on the divisor: 3 failures
            // over 12 connects gives 0.25.
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 47), this.getFailureCount().get() * 1.0f / (connects == 0 ? 1 : connects));
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 67), connects);
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 186), wallTimeMs);
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 7), this.retryCount.get());
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 80), this.getDnsDuration().get());
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 40), this.getSslDuration().get());
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 220), this.getConnectDuration().get());
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 38), this.getCacheHitsCount().get());
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 126), this.getCacheHits().get());
            long cacheMisses = this.getReadCount().get();
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 79), cacheMisses);
            long responseCount = this.getResponseCount().get();
            long requestCount = this.getSendDuration().get();
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 44), requestCount);
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 52), responseCount);
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 66), this.getAckCount().get());
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 47), this.getPendingCount().get());
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 29), this.getDataSize().get());
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 82), this.getWaitTime().get());
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 151), this.getCloseCount().get());
            long midCount = this.getActiveCount().get();
            long writeCount  = this.getCacheMisses().get();
            // Ratio of writeCount to the value from getActiveCount, guarded against zero the same
            // way; for example, 10 writes against 4 gives 2.5.
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 158), this.getWriteCount().get() * 1.0f / (midCount == 0 ? 1 : midCount));
            // sendBytes divided by the getCacheMisses value, again using a divisor of 1 when that
            // value is zero.
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 10), this.getSendBytes().get() * 1.0f / (writeCount == 0 ? 1 : writeCount));
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 153), this.getReceiveDuration().get());
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 66), midCount);
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 192), writeCount);
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 72), cachedFileBean.getHostInfo());
            // These are static fields of TaskScheduler, read as they stand at the moment of the
            // call.
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 171), TaskScheduler.startTime);
            jsonInfo.put(StringDecoder.decode(new byte[]{}, 191), TaskScheduler.firstEventTime);
            jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 52), logBuffer.toString());
            // The executor config and its response details are optional; each is added only when
            // present, so otherwise the report just lacks those keys.
            ExecutorConfig executorConfig = cachedFileBean.getExecutorConfig();
            if (executorConfig != null) {
                jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 210), executorConfig.getConfigInfo());
                ResponseDetails detail = executorConfig.getResponseDetails();
                if (detail != null) {
                    jsonInfo.put(com.text.codec.secondary.StringDecoder.decode(new byte[]{}, 154), detail.getDetailInfo());
                }
            }


        } catch (Exception e) {
            // Any failure while filling the object is logged, and the entries added before it are
            // still returned rather than an empty result.
            LogUtils2.logThrowable(e);
        }
        return jsonInfo;
    }
}
