package app.state.once

/** A value or, when it failed, the message of why. */
class Snapshot<T> private constructor(val value: T?, val message: String?) {

    companion object FACTORY {
        fun <T> create(message: String): Snapshot<T> = Snapshot(null, message)

        fun <T> createWithValue(value: T): Snapshot<T> = Snapshot(value, null)

        fun <T> createWithException(message: String): Snapshot<T> = Snapshot(null, message)
    }
}
