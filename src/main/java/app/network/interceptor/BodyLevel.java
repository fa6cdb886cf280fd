package app.network.interceptor;

/** How much of a request's body the logging interceptor writes. */
public enum BodyLevel {
    NONE, DEFAULT, BODY
}
