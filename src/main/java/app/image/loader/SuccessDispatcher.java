/*
 * Runnable that CacheLoadTask posts to pass a decoded bitmap to the task's listener under the
 * task's key; anything the listener throws is caught and printed.
 */
package app.image.loader;

import android.graphics.Bitmap;

public class SuccessDispatcher implements Runnable {
    public final CacheLoadTask task;
    public final Bitmap bitmap;

    public SuccessDispatcher(CacheLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            task.listener.onLoadSuccess(task.key, bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
