package dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of the binding pages: its UI events ([ShowLoadingEvent] shows the loading tip, [DismissLoadingEvent]
 * hides it, a [LoadingEndedEvent] ends loading with an error) are handled by [BaseBindingFragment].
 */
open class BaseViewModel : ViewModel() {
    private val uiEvents = MutableLiveData<Any>()

    fun getUiEvents(): LiveData<Any> = uiEvents
}

/** UI event: show the loading tip. */
object ShowLoadingEvent

/** UI event: hide the loading tip. */
object DismissLoadingEvent

/** UI event: loading ended, with an error message or none. */
class LoadingEndedEvent(private val message: String?) {
    fun errorMessage(): String? = message
}
