package app.network.cache;

public class ExpiringValue<T> {

    private long timestamp;

    /**
     * Time to live in ms
     * If equal 0, do not expire
     */
    private long ttlMillis;

    private T value;

    public ExpiringValue(long millis) {
        this.ttlMillis = millis > 0 ? millis : 0;
    }

    /**
     * 缓存是否已经过期
     */
    public boolean isExpired() {
        if (ttlMillis == 0) {
            return false;
        }
        if (Math.abs(System.currentTimeMillis() - timestamp) > ttlMillis) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return the value, and clear the cache if it has expired
     */
    public final T takeValue() {
        if (isExpired()) {
            T v = value;
            value = null;
            return v;
        } else {
            return value;
        }
    }

    /**
     * 返回缓存的值,如果过期,则返回null
     */
    public final T getValue() {
        if (isExpired()) {
            value = null;
            return null;
        } else {
            return value;
        }
    }

    /**
     * 设置缓存的值,并记录当前时间
     */
    public final void setValue(T value) {
        this.value = value;
        this.timestamp = System.currentTimeMillis();
    }
}
