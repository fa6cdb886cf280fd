package app.binding.route

import com.alibaba.android.arouter.facade.template.IProvider

// A routed service that takes one payload from the page that found it by its route; the web page's
// scroll report (app.nav.service.RouteService) hands it the page's url.
interface RouteService : IProvider, app.nav.service.RouteService {
    fun handle(payload: Any)

    override fun reportScrollDepth(url: String) = handle(url)
}
