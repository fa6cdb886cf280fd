/*
 * Static helpers for images, permissions and a capability bitmask. They decode Base64 images into
 * Bitmaps, check whether the app declares a permission or has been granted one at runtime, and
 * create image files under external storage's DCIM directory. Base64 data can be written into a
 * new file of this kind. The constants uv, ei, v, b, fc and n_3 are single-bit flags (1, 2, 4, 8,
 * 16, 32) OR-ed into x. x is built on the first call to vf(Context, int) and cached for the rest
 * of the process. vf() records its file path in s.
 */
package com.bytedance.sdk.openadsdk.d;

import app.codec.strings.text.core.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.utils.n;
import com.guard.text.codec.StringCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class cy {
    public static String vf = StringCodec.decode(new byte[]{}, 112);
    public static String s;
    public static int m;
    public static int qv;
    public static long cy;
    public static int x;
    public static int uv;
    public static int ei;
    public static int v;
    public static int b;
    public static int fc;
    public static int n_3;

    static {
        s = null;
        m = 1;
        qv = 30;
        cy = 15360L;
        x = 0;
        uv = 1;
        ei = 2;
        v = 4;
        b = 8;
        fc = 16;
        n_3 = 32;
    }

    public static Bitmap s(String imgUrl) {
        // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException, and bytes
        // that are not a decodable image make BitmapFactory return null.
        byte[] bytes = Base64.decode(imgUrl, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Checks only the permissions declared in the app's manifest, not whether they are granted. It
     * returns false when the package lookup fails or no entry equals the argument.
     */
    public static boolean vf(Context context, String permission) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            String[] arrayOfString = packageInfo.requestedPermissions;
            if (arrayOfString.length > 0) {
                for (int i = 0; i < arrayOfString.length; i++) {
                    if (permission.equals(arrayOfString[i])) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean s(Context context, String permission) {
        // Checks the runtime grant state, which is only available from API 23 on.
        return (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Creates the DCIM subfolder named by vf and a fixed-name file inside it, if they are absent,
     * and returns that file. It stores the file's absolute path in s. On IOException it returns
     * null and leaves s unchanged.
     */
    public static File vf() {
        try {
            File directory = Environment.getExternalStorageDirectory();
            File targetDir = new File(directory, Environment.DIRECTORY_DCIM + File.separator + vf);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File imageFile = new File(targetDir, StringDecoder.decode(new byte[]{}, 133));
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            String savedFilePath2 = imageFile.getAbsolutePath();
            s = savedFilePath2;
            return imageFile;
        } catch (IOException ignored) {
        }
        return null;
    }

    public static File vf(String suffix) {
        try {
            File directory = Environment.getExternalStorageDirectory();
            File targetDir = new File(directory, Environment.DIRECTORY_DCIM + File.separator + StringCodec.decode(new byte[]{}, 100));
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            Calendar calendar = Calendar.getInstance();
            // The name is built from the current minute, second and millisecond joined by decoded
            // separators. At 12:34:56.789, for example, the parts are 34, 56 and 789. The same
            // name recurs every hour, and an existing file is returned as it is.
            String timestamp = calendar.get(Calendar.MINUTE) + StringCodec.decode(new byte[]{}, 239) + calendar.get(Calendar.SECOND) + StringCodec.decode(new byte[]{}, 17) + calendar.get(Calendar.MILLISECOND);
            File imageFile = new File(targetDir, timestamp + StringCodec.decode(new byte[]{}, 29) + suffix);
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            return imageFile;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Creates a timestamped file and writes the decoded Base64 bytes into it from offset zero. It
     * returns null if the file could not be made or an IOException occurs. Other throwables are
     * rethrown after the stream is closed.
     */
    public static File vf(String suffix, String base64Data) {
        FileOutputStream output = null;
        File result = null;
        try {
            result = vf(suffix);
            if (result == null || !result.exists()) {
                return null;
            }
            byte[] data = Base64.decode(base64Data, 2);
            output = new FileOutputStream(result);
            output.write(data, 0, data.length);
            output.flush();
            output.close();
        } catch (IOException e) {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e1) {
                    n.vf(e1);
                }
            }
            return null;
        } catch (Throwable th) {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e1) {
                    n.vf(e1);
                }
            }
            throw th;
        }

        if (output != null) {
            try {
                output.close();
            } catch (IOException ex2) {
                n.vf(ex2);
            }
        }

        return result;
    }

    // Builds the capability bits once, then tests the requested ones
    public static boolean vf(Context context, int key) {
        // Zero marks the mask as not yet computed. If no capability qualifies, x stays 0, and
        // every call repeats the permission and feature checks.
        if (x == 0) {
            boolean firstPermission = false;
            boolean secondPermission = false;

            // On API 33 and above only one permission is checked, and the second requirement is
            // treated as met.
            if (Build.VERSION.SDK_INT >= 33) {
                firstPermission = vf(context, StringDecoder.decode(new byte[]{}, 174));
                secondPermission = true;
            } else {
                firstPermission = vf(context, StringDecoder.decode(new byte[]{}, 93));
                secondPermission = vf(context, StringDecoder.decode(new byte[]{}, 53));
            }

            boolean gatePermission = vf(context, StringDecoder.decode(new byte[]{}, 212));
            boolean lastGatePermission = vf(context, StringDecoder.decode(new byte[]{}, 60));
            PackageManager pm = context.getPackageManager();

            // Bit uv (1) needs both declared permissions. Bits ei (2) and n_3 (32) each also need
            // a declared permission on top of a system feature. Bits 4, 8 and 16 depend only on
            // system features.
            if (firstPermission && secondPermission) {
                x |= uv;
            }

            if (gatePermission && pm.hasSystemFeature(StringCodec.decode(new byte[]{}, 115))) {
                x |= ei;
            }

            if (pm.hasSystemFeature(StringCodec.decode(new byte[]{}, 78))) {
                x |= v;
            }

            if (pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, 61))) {
                x |= b;
            }

            if (pm.hasSystemFeature(StringCodec.decode(new byte[]{}, 125))) {
                x |= fc;
            }

            if (lastGatePermission && pm.hasSystemFeature(StringCodec.decode(new byte[]{}, 33))) {
                x |= n_3;
            }
        }

        // A key with several bits is true if any one of them is set. For example, with x = 5 (bits
        // 1 and 4) and key 6, 5 & 6 = 4, so the result is true.
        return (x & key) != 0;
    }

    @RequiresApi(api = 23)
    public static boolean vf(Context context) {
        boolean firstGranted = false;
        boolean secondGranted = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            secondGranted = firstGranted = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 216)) == PackageManager.PERMISSION_GRANTED;
        } else {
            firstGranted = context.checkSelfPermission(StringCodec.decode(new byte[]{}, 7)) == PackageManager.PERMISSION_GRANTED;
            secondGranted = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 241)) == PackageManager.PERMISSION_GRANTED;
        }

        return firstGranted && secondGranted;
    }
}
