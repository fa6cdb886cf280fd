package app.assets;

import android.os.Looper;

public class AdTracker {
    /**
     * Runs the given runnable on the main thread
     * @param r The runnable to execute on the main thread
     */
    public static void runOnMainThread(Runnable r) {
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();

        if (onMainThread) {
            r.run();
        } else {
            ThreadUtils.post(r);
        }
    }
}
