package app.request.options

/** What the request options intercept requests with; the app's own options add nothing to them. */
interface RequestInterceptor
