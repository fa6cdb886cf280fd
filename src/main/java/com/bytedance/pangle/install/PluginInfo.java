/*
 * Holds the metadata of one plugin, read from a JSON object, together with the plugin file and its
 * accompanying files, and decides whether the plugin can be accepted. Instances are built only
 * through fromJson, which copies fields out of the JSON and keeps the given file list and JSON by
 * reference. isValid first checks the package against a configuration map, then checks each file
 * against the per-file values in the JSON. getVersionCode turns the version name into an integer.
 */
package com.bytedance.pangle.install;

import android.text.TextUtils;

import com.bytedance.pangle.b;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.x;
import com.shield.text.cipher.TextDecoder;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import protect.runtime.strings.codec.impl.StringDecoder;
import protect.runtime.text.builder.StringBuilderHelper;

public class PluginInfo {
    private List<File> files;
    private File pluginFile;
    private String versionName;
    private String checksum;
    private String packageName;
    /**
     * Maps a file name to the expected value for that file. getMetaValue reads it, and verifyFiles
     * compares it with the lowercased result of x.vf.
     */
    private JSONObject fileMd5s;
    private JSONObject json;

    private boolean isRegistered() {
        // The map is looked up by package name. An entry counts only if it has a certain key and
        // another of its string fields equals packageName.
        Map<String, JSONObject> configs = b.vf().cy();
        if (configs != null && configs.size() > 0) {
            JSONObject config = configs.get(packageName);
            if (config != null && config.has(TextDecoder.decode(new byte[]{}, 240)) && TextUtils.equals(config.optString(TextDecoder.decode(new byte[]{}, 223)), packageName)) {
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 229) + packageName);
                return true;
            }
        }
        ZeusLogger.w(StringDecoder.decode(new byte[]{}, 193), TextDecoder.decode(new byte[]{}, 180) + packageName + TextDecoder.decode(new byte[]{}, 144) + configs);
        return false;
    }

    private boolean verifyFiles() {
        // A missing or empty file list or value object fails at once, so a plugin with nothing to
        // check is never valid. The log prints -1 as the size when the list is null.
        if (files == null || files.size() == 0 || fileMd5s == null || fileMd5s.length() == 0) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 193) + this.packageName + StringDecoder.decode(new byte[]{}, 176) + this.files + TextDecoder.decode(new byte[]{}, 137) + (this.files == null ? -1 : this.files.size()));
            return false;
        }
        // Both counters start at their totals and drop by one on each match. For example, 2 files
        // against 3 entries that both match leaves 0 and 1, so the check fails.
        int filesVerified = files.size(), metasVerified = fileMd5s.length();
        for (File file : files) {
            String fileMd5 = x.vf(file);
            if (!TextUtils.isEmpty(fileMd5)) {
                // Only non-empty results are lowercased, so stored values must be lowercase to
                // match.
                fileMd5 = fileMd5.toLowerCase();
            }
            String metaValue = getMetaValue(file.getName());
            if (TextUtils.equals(metaValue, fileMd5)) {
                filesVerified--;
                metasVerified--;
            } else {
                StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 114));
                message.append(this.packageName);
                StringBuilderHelper.appendDecodedString(new byte[]{}, 86, message, fileMd5);
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 27), message.append(TextDecoder.decode(new byte[]{}, 40)).append(metaValue).toString());
            }
        }
        boolean isValid = filesVerified == 0 && metasVerified == 0;
        StringBuilder message = new StringBuilder(TextDecoder.decode(new byte[]{}, 215));
        message.append(isValid ? StringDecoder.decode(new byte[]{}, 91) : StringDecoder.decode(new byte[]{}, 123));
        message.append(StringDecoder.decode(new byte[]{}, 193));
        message.append(this.packageName);
        StringBuilderHelper.appendDecodedInt(new byte[]{}, 207, message, filesVerified);
        ZeusLogger.i(StringDecoder.decode(new byte[]{}, 206), message.append(StringDecoder.decode(new byte[]{}, 78)).append(metasVerified).toString());
        return isValid;
    }

    public static PluginInfo fromJson(JSONObject json, File pluginFile, List<File> files) {
        PluginInfo pluginInfo = new PluginInfo();
        // optString yields an empty string for missing keys, and optJSONObject yields null, so a
        // missing value object later makes verifyFiles fail.
        pluginInfo.versionName = json.optString(TextDecoder.decode(new byte[]{}, 45));
        pluginInfo.packageName = json.optString(TextDecoder.decode(new byte[]{}, 142));
        pluginInfo.fileMd5s = json.optJSONObject(TextDecoder.decode(new byte[]{}, 199));
        pluginInfo.checksum = json.optString(TextDecoder.decode(new byte[]{}, 47));
        pluginInfo.files = files;
        pluginInfo.pluginFile = pluginFile;
        pluginInfo.json = json;
        return pluginInfo;
    }

    public File getPluginFile() {
        return pluginFile;
    }

    public int getVersionCode() {
        if (TextUtils.isEmpty(versionName)) {
            return -1;
        } else {
            // Removes a runtime-decoded substring and parses the rest. If "12" remains, the result
            // is 12. An empty or non-numeric remainder gives -1.
            String code = versionName.replace(TextDecoder.decode(new byte[]{}, 142), "");
            if (TextUtils.isEmpty(code)) {
                return -1;
            } else {
                try {
                    return Integer.valueOf(code);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
    }

    public List<File> getFiles() {
        return files;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndClose(new StringBuilder(TextDecoder.decode(new byte[]{}, 179)).append(versionName).append('\'').append(TextDecoder.decode(new byte[]{}, 186)), packageName, '\'', '}');
    }

    public String getChecksum() {
        return checksum;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isValid() {
        // The && stops early, so files are never hashed for a package that failed the registration
        // check.
        return isRegistered() && verifyFiles();
    }

    public String getMetaValue(String fileName) {
        // Returns an empty string for an empty name, a missing object or a missing key, and never
        // returns null.
        if (!TextUtils.isEmpty(fileName) && fileMd5s != null && fileMd5s.has(fileName)) {
            return fileMd5s.optString(fileName);
        }
        return "";
    }
}
