package app.core.sdk.route.broadcast

/** A routed broadcast service that the start-up starts when the route table holds it. */
interface BroadcastHub {
    fun start()
}
