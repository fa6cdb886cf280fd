/*
 * Shows text as a short toast; a null context makes the call do nothing rather than fail.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
