/*
 * ServiceMarker is an empty interface with no methods; ServiceMarkerImpl implements it.
 */
package app.service.api;

public interface ServiceMarker {
}
