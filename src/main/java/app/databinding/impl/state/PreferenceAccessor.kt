package app.databinding.impl.state

/** Applies a value only when it is present and passes its check. */
object PreferenceAccessor {
    inline fun <T> applyIfValid(value: T?, check: (T) -> Boolean, action: (T) -> Unit): Placeholder<Unit> {
        if (value == null || !check(value)) return EmptyState
        action(value)
        return ValueHolder(Unit)
    }
}
