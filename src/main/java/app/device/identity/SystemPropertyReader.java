/*
 * Reads system properties by calling a lookup method on Build found through reflection.
 * getSystemProperty has the method resolved and cached first, then invokes it statically, falling
 * back to an empty string on any failure or a null result. getSystemIdentifier picks a property
 * key from the DebugFlags build checks and maps empty results or one decoded sentinel value to an
 * empty string.
 */
package app.device.identity;

import android.os.Build;
import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;

import app.base.strings.codec.SecondaryStringDecoder;
import app.config.debug.DebugFlags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyReader {
    public static final String KEY_PRIMARY;
    public static final String KEY_SECONDARY;
    public static final String KEY_TERTIARY;
    public static final String KEY_QUATERNARY;

    private Method cachedMethod;

    // Looks up the Build method reflectively once and caches it.
    private void loadReflectiveMethod() {
        // Unlocked fast path. The second check under the lock keeps two threads from both
        // resolving the method. If the lookup fails the field stays null, so each later call tries
        // again.
        if (cachedMethod == null) {
            synchronized (this) {
                Method method = cachedMethod;
                if (method != null) {
                    return;
                }
                Method getMethod = null;
                try {
                    getMethod = Build.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 27), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (getMethod != null) {
                    // Needed because the declared method need not be public; without it invoke
                    // could throw IllegalAccessException.
                    getMethod.setAccessible(true);
                    cachedMethod = getMethod;
                }
            }
        }
    }

    public String getSystemProperty(String key) {
        loadReflectiveMethod();

        String value = "";
        if (cachedMethod != null) {
            try {
                // A null receiver means the method is called as static. An exception from it is
                // printed and value stays empty.
                String res = (String) cachedMethod.invoke(null, key);
                if (res != null) {
                    value=res;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    public String getSystemIdentifier() {
        // Every flag is checked; a later match overrides an earlier one.
        String identifierKey = "";
        if (DebugFlags.isPrimaryBuild()) {
            identifierKey = StringDecoder.decode(new byte[]{}, 153);
        }
        if (DebugFlags.isSecondaryBuild()) {
            identifierKey = SecondaryStringDecoder.decode(new byte[]{}, 128);
        }
        if (DebugFlags.isTertiaryBuild()) {
            identifierKey = StringDecoder.decode(new byte[]{}, 31);
        }
        if (DebugFlags.isQuaternaryBuild()) {
            identifierKey = StringDecoder.decode(new byte[]{}, 156);
        }

        String identifier = getSystemProperty(identifierKey);
        // An empty result or one equal to the decoded sentinel both come back as an empty string.
        if (TextUtils.isEmpty(identifier) || StringDecoder.decode(new byte[]{}, 119).equals(identifier)) {
            identifier = "";
        }
        return identifier;
    }

    static {
        // Decoded once when the class loads, so every caller shares the same key strings.
        KEY_PRIMARY = StringDecoder.decode(new byte[]{}, 40);
        KEY_SECONDARY = StringDecoder.decode(new byte[]{}, 16);
        KEY_TERTIARY = SecondaryStringDecoder.decode(new byte[]{}, 171);
        KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, 161);
    }
}
