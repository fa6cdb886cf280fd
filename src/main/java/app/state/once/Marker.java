/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.state.once;

public interface Marker {
}
