/*
 * Sealed, covariant base type for a value that may be absent.
 */
package app.databinding.impl.state

sealed class Placeholder<out T>
