package app.databinding.impl.state

/** No value: the branch that was not taken. */
object EmptyState : Placeholder<Nothing>()
