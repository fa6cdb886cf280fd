package app.binding.entry

import app.ui.base.BaseAppDelegate
import com.alibaba.android.arouter.facade.template.IProvider

/** A routed entry that may take over the app's start, and keeps the device id it is given. */
interface CacheEntryType : IProvider {
    fun attach(delegate: BaseAppDelegate)

    fun updateId(id: String)
}
