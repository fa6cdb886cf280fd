/*
 * Gathers device and environment facts through static helpers: screen and window sizes, OS and SDK
 * levels, network and telephony identifiers, root and emulator checks, and system properties read
 * by reflection. The class keeps no state. Each call reads from the Context, Build, system
 * services or network interfaces. Many methods catch failures and return a fallback value instead
 * of throwing. Screen-size lookup picks a private helper by API level, and the MAC lookup relies
 * on the private local-address search to choose an interface.
 */
package app.sdk.core.utils.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.assets.AndroidUtils;
import app.assets.IntPair;
import app.util3.AppUtils;
import app.base.text.secure.codec.TextDecoder;
import app.sdk.core.utils.device.identity.DeviceIdentity;
import app.shortcut.compat.CutoutUtils;

import com.textguard.runtime.codec.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class DeviceInfo {
    /**
     * The private constructor blocks instances, since every member is static.
     */
    private DeviceInfo() {

    }



    /**
     * The checked exceptions declared here come straight from the CutoutUtils call, so callers
     * must handle them.
     */
    public static boolean isActivityAccessible(Activity activity) throws IllegalAccessException, InvocationTargetException {
        return CutoutUtils.hasCutout(activity);
    }

    /**
     * Takes the first usable address from getLocalIpAddress, finds the interface that owns it and
     * formats its hardware bytes as upper-case hex pairs joined by colons. For example, bytes
     * {0x0A, 0xFF} give "0a" and "ff", which become "0A:FF". Any exception, such as a null address
     * or null hardware bytes, leaves the initial decoded value as the result.
     */
    public static String getMacAddress() {
        String macSerial = StringDecoder.decode(new byte[]{}, 195);
        try {
            InetAddress ip = getLocalIpAddress();
            byte[] mac = NetworkInterface.getByInetAddress(ip).getHardwareAddress();
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                // Masking with 0xFF turns a negative byte such as -1 into 255, so the hex text is
                // "ff" rather than "ffffffff".
                String macStr = Integer.toHexString(mac[i] & 0xFF);// 将字节型的mac地址转换为16进制数
                // Single-digit values are left-padded, so 0x0A becomes "0a" and every group stays
                // two characters wide.
                buf.append(macStr.length() == 1 ? "0" + macStr : macStr);
            }
            macSerial = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macSerial;
    }

    /**
     * Delegates to CutoutUtils and passes on its checked exceptions unchanged.
     */
    public static Rect getActivityVisibleFrame(Activity activity) throws IllegalAccessException, InvocationTargetException {
        return CutoutUtils.getSafeInsets(activity);
    }


    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * Reads the subscriber id only on API 28 (P) or below and only when the decoded permission is
     * granted. Otherwise, or if the telephony call throws, the empty string is returned.
     */
    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        String subscriberId = "";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(context,
                TextDecoder.decode(new byte[]{}, 33)) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 70));
                if (tm.getSubscriberId() != null) {
                    subscriberId = tm.getSubscriberId();
                }
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
        return subscriberId;
    }


    /**
     * Returns (0,0) for a null context. On API 30 and above it uses the current window bounds, and
     * below that the real display size. The -1 check switches to resource display metrics, but a
     * (0,0) result from a helper whose window manager was missing is returned unchanged.
     */
    public static IntPair getScreenSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }
        IntPair pair;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pair = getCurrentWindowSize(context);
        } else {
            pair = getRealScreenSize(context);
        }
        int w = pair.getFirst();
        int h = pair.getSecond();
        if (w == -1 || h == -1) {
            int dw = context.getResources().getDisplayMetrics().widthPixels;
            int dh = context.getResources().getDisplayMetrics().heightPixels;
            return new IntPair(dw, dh);
        }
        return new IntPair(w, h);
    }

    // Reads a value through a hidden static method of Build; falls back to defaultValue on any failure
    public static String getSystemProperty(String property, String defaultValue) {
        // The method name is decoded at run time. setAccessible lets the call proceed even if the
        // method is not public, and invoking with a null receiver requires a static method. Any
        // Throwable returns the caller's default, but a null result from the invoked method is
        // returned as null.
        String methodName = TextDecoder.decode(new byte[]{}, 112);
        try {
            Method get = Build.class.getDeclaredMethod(methodName, String.class);
            get.setAccessible(true);
            defaultValue = (String) get.invoke(null, property);
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    /**
     * Chooses between two decoded labels according to AndroidUtils.isLargeScreen.
     */
    public static String getDeviceFlavor(Context context) {
        if (AndroidUtils.isLargeScreen(context)) {
            return StringDecoder.decode(new byte[]{}, 91);
        }
        return TextDecoder.decode(new byte[]{}, 129);
    }


    /**
     * Joins the singleton's two parts with a decoded separator; string concatenation turns a null
     * part into the text "null".
     */
    public static String getCompositeDeviceId() {
        DeviceIdentity deviceIdentity = DeviceIdentity.getInstance();
        return deviceIdentity.getFirst() + TextDecoder.decode(new byte[]{}, 220) + deviceIdentity.getSecond();
    }

    /**
     * getRealSize reports the full display size without subtracting system decorations. A null
     * context or a missing service gives (0,0).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static IntPair getRealScreenSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 193));
        if (windowManager != null) {
            Point outPoint = new Point();
            windowManager.getDefaultDisplay().getRealSize(outPoint);
            return new IntPair(outPoint.x, outPoint.y);
        }
        return new IntPair(0, 0);
    }


    /**
     * Joins each entry of locations with the decoded file name through AppUtils.concat and returns
     * true as soon as one of those paths exists.
     */
    public static boolean isRooted() {
        String su = TextDecoder.decode(new byte[]{}, 135);
        String[] locations = {};
        for (int i = 0; i < 8; i++) {
            String location = locations[i];
            if (new File(AppUtils.concat(location, su)).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception, such as one from a null context, yields false. Portrait or undefined
     * orientation also yields false.
     */
    public static boolean isLandscape(Context context) {
        try {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * An Activity is measured by its decor view's visible display frame, which leaves out areas
     * covered by system windows. Any other context uses the default display's metrics, and the
     * result is (0,0) when no window manager is returned.
     */
    public static IntPair getWindowSize(Context context) {
        IntPair pair = new IntPair(0, 0);
        if (context instanceof Activity) {
            Rect outRect1 = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
            pair = new IntPair(outRect1.width(), outRect1.height());
        } else {
            WindowManager systemService = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 16));
            if (systemService != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                systemService.getDefaultDisplay().getMetrics(metrics);
                pair = new IntPair(metrics.widthPixels, metrics.heightPixels);
            }
        }
        return pair;
    }

    /**
     * Appends the integer SDK level to a builder obtained from AppUtils and returns the builder's
     * text.
     */
    public static String getSdkVersionText() {
        return AppUtils.newBuilderWithString("").append(getSdkVersion()).toString();
    }

    /**
     * Supplies "" as the default, so failures give the empty string.
     */
    public static String getSystemPropertyOrEmpty(String property) {
        return getSystemProperty(property, "");
    }

    /**
     * IMEI
     */

    @SuppressLint("HardwareIds")
    public static String getDeviceImei(Context context) {
        // Reads only on API 28 or below and only with the decoded permission granted. Before O,
        // getDeviceId is used. On O and later the earlier getDeviceId value is overwritten by
        // getImei, falling back to getMeid when getImei is null. If getImei throws after the first
        // assignment, the device id already stored is returned.
        int sdkVersion = Build.VERSION.SDK_INT;
        String deviceIMEI = "";
        if (sdkVersion <= 28) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 145))
                    == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 176));
                    if (tm.getDeviceId() != null) {
                        deviceIMEI = tm.getDeviceId();
                    }
                    if (sdkVersion < Build.VERSION_CODES.O) {
                        if (tm.getDeviceId() != null) {
                            deviceIMEI = tm.getDeviceId();
                        }
                    } else {
                        deviceIMEI = tm.getImei() != null ? tm.getImei() : tm.getMeid();
                    }
                } catch (Exception ignored) {

                }
            }
        }
        return deviceIMEI;
    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * mac
     */

    public static String getWlanMacAddress(Context context) {
        // Looks for the interface whose name matches the decoded name, ignoring case. It returns
        // "" when that interface has no hardware address, otherwise each byte formatted with the
        // decoded pattern. If no interface matches, or an exception is caught, the decoded
        // fallback is returned. An empty byte array makes charAt(-1) throw, which is caught and
        // also ends in the fallback.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 96))) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (Byte b : macBytes) {
                    res1.append(String.format(TextDecoder.decode(new byte[]{}, 193), b));
                }

                // If the formatted text ends in a colon, that single last colon is removed.
                if (res1.charAt(res1.length() - 1) == ':') {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, 108);
    }

    /**
     * Returns the first address, in enumeration order across all interfaces, that is not loopback
     * and whose text lacks the decoded substring. The inner break only leaves the address loop, so
     * the null check below is what stops the interface loop. Returns null if nothing matches or if
     * listing interfaces throws SocketException.
     */
    private static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface ni = networkInterfaces.nextElement();
                Enumeration<InetAddress> nias = ni.getInetAddresses();
                while (nias.hasMoreElements()) {
                    InetAddress ia = nias.nextElement();
                    if (!ia.isLoopbackAddress() && !ia.getHostAddress().contains(StringDecoder.decode(new byte[]{}, 203))) {
                        inetAddress = ia;
                        break;
                    }
                }
                if (inetAddress != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return inetAddress;
    }

    /**
     * Class.forName also initialises the class it finds. Any Throwable, including a missing class
     * or a linkage error, is printed and returns false.
     */
    public static boolean classExists(String clazz) {
        try {
            Class.forName(clazz);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gives the bounds of the current window on API 30 and above, which can be smaller than the
     * display, for example in multi-window mode.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static IntPair getCurrentWindowSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 95));
        if (windowManager != null) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            return new IntPair(bounds.width(), bounds.height());
        }
        return new IntPair(0, 0);
    }

    /**
     * Runs a chain of checks in order and stops at the first that passes. Most checks test whether
     * a decoded class name exists; one reads a manifest meta-data value and counts it when that
     * value is non-empty.
     */
    public static boolean isEmulator(Context context) {
        boolean re = classExists(StringDecoder.decode(new byte[]{}, 32));
        if (!re) {
            re = classExists(StringDecoder.decode(new byte[]{}, 1));
        }
        if (!re) {
            re = !TextUtils.isEmpty(AndroidUtils.getMetaDataValue(context, StringDecoder.decode(new byte[]{}, 243)));
        }
        if (!re) {
            re = classExists(TextDecoder.decode(new byte[]{}, 166));
        }
        if (!re) {
            re = classExists(StringDecoder.decode(new byte[]{}, 150));
        }

        if (!re) {
            re = classExists(TextDecoder.decode(new byte[]{}, 253));
        }

        if (!re) {
            re = classExists(TextDecoder.decode(new byte[]{}, 120));
        }
        if (!re) {
            re = classExists(TextDecoder.decode(new byte[]{}, 250));
        }
        if (!re) {
            re = classExists(TextDecoder.decode(new byte[]{}, 253));
        }
        return re;
    }

    /**
     * AndroidID
     */

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Reads a secure setting under a decoded key; Settings.Secure.getString returns null when
        // the key is absent.
        return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 32));
    }

    public static String getSdkVersionString() {
        return String.valueOf(Build.VERSION.SDK_INT);

    }

    /**
     * Returns an empty list above API 28 or without the permission. Before O, the list holds at
     * most one device id. On O and later, slots 0 and 1 each add getImei(i), or getMeid(i) when
     * that is null, so a null entry is added when both are null. An exception partway through
     * keeps the entries added so far.
     */
    @SuppressLint("HardwareIds")
    public static ArrayList<String> getImeiList(Context context) {
        ArrayList<String> deviceIMEIList = new ArrayList<>();
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion <= 28) {
            if (ContextCompat.checkSelfPermission(context, TextDecoder.decode(new byte[]{}, 149)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    byte[] serviceName = new byte[]{99, 66, 104, 49, 70, 110, 115, 61, 10};
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(TextDecoder.decode(serviceName, 176));
                    if (sdkVersion < Build.VERSION_CODES.O) {
                        if (manager.getDeviceId() != null) {
                            deviceIMEIList.add(manager.getDeviceId());
                        }
                    } else {
                        for (int i = 0; i < 2; i++) {
                            deviceIMEIList.add(manager.getImei(i) != null ? manager.getImei(i) : manager.getMeid(i));
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        }
        return deviceIMEIList;
    }


}
