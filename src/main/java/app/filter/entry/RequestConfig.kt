package app.filter.entry

/** The request that an ad or prompt flow runs for, keyed by its url / placement text. */
class RequestConfig(val urlString: String) {
    override fun toString(): String = urlString
}
