/*
 * Reads one meta-data value by key as a Callable, so it can run on an executor, and returns
 * defaultValue whenever MetaDataUtils yields null.
 */
package app.request.options

import android.content.Context
import app.network.cache.MetaDataUtils
import app.ui.base.ApplicationHolder
import java.util.concurrent.Callable

open class StringLoader(
    private val context: Context = ApplicationHolder.application,
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {

    override fun call(): String {
        return MetaDataUtils.readMetaData(context, key, defaultValue) ?: defaultValue
    }
}
