package app.network.logging;

// How much of a request and a response LoggingInterceptor prints: nothing, or its lines.
public enum LogMode {
    none,
    taskId
}
