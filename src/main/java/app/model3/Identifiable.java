/*
 * Exposes a text label and an identifier typed only as Object.
 */
package app.model3;

public interface Identifiable {
    String getLabel();
    Object getId();
}
