/*
 * Callback that takes one value of type T; lambdas fit it.
 */
package app.state.once;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
