/*
 * A single shared State instance that carries no value.
 */
package app.databinding.impl.state;

public final class EmptyState extends State {

    public static final EmptyState EMPTY = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
