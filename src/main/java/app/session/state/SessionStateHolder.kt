package app.session.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the app's session is on: off until the start-up [start]s it. */
object SessionStateHolder {
    private val enabled = MutableLiveData(false)

    fun start() {
        enabled.postValue(true)
    }

    fun enabledState(): LiveData<Boolean> = enabled
}
