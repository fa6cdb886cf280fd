package app.router.service.api;

/** The function key under which the router's service table lists the app's marker services. */
public interface ServiceFunctionRef {
}
