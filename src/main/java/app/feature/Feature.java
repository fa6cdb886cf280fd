package app.feature;

/**
 * Marker interface.
 */
public interface Feature {
}
