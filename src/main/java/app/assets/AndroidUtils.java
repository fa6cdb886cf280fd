/*
 * Static helpers for an Android app: looking up resource ids by name, reading the active network's
 * label, package and meta-data queries, window and screen settings, a flat map-to-text and
 * XML-to-map pair, and decimal division. No method keeps state, so each can be called on its own.
 * Most framework failures become a fallback value (0, "" or null) instead of an exception, so
 * callers must check for those. mapToXml writes each kept entry as key, value and key again
 * between fixed pieces, and parseXmlToMap reads element text back into a map keyed by tag name.
 */
package app.assets;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;

import com.strings.codec.impl.StringDecoder;

import app.util3.AppUtils;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * Resolves one fixed resource name and type through findIdentifier, so the result is 0 for a
     * null context or when that resource does not exist.
     */
    public static int getResourceId(Context context) {
        if (context != null) {
            return findIdentifier(context, app.codec.StringDecoder.decode(new byte[]{  }, 77), StringDecoder.decode(new byte[]{  }, 0));
        }
        return 0;
    }

    public static String mapToXml(final Map<String, String> map) {
        StringBuilder stringBuilder = new StringBuilder();
        // The output opens with a fixed decoded piece and gets a fixed closing piece on return, so
        // an empty map still yields both.
        stringBuilder.append(app.codec.StringDecoder.decode(new byte[]{  }, 172));
        // Entries come out in the map's own iteration order, which is unspecified for a HashMap; a
        // null map throws NullPointerException here.
        for (Map.Entry<String, String> next : map.entrySet()) {
            String key = next.getKey();
            String value = next.getValue();
            // An entry with a null key or a null value is dropped, not written out empty.
            if (!(key == null || value == null)) {
                // For each kept entry the helpers emit the key, then the value, then the key
                // again, each joined with a fixed decoded piece, and a separator follows.
                AppUtils.appendDecodedStrVoid(new byte[]{  }, 86, stringBuilder, key);
                AppUtils.appendDecodedString(new byte[]{ -18 }, 170, stringBuilder, value);
                AppUtils.appendDecodedStrVoid(new byte[]{  }, 88, stringBuilder, key);
                stringBuilder.append(app.codec.StringDecoder.decode(new byte[]{  }, 237));
            }
        }
        return AppUtils.appendDecodedAndBuild(new byte[]{  }, 203, stringBuilder);
    }

    public static String getNetworkType(Context context) {
        if (context != null) {
            // The result is "" when there is no active network or it is neither connected nor
            // connecting; a network whose lowercased type name matches the fixed name gets its own
            // label before any subtype is checked.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{  }, 110))).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                if (activeNetworkInfo.getTypeName().toLowerCase().equals(app.codec.StringDecoder.decode(new byte[]{  }, 26))) {
                    return app.codec.StringDecoder.decode(new byte[]{  }, 41);
                }
                // Fallback label for subtypes 4 and 11 and for any subtype without its own case.
                String s = StringDecoder.decode(new byte[]{  }, 0);
                // map the mobile network subtype to its label
                switch (activeNetworkInfo.getSubtype()) {
                    case 3:
                        return StringDecoder.decode(new byte[]{  }, 177);
                    case 4:
                    case 11:
                    default:
                        return s;
                    case 5:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 5);
                    case 6:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 96);
                    case 7:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 206);
                    // Subtypes 7 and 8 decode the same bytes with the same key, so they share one
                    // label.
                    case 8:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 206);
                    case 9:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 150);
                    case 10:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 94);
                    case 12:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 9);
                    case 13:
                        return app.codec.StringDecoder.decode(new byte[]{  }, 204);
                    case 14:
                        return StringDecoder.decode(new byte[]{  }, 208);
                    case 15:
                        return StringDecoder.decode(new byte[]{  }, 237);
                }
            }
        }
        return "";
    }

    /**
     * Searches the app's own resources; Resources.getIdentifier returns 0 when nothing matches, so
     * 0 means "not found" on every path, including a null context or a package that cannot be
     * resolved.
     */
    public static int findIdentifier(Context context, String name, String defType) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                return packageManager.getResourcesForApplication(context.getPackageName()).getIdentifier(name, defType, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static void setImmersiveMode(Activity activity) {
        // immersive sticky, fullscreen, hidden navigation, stable layout
        int flags = 5894;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static Map<Object, Object> parseXmlToMap(String xml) {
        try {
            HashMap<Object, Object> hashMap = new HashMap<>();
            XmlPullParser newPullParser = Xml.newPullParser();
            // A null string makes StringReader throw, and the catch below turns that into a null
            // result, as it does for malformed input.
            newPullParser.setInput(new StringReader(xml));
            int eventType = newPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = newPullParser.getName();
                // Non-start events, and start tags with the one excluded name, only advance the
                // parser.
                if (eventType != XmlPullParser.START_TAG || StringDecoder.decode(new byte[]{  }, 9).equals(name)) {
                    eventType = newPullParser.next();
                } else {
                    // The event read here is not skipped: the loop examines it on the next pass,
                    // so a nested start tag right after an opening tag is still handled. Only text
                    // that directly follows a start tag is stored. For example, <a></a> adds
                    // nothing, a repeated tag keeps its last text, and a parent followed by a
                    // newline maps to "\n".
                    eventType = newPullParser.next();
                    if (eventType == XmlPullParser.TEXT) {
                        String text = newPullParser.getText();
                        if (text != null) {
                            hashMap.put(name, text);
                        }
                    }
                }
            }
            return hashMap;
        } catch (Exception e) {
            // Any parser or I/O error is logged and returns null instead of a partial map.
            Log.e(StringDecoder.decode(new byte[]{  }, 74), e.toString());
            return null;
        }
    }

    public static String substringBefore(String text) {
        // Keeps everything before the first occurrence of the fixed delimiter, or the whole text
        // when the delimiter is absent; a null text throws.
        int index = text.indexOf(app.codec.StringDecoder.decode(new byte[]{  }, 79));
        return index < 0 ? text : text.substring(0, index);
    }

    public static double divide(double dividend, double divisor, int scale) {
        // Building each BigDecimal from Double.toString uses the shortest decimal form, so 0.1
        // stays exactly 0.1 rather than its binary expansion. For example, divide(2, 3, 2) rounds
        // 0.666… half up to 0.67. A zero divisor throws ArithmeticException, and NaN or infinite
        // inputs throw NumberFormatException.
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        try {
            // Flags 0 asks only for basic package data; any failure returns null, not an empty
            // list.
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception unused) {
            return null;
        }
    }

    public static String getMetaDataValue(Context context, String key) {
        String value = "";
        try {
            // metaData is null when the app declares no meta-data; the resulting exception is
            // caught, so the caller gets "" just as for a missing key.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle.get(key) != null) {
                // Concatenating onto "" turns any stored type into text, so an integer meta-data
                // value 5 comes back as "5".
                value = value + bundle.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits. LARGE is 3 and XLARGE is 4, so both count as large, while
        // SMALL, NORMAL and UNDEFINED do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
