package app.binding.route

import com.alibaba.android.arouter.facade.template.IProvider

// A routed service that takes one payload from the page that found it by its route.
interface RouteService : IProvider {
    fun handle(payload: Any)
}
