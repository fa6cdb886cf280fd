package app.core.sdk.route.dispatch

/** A routed service that the start-up starts when the route table holds it. */
interface RouteDispatcher {
    fun start()
}
