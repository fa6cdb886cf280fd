/*
 * Detects whether the installed app version differs from the one last saved. getVersionCode reads
 * the code and name from PackageManager once and caches both in static fields. saveVersion stores
 * them through PrefsStore, and isVersionChanged compares the stored pair with the current one.
 * Calling saveVersion after a change has been handled makes later checks compare against the new
 * values.
 */
package app.version;

import app.assets.PrefsStore;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.strings.codec.decoder.StringDecoder;
import core.strings.TextDecoder;

public class VersionChecker {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 125);
    /**
     * Filled only as a side effect of getVersionCode, so it stays empty until a lookup succeeds.
     */
    private static String versionName = "";
    /**
     * The value -1 means the code has not been read yet. A failed lookup leaves it at -1, so the
     * next call tries again.
     */
    private static long versionCode = -1L;

    public static void saveVersion(final Context context) {
        // Calling getVersionCode first also fills versionName, which the lines below then store.
        final long code = getVersionCode(context);
        PrefsStore.putLong(TextDecoder.decode(new byte[]{}, 125), "", code);
        String name = versionName;

        PrefsStore.putString(TextDecoder.decode(new byte[]{}, 195), "", name);
    }

    public static boolean isVersionChanged(final Context context) {
        // If either stored entry is missing, as on a first launch, a change is reported without
        // querying the package.
        if (!PrefsStore.contains(StringDecoder.decode(new byte[]{}, 37), "") || !PrefsStore.contains(
                StringDecoder.decode(new byte[]{}, 38), ""))
            return true;
        long code = getVersionCode(context);
        long oldCode = PrefsStore.getLong(TextDecoder.decode(new byte[]{}, 205), "", -1);
        String oldVersionName = PrefsStore.getString(TextDecoder.decode(new byte[]{}, 195), "", "");
        // A difference in either value counts as a change. A stored code of 41 against a current
        // 42 gives true, and an equal code and name give false.
        return code != oldCode || !versionName.equals(oldVersionName);
    }

    public static long getVersionCode(final Context context) {
        if (versionCode == -1) {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                // From Android P (API 28) the long version code is used. Older releases only offer
                // the int versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = info.getLongVersionCode();
                } else {
                    versionCode = info.versionCode;
                }

                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = -1;
            }
        }
        return versionCode;
    }
}
