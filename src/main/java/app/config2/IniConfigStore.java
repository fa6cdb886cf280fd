/*
 * Reads an INI-style file into a static map of named Properties sections, answers lookups from it,
 * writes a section map back to an app-private file, and writes a one-line report built from
 * request parameters. loadFile must run before getProperty, since the map is null until then.
 * loadFile feeds each line to parseLine, which keeps the section being filled in currentSection.
 * sendReport does not use the map and does nothing until ConfigLoader reports ready.
 */
package app.config2;

import app.assets.AssetLoader;
import app.codec.TextDecoder;
import app.util3.AppUtils;

import android.content.Context;

import com.cytezo.DeviceInfo;
import com.alvotec.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class IniConfigStore {
    /**
     * Maps each section name to its key/value pairs; each loadFile call replaces the whole map, so
     * a reload drops everything read before.
     */
    private static HashMap<String, Properties> sections;
    /**
     * The section that key lines go into; it is null until the first header, so key lines before
     * any header are dropped.
     */
    private static Properties currentSection;

    /**
     * Returns null for an unknown section or key, otherwise the stored value as text.
     */
    public static String getProperty(String key, String section) {
        if (!sections.containsKey(section)) return null;
        if (!sections.get(section).containsKey(key)) return null;
        return String.valueOf(sections.get(section).get(key));
    }
    public static void sendReport(Map<String, String> params) {
        if (ConfigLoader.getInstance().isReady()) {
            // Interleaves fixed labels with five parameter values, where a missing one becomes an
            // empty string, and ends with the current time in a fixed format.
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, 239))
                    .append(getOrEmpty(params, StringDecoder.decode(new byte[]{}, 124)))
                    .append(StringDecoder.decode(new byte[]{}, 119))
                    .append(getOrEmpty(params, StringDecoder.decode(new byte[]{}, 202)))
                    .append(TextDecoder.decode(new byte[]{}, 3))
                    .append(getOrEmpty(params, StringDecoder.decode(new byte[]{}, 203)))
                    .append(StringDecoder.decode(new byte[]{}, 107))
                    .append(getOrEmpty(params, StringDecoder.decode(new byte[]{}, 104)))
                    .append(StringDecoder.decode(new byte[]{}, 153))
                    .append(getOrEmpty(params, StringDecoder.decode(new byte[]{}, 53)))
                    .append(StringDecoder.decode(new byte[]{}, 157))
                    .append(formatDate(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, 28)));
            String logMessage = AppUtils.buildDecodedText(new byte[]{}, 81, builder);
            // The target path is the external files path, then this parameter via appendFileName,
            // then a fixed suffix; an absent parameter is passed on as an empty string.
            String fileName = getOrEmpty(params, StringDecoder.decode(new byte[]{}, 99));
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(DeviceInfo.getExternalFilesPath());
            AppUtils.appendFileName(new byte[]{}, 63, pathBuilder, fileName);
            AssetLoader.writeToFile(pathBuilder.append(StringDecoder.decode(new byte[]{}, 184)).toString(), logMessage);
        }
    }
    private static void parseLine(String line) {
        line = line.trim();
        // A header line starts a new empty section, registered under the line as changed by
        // replaceFirst; a repeated header replaces the earlier section's entries.
        if (line.matches(StringDecoder.decode(new byte[]{}, 31))) {
            line = line.replaceFirst(TextDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 119));
            currentSection = new Properties();
            sections.put(line, currentSection);
        } else if (line.matches(TextDecoder.decode(new byte[]{}, 35)) && currentSection != null) {
            // Splits at the first '=', so "a = b=c" gives key "a" and value "b=c", both trimmed.
            int idx = line.indexOf('=');
            String key = line.substring(0, idx).trim();
            String value = line.substring(idx + 1).trim();
            currentSection.put(key, value);
        }
    }
    private static String getOrEmpty(Map<String, String> map, String key) {
        // A null map, an absent key and a null value all give an empty string.
        String result = "";
        if (map != null && map.containsKey(key)) {
            String v = map.get(key);
            if (v != null) result = v;
        }
        return result;
    }
    public static String formatDate(long timestamp, String format) {
        // Builds a new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }
    public static void loadFile(File file) throws IOException {
        sections = new HashMap<>();
        FileInputStream fis = new FileInputStream(file);
        // Reads with the platform default charset.
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader br = new BufferedReader(isr);
        String line;
        while ((line = br.readLine()) != null) {
            parseLine(line);
        }
        fis.close();
    }
    /**
     * Writes the map passed in, not the static one; openFileOutput with MODE_PRIVATE replaces any
     * existing file of that name in the app's private files.
     */
    public void saveToFile(String path, HashMap<String, Properties> sections, String comments, Context context) throws IOException {
        FileOutputStream fos = context.openFileOutput(path, Context.MODE_PRIVATE);
        // Sections and keys come out in HashMap and property-set order, not in the order they were
        // read.
        Iterator<String> it = sections.keySet().iterator();
        StringBuilder header = new StringBuilder();
        AppUtils.appendWrapped(new byte[]{-69}, 4, header, comments);
        fos.write(header.append(StringDecoder.decode(new byte[]{}, 68)).toString()
                .getBytes());
        String sc;
        while (it.hasNext()) {
            sc = it.next();
            StringBuilder sectionLine = new StringBuilder();
            AppUtils.appendWrapped(new byte[]{107}, 182, sectionLine, sc);
            fos.write(sectionLine.append(StringDecoder.decode(new byte[]{}, 147)).toString()
                    .getBytes());
            for (String key : sections.get(sc).stringPropertyNames()) {
                String text = AppUtils.buildDecodedText(new byte[]{}, 39, AppUtils.newBuilderWithString(key).append(TextDecoder.decode(new byte[]{}, 200))
                        .append(sections.get(sc).getProperty(key)));
                // Each key line is also printed to standard output before it is written.
                System.out.println(text);
                fos.write(text.getBytes());
            }
        }
        fos.close();
    }
}
