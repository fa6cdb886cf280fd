/*
 * Functional supplier that takes no arguments and returns a value of type R.
 */
package app.state.once;

@FunctionalInterface
public interface Provider<R> {
    R apply();
}
