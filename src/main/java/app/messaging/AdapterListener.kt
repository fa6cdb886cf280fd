package app.messaging

/** The listener that [RequestBuilder] keeps for whoever sends its requests. */
interface AdapterListener
