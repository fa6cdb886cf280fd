package app.overlay

import app.filter.entry.ConsentResult

/** A value handed to a callback with the result it came with and a message. */
class TaggedValue<out T>(val value: T, val source: ConsentResult, val message: String) {
    override fun toString(): String = "$source $value $message"
}
