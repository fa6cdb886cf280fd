/*
 * Provides a device identifier that is cached in MMKV and falls back to reading the IMEI or MEID
 * from TelephonyManager. getDeviceId first loads the stored value. Only if that is empty does it
 * call fetchDeviceId, which gives up on Android 10 and later or without the granted permission,
 * then readImei. Whatever comes back, even an empty string, is saved and then read again from
 * MMKV. The static cachedId is overwritten on every load and save.
 */
package app.device3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.log.Logger2;
import app.user.session.UserSessionManager;
import app.ui.base.ApplicationHolder;

import com.shield.strings.codec.StringDecoder;

public final class DeviceIdentifier {

    public static final DeviceIdentifier instance = new DeviceIdentifier();

    private static final String TAG = "DeviceIdentifier";

    /**
     * Mirrors the last value loaded from or saved to MMKV; getDeviceId itself returns the MMKV
     * value, not this field.
     */
    private static String cachedId = "";

    private DeviceIdentifier() {
    }

    private final String loadCachedId() {
        String key = app.util.codec.text.StringDecoder.decode(new byte[]{}, 113);
        String stored = UserSessionManager.instance.getMmkv().getString(key, "");
        // MMKV may return null despite the default, so null is normalized to an empty string.
        String safeId = stored != null ? stored : "";
        cachedId = safeId;
        return safeId;
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private final String readImei(Context context) {
        if (context != null) {
            try {
                Object systemService = context.getSystemService(app.util.codec.text.StringDecoder.decode(new byte[]{}, 228));
                if (systemService != null) {
                    TelephonyManager manager = (TelephonyManager) systemService;
                    String imei = manager.getImei();
                    // Falls back to the MEID when no IMEI is available.
                    return TextUtils.isEmpty(imei) ? manager.getMeid() : imei;
                }
                // Thrown when the service lookup returns null and caught just below, so the caller
                // gets an empty string.
                throw new NullPointerException(app.util.codec.text.StringDecoder.decode(new byte[]{}, 248));
            } catch (Exception e) {
                Logger2.INSTANCE.logError(TAG, e.getMessage());
                return "";
            } catch (Error error) {
                Logger2.INSTANCE.logError(TAG, error.getMessage());
                return "";
            }
        }
        return "";
    }

    private final String fetchDeviceId(Context context) {
        // On API 29 (Q) and above the hardware ID is not read at all, and the result is always an
        // empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger2.INSTANCE.logWarning(TAG, app.util.codec.text.StringDecoder.decode(new byte[]{}, 214));
            return "";
        }
        if (context == null) {
            return "";
        }
        String permission = StringDecoder.decode(new byte[]{}, 226);
        // Without the runtime permission, getImei would throw; checking first returns an empty
        // string with a warning instead.
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            Logger2.INSTANCE.logWarning(TAG, StringDecoder.decode(new byte[]{}, 175));
            return "";
        }
        return readImei(context);
    }

    private final void saveId(String id) {
        String key = StringDecoder.decode(new byte[]{}, 197);
        UserSessionManager.instance.getMmkv().putString(key, id);
        cachedId = id;
    }

    public final String getDeviceId() {
        // An empty stored value counts as missing. Because an empty fetch result is also saved, on
        // Android 10+ every call repeats the fetch and still returns an empty string.
        boolean missing = loadCachedId().length() == 0;
        if (missing) {
            String deviceId = fetchDeviceId(ApplicationHolder.INSTANCE.getApplication());
            if (deviceId == null) {
                deviceId = "";
            }
            saveId(deviceId);
        }
        // Re-reads storage after saving, so the result is what MMKV now holds rather than the
        // local deviceId.
        return loadCachedId();
    }
}
