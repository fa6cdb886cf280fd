/*
 * Shared function object that does nothing, DialogItem's default click action.
 */
package app.dialog.item

object NoOpAction : () -> Unit {
    override fun invoke() {

    }

}
