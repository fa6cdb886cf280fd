/*
 * Immutable pair of a timestamp and a boolean outcome that can be serialized. Gson writes the
 * fields under the keys "time" and "result".
 */
package app.init.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TimeResult implements Serializable {

    @SerializedName("time")
    private final long time;

    @SerializedName("result")
    private final boolean result;

    public TimeResult(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    public final long getTime() {
        return time;
    }

    public final boolean getResult() {
        return result;
    }

    /**
     * Measured against System.currentTimeMillis, so time must be in epoch milliseconds. A time set
     * 1500 ms ago gives 1500.
     */
    public final long getElapsedMillis() {
        return System.currentTimeMillis() - time;
    }
}
