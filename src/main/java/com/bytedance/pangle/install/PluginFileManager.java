/*
 * Manages versioned plugin files on disk and loads them into a host plugin's class loader.
 * installPlugin copies a plugin's files into a directory keyed by an alias and a version. The
 * alias is the checksum if there is one, otherwise the package name. It then marks that version
 * enabled in the PluginPrefs singleton and records the alias. findLatestVersion and
 * attachPluginClassLoader later read that same layout and prefs state, through PathUtils and
 * PluginPrefs, to locate the newest usable version. attachPluginClassLoader then rebuilds its
 * PluginInfo through parsePluginInfo and attaches the files to the host's loader.
 * deleteOtherVersions prunes a package directory down to one version and disables the pruned
 * versions in prefs.
 */
package com.bytedance.pangle.install;

import app.codec.text.strings.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.app.text.cipher.StringCipher;
import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.PluginConfigManager;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginDecodeCallback;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.event.EventDispatcher;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.ClassLoaderUtils;
import com.bytedance.pangle.plugin.InstalledPlugin;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginEventReporter;
import com.bytedance.pangle.runtime.PathUtils;
import com.bytedance.pangle.util.DeviceInfo;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.PluginPrefs;
import com.bytedance.sdk.openadsdk.api.ErrorLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginFileManager {


    /**
     * Cuts exactly one character when the path ends with the decoded suffix, so the suffix is
     * assumed to be one character long; null and non-matching paths come back unchanged.
     * attachPluginClassLoader uses it to drop the suffix appended after the last file path.
     */
    private static String trimTrailingSeparator(String path) {
        if (path != null && path.endsWith(StringCipher.decode(new byte[]{}, 234))) {
            return path.substring(0, path.length() - 1);
        }
        return path;
    }


    /**
     * Picks the highest version directory that PluginPrefs reports as valid and that still lists
     * plugin files. Returns -1 for an empty name, a missing directory or no qualifying version.
     * Example: directories for versions 3, 5 and 7, with 7 invalid in prefs and 5 holding files,
     * give 5.
     */
    public static int findLatestVersion(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        String pkgDir = PathUtils.getDefaultDir(packageName);
        if (pkgDir == null) {
            return -1;
        }
        // listFiles returns null when the directory is absent or unreadable, which the null check
        // below treats the same as an empty listing.
        File[] versionDirs = new File(pkgDir).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.getName().matches(StringDecoder.decode(new byte[]{}, 233));
            }
        });
        int version = -1;
        if (versionDirs != null && versionDirs.length > 0) {
            for (File file : versionDirs) {
                // The version is the second token after splitting the name on the decoded
                // delimiter. A name that passed the filter but whose second token is not an
                // integer makes parseInt throw NumberFormatException out of this method.
                int ver = Integer.parseInt(file.getName().split(StringDecoder.decode(new byte[]{}, 176))[1]);
                // Only a version larger than the best so far is checked, and it must pass both the
                // prefs validity check and the file listing before it becomes the new best.
                if (ver > version && PluginPrefs.getInstance().isVersionValid(packageName, ver)) {
                    File[] fs = PathUtils.listPluginFiles(packageName, ver);
                    if (fs != null && fs.length > 0) {
                        version = ver;
                    }
                }
            }
        }
        return version;
    }

    /**
     * Deletes every entry in the package directory except the one named with the decoded prefix
     * plus the given version. Example: keeping 4 removes the entries for 2 and 3 and disables
     * those versions in prefs.
     */
    public static void deleteOtherVersions(final String packageName, int version) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        String pkgDir = PathUtils.getDefaultDir(packageName);
        if (TextUtils.isEmpty(pkgDir)) {
            return;
        }
        final String name_keep = StringDecoder.decode(new byte[]{}, 26) + version;
        // The filter is used only for its side effects: it always returns false, so the array
        // listFiles returns is empty and is ignored.
        new File(pkgDir).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname != null && !name_keep.equals(pathname.getName())) {
                    // Entries that do not match the version pattern are still deleted, but no
                    // prefs entry changes for them.
                    IoUtils.deleteFile(pathname.getAbsolutePath());
                    if (pathname.getName().matches(StringCipher.decode(new byte[]{}, 94))) {
                        int ver = Integer.parseInt(pathname.getName().split(StringCipher.decode(new byte[]{}, 204))[1]);
                        PluginPrefs.getInstance().setVersionEnabled(packageName, ver, false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reads the file as text and passes it to the decode callback from PluginConfigManager. It
     * then parses the decoded string as JSON and builds PluginInfo from it together with clsFile
     * and fileList. Returns null for a null file, an empty list, a missing callback or an empty
     * decode result. Every Throwable inside the try is logged and turned into null, so only the
     * close calls in finally can throw out of here.
     */
    public static PluginInfo parsePluginInfo(File clsFile, List<File> fileList) throws IOException, JSONException {
        if (clsFile != null && fileList != null && fileList.size() > 0) {
            FileInputStream is = null;
            InputStreamReader isr = null;
            BufferedReader bufferedReader = null;
            try {
                StringBuilder sb = new StringBuilder();
                is = new FileInputStream(clsFile);
                isr = new InputStreamReader(is);
                bufferedReader = new BufferedReader(isr);
                String str;
                // readLine strips line terminators, so the lines are concatenated with no newlines
                // before decoding.
                while ((str = bufferedReader.readLine()) != null) {
                    sb.append(str);
                }
                ZeusPluginDecodeCallback decodeCallback = PluginConfigManager.getInstance().getDecodeCallback();
                if (decodeCallback != null) {
                    String json = decodeCallback.decode(sb.toString());
                    if (TextUtils.isEmpty(json)) {
                        ZeusLogger.w(StringCipher.decode(new byte[]{108, 9, 126, 0, 39, 112, 12, -44, -128, -115, -45,
                                        38, 49, 11, 8, -15, 22, -30, 37}, 3),
                                StringDecoder.decode(new byte[]{100, 104, 78, 112, 78, 70, 65, 98, 98, 113, 122, 105,
                                        50, 53, 49, 116, 83, 88, 65, 121, 49, 84, 84, 101, 68, 119, 47, 110, 108, 81,
                                        75, 53, 117, 86, 53, 106, 102, 74, 74, 90, 47, 80, 79, 86, 120, 79, 56, 43, 108,
                                        104, 121, 114, 69, 49, 121, 107, 115, 57, 112, 120, 53, 75, 103, 98, 47, 108,
                                        106, 79, 43, 57, 112, 118, 47, 87, 115, 109, 10, 52, 103, 82, 99, 10}, 201));
                    } else {
                        JSONObject jsonObject = new JSONObject(json);
                        ZeusLogger.i(StringDecoder.decode(new byte[]{116, 78, 71, 109, 50, 80, 43, 111, 49, 65, 120,
                                        89, 86, 81, 118, 43, 54, 100, 80, 81, 75, 99, 52, 54, 47, 81, 61, 61, 10}, 103),
                                StringCipher.decode(new byte[]{68, 33, 91, 6, 98, 41, 92, -98, -48, -23, -81, 95, 123,
                                        66, 0, -25, 6, -20, 61, 61, -43, -89, 48, -117, -117, 108, 81, 78, -96, 107, -50,
                                        -63, -85, -24, -59, 22, -66, 35, -124, 60, 127, -122, -121, -67}, 144));
                        return PluginInfo.fromJson(jsonObject, clsFile, fileList);
                    }
                } else {
                    ZeusLogger.w(StringCipher.decode(new byte[]{-8, -99, -22, -108, -77, -28, -104, 64, 20, 25, 71,
                                    -78, -91, -97, -100, 101, -126, 118, -79}, 113),
                            StringDecoder.decode(new byte[]{82, 67, 70, 98, 66, 109, 73, 112, 88, 74, 55, 81, 54, 97,
                                    57, 102, 101, 48, 73, 65, 53, 119, 98, 115, 80, 84, 51, 86, 112, 122, 67, 76, 105,
                                    50, 120, 82, 84, 113, 66, 114, 122, 115, 71, 110, 57, 116, 48, 77, 112, 67, 54, 90,
                                    73, 87, 54, 87, 103, 101, 104, 68, 50, 74, 89, 57, 51, 51, 98, 51, 105, 101, 70, 79,
                                    106, 49, 119, 83, 10, 48, 121, 49, 103, 10}, 208));
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringCipher.decode(new byte[]{}, 162), StringCipher.decode(new byte[]{}, 200) + e);
            } finally {
                if (is != null) {
                    is.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        }
        return null;
    }

    /**
     * Installs a plugin version and reports start and result events along the way. The elapsed
     * time in the success events is measured against installBeginTime, which is assumed to come
     * from SystemClock.elapsedRealtime. Returns true when the alias/version files exist at the
     * end, or already existed at the start.
     */
    public static boolean installPlugin(PluginInfo pluginInfo, long installBeginTime) {
        List<File> pluginFiles = null;
        File clsFile = null;
        if (pluginInfo != null) {
            pluginFiles = pluginInfo.getFiles();
            clsFile = pluginInfo.getPluginFile();
        }
        if (clsFile == null || pluginFiles == null || pluginFiles.size() <= 0) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 12));
            return false;
        }
        int version = pluginInfo.getVersionCode();
        String packageName = pluginInfo.getPackageName();
        // State 11 marks the start of installation; it pairs with state 12, which is posted only
        // after the copied files are verified.
        ZeusPluginStateListener.postStateChange(packageName, 11);

        PluginEventReporter.report(EventDispatcher.EVENT_INSTALL_START, ((EventDispatcher.Status) null).START, packageName, version, -1, null);

        ZeusLogger.i(StringCipher.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 81) + packageName + StringDecoder.decode(new byte[]{}, 88) + version);
        String currentAlias = PluginPrefs.getInstance().getAlias(packageName);
        // The version check runs against the directory of the currently stored alias. Example: if
        // that alias's latest valid version is 5, installing 4 or 5 fails, while 6 proceeds.
        if (!TextUtils.isEmpty(currentAlias) && findLatestVersion(currentAlias) >= version) {
            String errorMsg = StringCipher.decode(new byte[]{}, 105);
            PluginEventReporter.report(EventDispatcher.EVENT_INSTALL_RESULT, ((EventDispatcher.Status) null).FAILED, packageName, version, -1, errorMsg);
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 229) + errorMsg);
            return false;
        }

        // Using the checksum as the alias gives each distinct checksum its own directory tree;
        // without a checksum the package name is the directory key.
        final String alias;
        if (TextUtils.isEmpty(pluginInfo.getChecksum())) {
            alias = packageName;
        } else {
            alias = pluginInfo.getChecksum();
        }

        // When the files already exist, success is reported straight away, and the prefs updates
        // at the end of the method are not made on this path.
        if (PathUtils.checkFileExists(alias, version)) {
            PluginEventReporter.report(EventDispatcher.EVENT_INSTALL_RESULT, ((EventDispatcher.Status) null).SUCCESS, packageName, version, SystemClock.elapsedRealtime() - installBeginTime, StringCipher.decode(new byte[]{}, 212));
            ZeusLogger.i(StringCipher.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 25) + packageName + StringCipher.decode(new byte[]{}, 130) + version);
            return true;
        }
        try {
            ZeusLogger.i(StringCipher.decode(new byte[]{}, 141),
                    StringCipher.decode(new byte[]{84, 49, 75, 22, 114, 57, 76, -114, -64, -7, -65, 79, 107, 82, 16,
                            -18, 0, -21, 61, 57, -99, -25, 53, -110, -41, 43, 89, 70, -95, 35, -123, -61, -79, -95,
                            -115, 85, -72, 50, -64, 114, 60, -45, -43, -3, 89, -49, -51, 122, -101, 48, -71, -51, -30,
                            65, -67, 47, 98, -77, 28}, 66)
                            + packageName + StringDecoder.decode(new byte[]{}, 61) + version);
            // Only files whose names end with the decoded suffix are copied into the alias/version
            // directory; other entries in the list are ignored.
            for (File file : pluginFiles) {
                if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, 68))) {
                    String targetFile = PathUtils.getDirWithName(alias, version, file.getName());
                    ZeusLogger.i(StringCipher.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 167) + file.getName());
                    FileCopier.copyFile(file.getAbsolutePath(), targetFile);
                }
            }

            // The class file is copied to the plugin path only if its name has the decoded suffix;
            // otherwise the existence check below decides the outcome.
            if (clsFile.getName().endsWith(StringDecoder.decode(new byte[]{}, 117))) {
                String targetFile = PathUtils.getPluginPath(alias, version);
                ZeusLogger.i(StringCipher.decode(new byte[]{-54, -81, -40, -90, -127, -42, -86, 114, 38, 43, 117, -128,
                                -105, -83, -82, 87, -80, 68, -125}, 178),
                        StringCipher.decode(new byte[]{102, 3, 121, 36, 64, 11, 126, -68, -14, -53, -115, 125, 89, 96,
                                34, -36, 50, -39, 15, 11, -81, -43, 7, -96, -27, 25, 107, 121, -98, 82, -10, -80, -41,
                                -57, -72, 37}, 177) + clsFile.getName());
                FileCopier.copyFile(clsFile.getAbsolutePath(), targetFile);
            }

            // Re-checking after copying turns a skipped or incomplete copy into a reported failure
            // instead of a false success.
            if (!PathUtils.checkFileExists(alias, version)) {
                String errorMsg = StringDecoder.decode(new byte[]{}, 58);
                PluginEventReporter.report(EventDispatcher.EVENT_INSTALL_RESULT, ((EventDispatcher.Status) null).FAILED, packageName, version, -1, errorMsg);
                ZeusLogger.w(StringCipher.decode(new byte[]{}, 173), StringCipher.decode(new byte[]{}, 201) + errorMsg);
                return false;
            }

            ZeusLogger.i(StringCipher.decode(new byte[]{-40, -67, -54, -76, -109, -60, -72, 96, 52, 57, 103, -110,
                            -123, -65, -68, 69, -94, 86, -111}, 193),
                    StringDecoder.decode(new byte[]{108, 118, 79, 74, 49, 76, 68, 55, 106, 107, 119, 67, 79, 51, 50,
                            78, 113, 90, 68, 83, 76, 77, 73, 112, 47, 47, 116, 102, 74, 102, 100, 81, 70, 101, 109, 98,
                            109, 87, 83, 108, 66, 69, 52, 57, 102, 104, 122, 82, 79, 76, 85, 77, 116, 118, 69, 73, 78,
                            66, 121, 53, 74, 105, 84, 101, 102, 103, 61, 61, 10}, 185)
                            + packageName + StringCipher.decode(new byte[]{}, 59) + version);
            ZeusPluginStateListener.postStateChange(packageName, 12);

            PluginEventReporter.report(EventDispatcher.EVENT_INSTALL_RESULT, ((EventDispatcher.Status) null).SUCCESS, packageName, version, SystemClock.elapsedRealtime() - installBeginTime, StringCipher.decode(new byte[]{}, 31));

            //set the new version enabled
            PluginPrefs.getInstance().setVersionEnabled(alias, version, true);
            // The alias and the mapping are stored only when a checksum was used. The mapping
            // keeps the alias read before this install, which may be empty.
            if (!TextUtils.isEmpty(pluginInfo.getChecksum())) {
                PluginPrefs.getInstance().saveAlias(packageName, alias);
                PluginPrefs.getInstance().saveMapping(packageName, currentAlias);
            }
            return true;
        } catch (Exception e) {
            PluginEventReporter.report(EventDispatcher.EVENT_INSTALL_RESULT, ((EventDispatcher.Status) null).FAILED, packageName, version, -1, StringCipher.decode(new byte[]{}, 68) + e);
            ZeusLogger.w(StringCipher.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 224));
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * Locates the newest installed files for a plugin and rebuilds its PluginInfo, then attaches
     * those files to the class loader of the host plugin named in its config. Each failure appends
     * a reason to errorMsg and returns false; on success the attached paths are appended as well.
     * errorMsg must be non-null, because even the null-plugin branch appends to it.
     */
    public static boolean attachPluginClassLoader(Plugin plugin, StringBuilder errorMsg) {
        try {
            if (plugin == null) {
                errorMsg.append(StringCipher.decode(new byte[]{}, 154));
                return false;
            }
            if (!plugin.isInstalled()) {
                errorMsg.append(StringCipher.decode(new byte[]{}, 107));
                return false;
            }
            if (!(plugin instanceof InstalledPlugin)) {
                errorMsg.append(StringCipher.decode(new byte[]{}, 142));
                return false;
            }
            // Directories are keyed by the stored alias, so the alias is resolved first, with a
            // fallback to the plugin's own package name when none is saved.
            String pkgName = PluginPrefs.getInstance().getAlias(plugin.mPkgName);
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = plugin.mPkgName;
            }
            int version = PluginFileManager.findLatestVersion(pkgName);
            if (version == -1) {
                errorMsg.append(StringCipher.decode(new byte[]{}, 2));
                return false;
            }
            File[] pluginFiles = PathUtils.listPluginFiles(pkgName, version);
            if (pluginFiles == null || pluginFiles.length == 0) {
                errorMsg.append(StringDecoder.decode(new byte[]{}, 149));
                return false;
            }
            String clsPath = PathUtils.getPluginPath(pkgName, version);
            if (TextUtils.isEmpty(clsPath)) {
                errorMsg.append(StringDecoder.decode(new byte[]{}, 231));
                return false;
            }

            File clsFile = new File(clsPath);
            if (!clsFile.exists() || !clsFile.isFile()) {
                errorMsg.append(StringCipher.decode(new byte[]{}, 157));
                return false;
            }
            PluginInfo pluginInfo = PluginFileManager.parsePluginInfo(clsFile, Arrays.asList(pluginFiles));

            ((InstalledPlugin) plugin).setPluginInfo(pluginInfo);

            if (pluginInfo == null) {
                errorMsg.append(StringDecoder.decode(new byte[]{}, 249));
                return false;
            }

            if (!pluginInfo.isValid()) {
                errorMsg.append(StringDecoder.decode(new byte[]{}, 214));
                return false;
            }

            StringBuilder sb = new StringBuilder();
            // Only regular files join the path list, each followed by the decoded separator.
            // Example: files a and b give "a", separator, "b", separator, and
            // trimTrailingSeparator then drops the final separator.
            for (File file : pluginFiles) {
                if (file.isFile()) {
                    sb.append(file.getAbsolutePath());
                    sb.append(StringDecoder.decode(new byte[]{}, 45));
                }
            }
            String clsPaths = trimTrailingSeparator(sb.toString());
            if (TextUtils.isEmpty(clsPaths)) {
                errorMsg.append(StringCipher.decode(new byte[]{}, 127));
                return false;
            }

            Map<String, JSONObject> configs = PluginConfigManager.getInstance().getPluginConfigs();
            if (configs == null || configs.size() == 0) {
                errorMsg.append(StringDecoder.decode(new byte[]{}, 173));
                return false;
            }

            // The config lookup uses the plugin's own package name, not the alias resolved above.
            JSONObject pluginConfig = configs.get(plugin.mPkgName);
            if (pluginConfig == null || !pluginConfig.has(StringCipher.decode(new byte[]{}, 119))) {
                errorMsg.append(StringCipher.decode(new byte[]{}, 188));
                return false;
            }

            String hostPkgName = pluginConfig.optString(StringCipher.decode(new byte[]{}, 188));
            if (TextUtils.isEmpty(hostPkgName)) {
                errorMsg.append(StringDecoder.decode(new byte[]{}, 206));
                return false;
            }

            Plugin hostPlugin = Zeus.getPlugin(hostPkgName);
            if (hostPlugin != null) {
                // On devices where DeviceInfo asks for the system loader, the paths go into the
                // host's existing loader and the result of ClassLoaderUtils.attach is returned.
                // Otherwise a new PluginClassLoader over the paths is given to the host's loader
                // as its list of other plugin loaders.
                if (DeviceInfo.shouldUseSystemLoader()) {
                    errorMsg.append(StringCipher.decode(new byte[]{}, 79) + clsPaths);
                    return ClassLoaderUtils.attach(hostPlugin.mClassLoader, clsPaths);
                }
                if (hostPlugin.mClassLoader != null) {
                    List<ClassLoader> classLoaders = new ArrayList<>(1);
                    classLoaders.add(new PluginClassLoader(clsPaths, null, null, null));
                    errorMsg.append(StringDecoder.decode(new byte[]{}, 110));
                    errorMsg.append(clsPaths);
                    hostPlugin.mClassLoader.setOtherPluginClassLoader(classLoaders);
                } else {
                    errorMsg.append(StringDecoder.decode(new byte[]{}, 77));
                    return false;
                }
            } else {
                errorMsg.append(StringCipher.decode(new byte[]{}, 43));
                errorMsg.append(hostPkgName);
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            errorMsg.append(StringDecoder.decode(new byte[]{}, 161));
            errorMsg.append(throwable);
            return false;
        }
    }
}
