package app.host.activity;

/**
 * Wraps another Payload; the ObserverHolder argument is not used.
 */
public final class PayloadWrapper implements Payload {
    public final Payload inner;

    public PayloadWrapper(ObserverHolder ignored, Payload actual) {
        this.inner = actual;
    }
}
