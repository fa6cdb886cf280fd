/*
 * Pairs an optional value and name with three flags, and each of the three nested subclasses fixes
 * one flag combination; the private constructor limits subclassing to these nested classes.
 */
package app.core.ui.rx.lifecycle.util

/**
 * Holds an optional value and name together with three state flags.
 */
abstract class ValueHolder<T> private constructor(val value: T? = null, val name: String? = null) {
    /**
     * A null value, as in a DefaultHolder built with no argument, gives false.
     */
    open fun hasValue() = value != null

    abstract val isLoading: Boolean
    abstract val isDefaulted: Boolean
    abstract val isError: Boolean

    class ValueOnlyHolder<T>(value: T) : ValueHolder<T>(value) {
        override val isLoading = true
        override val isDefaulted = false
        override val isError = false

    }

    class DefaultHolder<T>(value: T? = null) : ValueHolder<T>(value) {
        override val isLoading = false
        override val isDefaulted = true
        override val isError = false
    }

    /**
     * Only this subclass stores a name, and it reports isError as true.
     */
    class NamedHolder<T>(name: String, value: T? = null) : ValueHolder<T>(value, name) {
        override val isLoading = false
        override val isDefaulted = false
        override val isError = true
    }
}
