package dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of the binding pages: its UI events ([Log2] shows the loading tip, [DismissLoadingEvent]
 * hides it, an [AppContextHolder] ends loading with an error) are handled by [BaseBindingFragment].
 */
open class BaseViewModel : ViewModel() {
    private val uiEvents = MutableLiveData<Any>()

    fun getUiEvents(): LiveData<Any> = uiEvents
}

/** UI event: show the loading tip. */
object Log2

/** UI event: hide the loading tip. */
object DismissLoadingEvent

/** UI event: loading ended, with an error message or none. */
class AppContextHolder(private val message: String?) {
    fun errorMessage(): String? = message
}
