/*
 * Turns each emitted value into a Boolean callback: true only for Int 1.
 */
package app.tool.click

import io.reactivex.rxjava3.functions.Consumer

class FlagConsumer(private val callback: (isEnabled: Boolean) -> Unit) : Consumer<Any> {

    override fun accept(value: Any) {
        callback.invoke(value as Int? == 1)
    }
}
