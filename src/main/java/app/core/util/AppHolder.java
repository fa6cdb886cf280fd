/*
 * Holds the process Application in a static field and, on the first non-null call to init, records
 * whether the app's manifest flags mark it debuggable.
 */
package app.core.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.protect.strings.core.StringDecoder;

/**
 * Implementation detail, not intended for public use.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppHolder {
    public static Application application;
    public static boolean debuggable;

    public static void init(Application application) {
        if (application == null) {
            return;
        }

        // Only the first non-null application reads the flag; later calls replace the stored
        // application but leave debuggable unchanged.
        if (application != null && AppHolder.application == null) {

            try {
                ApplicationInfo applicationInfo = application.getApplicationInfo();
                debuggable = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

            } catch (Exception e) {
                // keep the previous value
            }

            Log.d(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 28) + debuggable);
        }
        AppHolder.application = application;
    }


}
