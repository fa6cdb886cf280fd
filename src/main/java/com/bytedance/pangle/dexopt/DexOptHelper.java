/*
 * Static helpers for plugin optimization: deriving output names from an input path's extension and
 * the SDK level, assembling the command arguments for primary or secondary mode, and checking
 * outputs. DexInstaller uses the name helpers and areFilesValid around a secondary-mode run;
 * optimizeDex runs primary mode directly.
 */
package com.bytedance.pangle.dexopt;

import app.codec.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.pangle.util.DeviceInfo;
import com.bytedance.sdk.openadsdk.ats.SharedPrefs;
import com.bytedance.sdk.openadsdk.api.ExceptionHandler;
import com.strings.codec.text.StringCodec;

import java.io.File;
import java.util.ArrayList;

import app.util3.AppUtils;

public class DexOptHelper {
    /**
     * Compared with == in buildDexoptArgs; a mode matching neither constant adds no mode argument.
     */
    public static int MODE_PRIMARY = 1;
    public static int MODE_SECONDARY = 2;

    /**
     * The extension starts at the last decoded separator, and substring throws if none exists; the
     * output suffix depends on SDK 26 or later.
     */
    public static String getOptimizedPath(String str) {
        String substring = str.substring(str.lastIndexOf(StringDecoder.decode(new byte[]{}, 228)));
        String str3;
        if (Build.VERSION.SDK_INT >= 26) {
            str3 = StringDecoder.decode(new byte[]{}, 194);
        } else {
            str3 = StringCodec.decode(new byte[]{}, 35);
        }
        if (StringCodec.decode(new byte[]{}, 61).equals(substring)) {
            return substring;
        }
        if (!StringDecoder.decode(new byte[]{}, 146).equals(substring) && !StringCodec.decode(new byte[]{}, 21).equals(substring)) {
            // Extensions outside the three recognized ones keep the whole path with the suffix
            // appended.
            return AppUtils.concat(str, str3);
        }
        return str3;
    }

    public static SharedPreferences getPluginPrefs(Context context) {
        return SharedPrefs.getSharedPreferences(context.getApplicationContext(), StringDecoder.decode(new byte[]{}, 210), 0);
    }

    /**
     * Order is fixed: five decoded constants, the instruction set, an optional mode argument, then
     * input and output paths each behind a decoded prefix.
     */
    public static String[] buildDexoptArgs(String str, String str2, int i) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(StringDecoder.decode(new byte[]{}, 197));
        arrayList.add(StringCodec.decode(new byte[]{}, 84));
        arrayList.add(StringCodec.decode(new byte[]{}, 131));
        arrayList.add(StringDecoder.decode(new byte[]{}, 164));
        arrayList.add(StringDecoder.decode(new byte[]{}, 65));
        // A null instruction set is concatenated as the text "null".
        arrayList.add(StringCodec.decode(new byte[]{}, 116) + getInstructionSet());
        if (i == MODE_PRIMARY) {
            // In primary mode DeviceInfo.isAlternateMode chooses between two mode arguments.
            if (DeviceInfo.isAlternateMode()) {
                arrayList.add(StringCodec.decode(new byte[]{}, 29));
            } else {
                arrayList.add(StringDecoder.decode(new byte[]{}, 71));
            }
        } else if (i == MODE_SECONDARY) {
            arrayList.add(StringDecoder.decode(new byte[]{}, 190));
        }
        arrayList.add(StringCodec.decode(new byte[]{}, 239) + str);
        arrayList.add(StringCodec.decode(new byte[]{}, 246) + str2);
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Loads a class by a decoded name and calls one of its static methods through MethodUtils;
     * failures go to ExceptionHandler and yield null.
     */
    public static String getInstructionSet() {
        String str = null;
        try {
            Class<?> cls = Class.forName(StringCodec.decode(new byte[]{}, 126));
            return (String) MethodUtils.invokeStaticMethod(cls, StringDecoder.decode(new byte[]{}, 51));
        } catch (Exception e) {
            ExceptionHandler.handle(e);
            return str;
        }
    }

    public static String toOptimizedName(String str) {
        String str2 = StringCodec.decode(new byte[]{}, 157);
        String str3;
        if (Build.VERSION.SDK_INT >= 26) {
            str3 = StringCodec.decode(new byte[]{}, 139);
        } else {
            str3 = StringDecoder.decode(new byte[]{}, 134);
        }
        int lastIndexOf = str.lastIndexOf(str2);
        // With no separator, lastIndexOf gives -1 and the whole string is kept as the name.
        String substring = str.substring(lastIndexOf + 1);
        // A name lacking the extension marker makes this substring throw.
        String substring2 = substring.substring(substring.lastIndexOf(StringDecoder.decode(new byte[]{}, 96)));
        if (!StringDecoder.decode(new byte[]{}, 121).equals(substring2)) {
            if (!StringDecoder.decode(new byte[]{}, 153).equals(substring2) && !StringCodec.decode(new byte[]{}, 97).equals(substring2)) {
                return AppUtils.concat(substring, str3);
            }
            // replace swaps every occurrence of the extension text, not only the trailing one.
            return substring.replace(substring2, str3);
        }
        return substring;
    }

    public static boolean optimizeDex(String str, String str2) {
        String[] args = buildDexoptArgs(str, str2, MODE_PRIMARY);
        return CommandRunner.runCommand(args);
    }

    /**
     * Stops at the first path that is missing or rejected by ElfReader.open; no arguments returns
     * true.
     */
    public static boolean areFilesValid(String... args) {
        for (String filePath : args) {
            File file = new File(filePath);
            if (!file.exists() || !ElfReader.open(file)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allFilesExist(String str, String... strArr) {
        for (String str2 : strArr) {
            // Each input is checked by its optimized name under directory str.
            if (!AppUtils.pathExists(AppUtils.startBuilder(str).append(File.separator).append(toOptimizedName(str2)).toString())) {
                return false;
            }
        }
        return true;
    }
}
