/*
 * Functional interface that turns one value of type T into a value of type R.
 */
package app.state.once;

@FunctionalInterface
public interface Converter<T, R> {
    R apply(T t);
}
