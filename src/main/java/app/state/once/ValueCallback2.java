package app.state.once;

@FunctionalInterface
public interface ValueCallback2<T> {
    void accept(T value);
}
