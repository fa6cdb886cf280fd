package OO0O.OOOO.o00ooo0o.oo0O0.reporting;

/** Told the code that a finished upload answered with. */
public interface SuccessCallback {
    void onSuccess(String code);
}
