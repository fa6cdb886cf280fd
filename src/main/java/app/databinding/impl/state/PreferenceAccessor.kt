/*
 * Null- and blank-tolerant helpers: text defaults, a Placeholder built from a condition, and
 * unwrapping it with a lazy fallback.
 */
package app.databinding.impl.state

/**
 * Null, empty or whitespace-only input such as "  " yields defaultValue.
 */
fun stringOrDefault(value: String?, defaultValue: String = ""): String =
    value.orEmpty().takeIf { it.isNotBlank() } ?: defaultValue

fun textOrDefault(value: CharSequence?, defaultValue: String = ""): String =
    value?.toString().orEmpty().takeIf { it.isNotBlank() } ?: defaultValue

/**
 * block runs only when condition is true, so its cost is skipped otherwise.
 */
fun <T> placeholderIf(condition: Boolean, block: () -> T): Placeholder<T> =
    if (condition) ValueHolder(block()) else EmptyState

fun <T> placeholderUnless(condition: Boolean, block: () -> T): Placeholder<T> =
    placeholderIf(!condition, block)

fun <T> Placeholder<T>.resolve(fallback: () -> T): T =
    when (this) {
        is ValueHolder -> content
        // fallback is evaluated only here, when no value was stored.
        EmptyState -> fallback()
    }

/**
 * configure runs only on a non-null receiver that condition accepts; otherwise nothing happens.
 */
inline fun <I> I?.applyIf(condition: (I) -> Boolean, configure: I.() -> Unit) {
    this?.takeIf(condition)?.configure()
}
