package app.request.options.model

/** Handles what the request settings hand on. */
interface Placeholder
