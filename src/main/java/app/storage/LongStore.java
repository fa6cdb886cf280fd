/*
 * Declares long reads and writes by string key, with a caller-supplied default.
 */
package app.storage;

public interface LongStore {

    long getLong(String key, long defValue);

    void setLong(String key, long value);
}
