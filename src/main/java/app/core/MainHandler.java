package app.core;

import android.os.Handler;
import android.os.Looper;

// Makes the handler that posts onto the main thread.
public final class MainHandler {
    private MainHandler() {
    }

    public static Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
