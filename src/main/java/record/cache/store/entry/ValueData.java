/*
 * Holds a cached string value with an int code and an absolute expiry time fixed at construction.
 */
package record.cache.store.entry;

public class ValueData {
    public String value = null;
    public long expiresAt;
    public int code;

    public ValueData(String core_value, int code) {
        this.code = code;
        this.value = core_value;
        // 24小时后过期
        long expiredHour = 24;
        // The offset is 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, added to the current epoch
        // time.
        expiresAt = System.currentTimeMillis() + expiredHour * 60 * 60 * 1000L;
    }


    @Override
    public String toString() {
        return "ValueData"+'{' +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
