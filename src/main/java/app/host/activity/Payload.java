/*
 * Marker type with no methods; PayloadWrapper implements it around another.
 */
package app.host.activity;

public interface Payload {
}
