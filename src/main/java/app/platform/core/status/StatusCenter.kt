package app.platform.core.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app's authorised status, as observers see it; it holds no value until one is set. */
class StatusCenter private constructor() {
    private val status = MutableLiveData<Boolean>()

    fun statusLiveData(): LiveData<Boolean> = status

    companion object {
        private val center by lazy { StatusCenter() }

        @JvmStatic
        fun getInstance(): StatusCenter = center
    }
}
