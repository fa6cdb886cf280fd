package OO0O.OOOO.o00ooo0o.oo0O0.reporting;

/** Told each event that a reporting channel hands back, with its value. */
public interface ResultCallback {
    void onResult(String eventName, String eventValue);
}
