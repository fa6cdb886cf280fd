package app.ui.base

import androidx.annotation.StringRes
import app.di.module.AppWrapper

object ApplicationHolder {
    private lateinit var appHolder: AppWrapper

    fun setAppHolder(appHolder: AppWrapper) {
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
}
