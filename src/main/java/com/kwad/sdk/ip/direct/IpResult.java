/*
 * Holds the outcome of a latency test for one IP: the averaged connect latency, whether every
 * attempt succeeded, a weight set by callers, and how many attempts to make. Results order by
 * latency, so sorting a list puts the fastest address first.
 */
package com.kwad.sdk.ip.direct;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import com.ooo.ooOo.O.OO;

public final class IpResult implements Comparable {

    /**
     * IP地址
     */
    private String ip;

    private int timeout;

    /**
     * 测试重试次数
     */
    private int retryCount;

    /**
     * 连接的平均延时
     */
    private float latency = -1;

    private int weight;

    private StringBuffer logBuffer;

    private boolean success;

    /**
     * The attempt count of 3 is what testIpLatency reads to decide how many probes to run. latency
     * keeps -1 until a test sets it.
     */
    public IpResult(String str) {
        this.ip = str;
        this.timeout = 20;
        this.retryCount = 3;
        this.logBuffer = new StringBuffer();
    }

    @Override
    public final String toString() {
        return OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oO00O0O0(new StringBuilder(OO.ooO0O0OO(new byte[]{}, 146))
                .append(ip)
                .append('\'')
                .append(ooO0O0OO.ooO0O0OO(new byte[]{}, 252)).append(retryCount)
                .append(OO.ooO0O0OO(new byte[]{}, 78)).append(timeout)
                .append(OO.ooO0O0OO(new byte[]{}, 83)).append(latency)
                .append(OO.ooO0O0OO(new byte[]{}, 163))
                .append(OO.ooO0O0OO(new byte[]{}, 212)), success, '}');
    }

    public final float getLatency() {
        return this.latency;
    }

    public final void setLatency(float f) {
        this.latency = f;
    }

    public final void setSuccess(boolean z) {
        this.success = z;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setWeight(int i) {
        this.weight = i;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    /**
     * The float difference is truncated to int, so latencies less than 1 ms apart compare as
     * equal: 3.7 and 3.2 give (int) 0.5 = 0. An unmeasured result at -1 sorts ahead of every
     * measured one.
     */
    private int compareLatency(IpResult ipResult) {
        return (int) (this.latency - ipResult.latency);
    }

    /**
     * The cast is unchecked, so comparing with anything other than an IpResult throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return compareLatency((IpResult) obj);
    }
}
