package app.hooks2;

/**
 * Marker interface.
 */
public interface Hook {
}
