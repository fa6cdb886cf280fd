/*
 * Routes runnables to one shared Handler made by MainHandler.createHandler, reached through the
 * nested holder class. The JVM initializes HandlerHolder only once, on first use, so every call
 * here posts to the same Handler instance.
 */
package app.assets;

import android.os.Handler;

import app.core.MainHandler;

public class ThreadUtils {

    // Holds the shared handler, created on first access
    public static class HandlerHolder {
        /**
         * Class initialization of the holder runs once, so concurrent first callers still get this
         * single instance.
         */
        private static final Handler handler = MainHandler.createHandler();

        private HandlerHolder() {
        }

        public static Handler getHandler() {
            return handler;
        }
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed expects.
     */
    public static void postDelayed2(Runnable runnable, long delay) {
        HandlerHolder.getHandler().postDelayed(runnable, delay);
    }

    public static void post(Runnable runnable) {
        HandlerHolder.getHandler().post(runnable);
    }

    public static Handler getHandler() {
        return HandlerHolder.getHandler();
    }
}
