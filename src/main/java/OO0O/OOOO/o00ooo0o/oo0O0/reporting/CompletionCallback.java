package OO0O.OOOO.o00ooo0o.oo0O0.reporting;

public interface CompletionCallback {
    void onResult(String tag);
}
