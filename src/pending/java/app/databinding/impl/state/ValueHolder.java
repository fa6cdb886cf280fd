/*
 * State subtype holding one value, fixed at construction and read through getValue.
 */
package app.databinding.impl.state;

public final class ValueHolder<T> extends State<T> {

    private final T value;

    public ValueHolder(T value) {
        super(null);
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
