package app.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

/** The router service that takes the module an opening intent names. */
interface ModuleService : IProvider {
    fun setModuleName(name: String)
}
