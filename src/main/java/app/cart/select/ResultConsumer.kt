/*
 * Handles a boolean result: true loads files through the view model, while false publishes stage
 * 5.
 */
package app.cart.select

import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val fragment: ListFragment) :
    Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            fragment.viewModel.loadFiles()
        } else {
            fragment.viewModel.publishStage(5)
        }
    }
}
