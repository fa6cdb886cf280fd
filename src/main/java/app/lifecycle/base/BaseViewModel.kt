/*
 * Base ViewModel giving subclasses a lazily built LifecycleDisposable, registered via
 * bindRxLifecycleTrigger inside a DisposingCloseable on first access, plus the application from
 * ApplicationHolder.
 */
package app.lifecycle.base

import app.ui.base.ApplicationHolder
import app.core.ui.rx.lifecycle.util.LifecycleDisposable
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger

abstract class BaseViewModel :ViewModel(){
    val lifecycleTrigger by lazy {
        LifecycleDisposable().also {
            bindRxLifecycleTrigger(DisposingCloseable(it))
        }
    }

    fun getApplication(): Application = ApplicationHolder.getApplication()

    inline fun <reified T> applicationAs(): T = getApplication() as T
}
