/*
 * Exposes one integer type code for implementing classes to report.
 */
package app.model3;

public interface Typed {
    int getType();
}
