/*
 * Returns a build-date string. It prefers the second segment of a system property value read
 * through reflection and otherwise formats the device's Build.TIME with a decoded pattern.
 */
package app.device.info2;

import android.annotation.SuppressLint;
import android.os.Build;

import com.guard.runtime.text.StringDecoder;

import app.util.codec.text.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BuildDateReader {
    @SuppressLint({"PrivateApi", "SimpleDateFormat"})
    public static String readBuildDate() {
        // Build.TIME is in milliseconds since the epoch, which is the unit Date expects.
        long buildTime = Build.TIME;
        Date date = new Date(buildTime);
        // The formatter is built before the try so that every fallback, including the catch, can
        // use it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringCipher.decode(new byte[]{}, 98));
        try {
            // 通过反射读取系统属性，取分隔后的第二段作为结果
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 74));
            String str = (String) cls.getMethod(StringDecoder.decode(new byte[]{}, 244), String.class).invoke(cls, StringDecoder.decode(new byte[]{}, 116));
            if (str == null || str.isEmpty()) {
                return simpleDateFormat.format(date);
            }
            String[] split = str.split(StringCipher.decode(new byte[]{}, 58));
            // For example, a value splitting into two non-empty parts returns the second. A single
            // part or an empty second part falls back to the formatted date.
            return (split.length <= 1 || split[1].isEmpty()) ? simpleDateFormat.format(date) : split[1];
        } catch (Exception ignored) {
            return simpleDateFormat.format(date);
        }
    }
}
