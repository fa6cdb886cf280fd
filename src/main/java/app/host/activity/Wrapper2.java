package app.host.activity;

/**
 * Wraps another Payload; the ObserverHolder argument is not used.
 */
public final class Wrapper2 implements Payload {
    public final Payload inner;

    public Wrapper2(ObserverHolder ignored, Payload actual) {
        this.inner = actual;
    }
}
