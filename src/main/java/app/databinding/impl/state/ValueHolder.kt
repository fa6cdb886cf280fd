package app.databinding.impl.state

/** A value: the branch that was taken, with what it gave (read as value or content). */
class ValueHolder<out T>(val value: T) : Placeholder<T>() {
    val content: T get() = value
}
