package app.databinding.impl.state

/** A value: the branch that was taken, with what it gave. */
class ValueHolder<out T>(val value: T) : Placeholder<T>()
