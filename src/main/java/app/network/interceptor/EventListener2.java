package app.network.interceptor;

/** How much of a request's body the logging interceptor writes. */
public enum EventListener2 {
    NONE, DEFAULT, BODY
}
