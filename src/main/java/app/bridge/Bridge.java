package app.bridge;

/**
 * Marker interface.
 */
public interface Bridge {
}
