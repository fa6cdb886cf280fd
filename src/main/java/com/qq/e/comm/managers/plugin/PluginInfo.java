/*
 * Pairs a plugin file with its info file and decides whether the plugin is usable. checkPlugin
 * reads the info text as two fields, a version and a signature, and verifies the signature against
 * the plugin file through SignatureVerifier. On success it records hash and version, and on API 34
 * and above it can also require the file to be read-only.
 */
package com.qq.e.comm.managers.plugin;

import app.codec.text.core.impl.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class PluginInfo {

    public final File pluginFile;
    public final File infoFile;

    /**
     * Set from the info file on each check, even when verification later fails.
     */
    public String content;
    /**
     * Updated only by a successful verification; a new object keeps 0 and null until then.
     */
    public int version;
    public String hash;


    /**
     * Any exception from reading, parsing or verifying is swallowed and reported as false.
     */
    public boolean checkPlugin(Context context, boolean checkFileReadOnly) {
        try {
            if (infoFile.exists() && pluginFile.exists()) {
                content = PluginFileManager.readFileText(infoFile);
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                String[] split = content.split(StringDecoder.decode(new byte[]{}, 138));
                // Text with more or fewer than two fields is rejected outright.
                if (split.length == 2) {
                    String sign = split[1];
                    int ver = 0;
                    try {
                        // A version that does not parse as an int stays 0 rather than failing the
                        // check.
                        ver = Integer.parseInt(split[0]);
                    } catch (Throwable ignored) {
                    }
                    if (SignatureVerifier.getInstance().verifyFile(sign, pluginFile)) {
                        hash = sign;
                        version = ver;
                        // when targeting API 34+, the plugin file has to end up read-only
                        if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null
                                && context.getApplicationInfo().targetSdkVersion >= 34 && checkFileReadOnly) {
                            // A file already neither writable nor executable passes if it can
                            // still be read; otherwise the result of making it read-only decides.
                            if (!pluginFile.canWrite() && !pluginFile.canExecute()) {
                                return pluginFile.canRead();
                            }
                            return pluginFile.setReadOnly();
                        }
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
        }

        return false;
    }

    public PluginInfo(File pluginFile, File infoFile) {
        this.pluginFile = pluginFile;
        this.infoFile = infoFile;
    }

    public String getContent() {
        return content;
    }
}
