package app.core.sdk.route.watch

/** A routed watch service that the start-up binds when the route table holds it. */
interface WatchService {
    fun bind()
}
