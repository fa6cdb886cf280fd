/*
 * Process-wide holder of one AppWrapper, through which code reads the Application and its string
 * resources; setAppHolder must run before any getter, since the lateinit field throws until set.
 */
package app.ui.base

import android.app.Application
import androidx.annotation.StringRes
import app.di.module.AppWrapper

object ApplicationHolder {
    private lateinit var appHolder: AppWrapper

    fun setAppHolder(appHolder: AppWrapper) {
        // Only the first call stores a value: the outer check skips the lock once set, and the
        // inner one stops a racing second caller from replacing it.
        if (!this::appHolder.isInitialized)
            synchronized(this) {
                if (!this::appHolder.isInitialized)
                    this.appHolder = appHolder
            }
    }

    fun getAppHolder() = appHolder
    fun getApplication() = appHolder.application

    fun getString(@StringRes id: Int): String = getApplication().getString(id)
    fun getText(@StringRes id: Int): CharSequence = getApplication().getText(id)

    // The other forms in which callers read the holder and its application.
    @JvmField
    val instance = this

    val application: Application
        @JvmName("application") get() = getApplication()

    val app: Application
        @JvmName("app") get() = getApplication()

    fun get(): Application = getApplication()

    fun getResourceText(@StringRes id: Int): CharSequence = getText(id)
}
