/*
 * Turns attribute strings into Android color ints, gradient orientations and gradient stop data.
 * isGradient only checks for a decoded prefix. parseGradient strips the outer delimiters and reads
 * the first comma-separated piece as an angle through parseOrientation. It then walks the
 * remaining text one stop at a time, sending each color through parseColor and dividing each
 * percentage by 100. countChar sizes the stop arrays, and withAlpha replaces the top byte of a
 * packed color.
 */
package com.bytedance.adsdk.ugeno.util;

import app.codec.strings.runtime.core.StringDecoder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;

public class ColorParser {
    /**
     * Returns true only for non-empty text starting with the decoded prefix; it validates nothing
     * else, so parseGradient can still return null for a value accepted here.
     */
    public static boolean isGradient(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.startsWith(StringDecoder.decode(new byte[] {}, 32))) {
            return true;
        }
        return false;
    }

    public static GradientDrawable.Orientation parseOrientation(String raw) {
        try {
            int degrees;
            // When the decoded marker is present, the last three characters are cut off and the
            // rest is trimmed before parsing; otherwise the whole string must be a plain integer.
            if (raw.contains(StringDecoder.decode(new byte[] {}, 67))) {
                degrees = Integer.parseInt(raw.substring(0, raw.length() - 3).trim());
            } else {
                degrees = Integer.parseInt(raw);
            }
            // Only exact angles match: 90, 180, 270, 135 and 45 each map to one orientation, and
            // any other integer (0 included) gives BOTTOM_TOP. Null or unparsable input lands in
            // the catch and gives LEFT_RIGHT instead, so "0" and "abc" yield different results.
            if (degrees == 90) {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            } else if (degrees == 180) {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (degrees == 270) {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            } else if (degrees == 135) {
                return GradientDrawable.Orientation.TL_BR;
            } else if (degrees == 45) {
                return GradientDrawable.Orientation.BL_TR;
            } else {
                return GradientDrawable.Orientation.BOTTOM_TOP;
            }
        } catch (Exception ignored) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public static GradientInfo parseGradient(String raw) {
        try {
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            // Keeps only the text strictly between the first opening delimiter and the last
            // closing delimiter; a missing opening delimiter makes indexOf return -1, so the cut
            // starts at 0.
            raw = raw.substring(raw.indexOf(StringDecoder.decode(new byte[] {}, 203)) + 1, raw.lastIndexOf(StringDecoder.decode(new byte[] {}, 2)));
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            // The number of stops equals the number of '%' characters, so each stop must carry
            // exactly one percent sign or the arrays will be sized wrongly.
            int colorCount = countChar(raw, '%');
            int firstComma = raw.indexOf(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 251));
            // Without a comma, firstComma is -1 and substring throws; the outer catch then turns
            // that into null.
            String orientationValue = raw.substring(0, firstComma);
            GradientInfo info = new GradientInfo();
            info.orientation = parseOrientation(orientationValue);
            String working = raw.substring(firstComma + 1);
            int[] colors = new int[colorCount];
            float[] positions = new float[colorCount];
            for (int i = 0; i < colorCount; i++) {
                int comma = working.indexOf(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 149));
                // The segment runs from the start of the remaining text up to and including the
                // next separator.
                String segment = working.substring(0, comma + 1).trim();
                int separatorIndex;
                if (segment.contains(StringDecoder.decode(new byte[] {}, 10))) {
                    separatorIndex = segment.indexOf(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 18)) + 1;
                } else {
                    separatorIndex = segment.indexOf(StringDecoder.decode(new byte[] {}, 106)) + 1;
                }
                // The color part ends at, and includes, the first occurrence of whichever
                // delimiter was chosen above; the position is the text after it, up to the
                // position terminator.
                String colorPart = segment.substring(0, separatorIndex).trim();
                String positionPart = segment.substring(separatorIndex, segment.indexOf(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 108))).trim();
                colors[i] = parseColor(colorPart);
                float position = NumberParser.parseFloat(positionPart, 0f);
                // Percentages become fractions, e.g. "50" gives 0.5f; text that doesn't parse
                // falls back to 0f.
                position /= 100f;
                positions[i] = position;
                // Skips the separator and one following character; when nothing is left the loop
                // stops early, and unfilled entries stay 0 color and 0f.
                if (working.length() > comma + 2) {
                    working = working.substring(comma + 2);
                } else {
                    break;
                }
            }
            // Fewer than two stops returns null even when parsing succeeded, because a gradient
            // needs at least two colors.
            if (colorCount < 2) {
                return null;
            }
            info.colors = colors;
            info.positions = positions;
            return info;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * colors and positions are parallel arrays of equal length, and positions hold fractions
     * rather than percents.
     */
    public static class GradientInfo {
        public int[] colors;
        public float[] positions;
        public GradientDrawable.Orientation orientation;
    }

    public static int parseColor(String raw) {
        return parseColorOrDefault(raw, Color.BLACK);
    }

    public static int parseColorOrDefault(String raw, int defaultColor) {
        if (TextUtils.isEmpty(raw)) {
            return defaultColor;
        }
        if (raw.equals(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 199))) {
            return Color.TRANSPARENT;
        }
        // Seven- and nine-character hex forms go straight to Color.parseColor, which throws
        // IllegalArgumentException on invalid digits; nothing here catches it.
        if (raw.charAt(0) == '#' && raw.length() == 7) {
            return Color.parseColor(raw);
        }
        if (raw.charAt(0) == '#' && raw.length() == 9) {
            return Color.parseColor(raw);
        }
        // The short form doubles each digit after a decoded prefix, e.g. "#f0a" becomes that
        // prefix plus "ff00aa".
        if (raw.charAt(0) == '#' && raw.length() == 4) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[] {}, 225));
            char[] symbols = raw.toCharArray();
            for (int i = 1; i < symbols.length; i++) {
                builder.append(symbols[i]);
                builder.append(symbols[i]);
            }
            return Color.parseColor(builder.toString());
        }
        if (raw.startsWith(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 244))) {
            // Keeps the text between the first opening and first closing delimiters; it must split
            // into exactly four numbers or the default is returned.
            raw = raw.substring(raw.indexOf(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 251)) + 1, raw.indexOf(StringDecoder.decode(new byte[] {}, 89)));
            String[] parts = raw.split(StringDecoder.decode(new byte[] {}, 41));
            if (parts == null || parts.length != 4) {
                return defaultColor;
            }
            float r = Float.parseFloat(parts[0]);
            float g = Float.parseFloat(parts[1]);
            float b = Float.parseFloat(parts[2]);
            float a = Float.parseFloat(parts[3]);
            // Alpha is a fraction scaled to 0–255 with rounding, e.g. a=0.5 gives 128; the RGB
            // parts are truncated to int, so r=255 g=0 b=0 a=1 gives 0xFFFF0000.
            int alpha = (int) (a * 255.0f + 0.5f);
            return (alpha << 24) | (((int) r) << 16) | (((int) g) << 8) | ((int) b);
        }
        // An unrecognised format returns black, not defaultColor.
        return Color.BLACK;
    }

    public static int countChar(String source, char target) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) == target) {
                count++;
            }
        }
        return count;
    }

    /**
     * An alpha outside 0–255 is logged and replaced with 255, fully opaque. The RGB bits are kept,
     * e.g. 0xFF112233 with 128 gives 0x80112233.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            LogUtils2.w(StringDecoder.decode(new byte[] {}, 212), StringDecoder.decode(new byte[] {}, 231));
            alpha = 255;
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
