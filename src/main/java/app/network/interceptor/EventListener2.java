package app.network.interceptor;

// How much of a request and a response LoggingInterceptor prints: nothing, or the default lines.
public enum EventListener2 {
    NONE,
    DEFAULT
}
