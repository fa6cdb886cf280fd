/*
 * Holds process-wide mutable static state: the Application and two flags.
 */
package app.base;

import android.app.Application;

public final class AppGlobals {
    public static Application application;
    public static boolean initialized;
    public static boolean debugEnabled;
}
