/*
 * Functional callback that takes two values, possibly of different types, and returns nothing.
 */
package app.state.once;

@FunctionalInterface
public interface BiCallback<T, O> {
    void accept(T arg1, O arg2);
}
