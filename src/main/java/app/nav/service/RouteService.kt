package app.nav.service

import com.alibaba.android.arouter.facade.template.IProvider

/** The routed service that the web page tells how far its page was read. */
interface RouteService : IProvider {
    fun reportScrollDepth(url: String)
}
