/*
 * Installs the plugin bundled in the app's assets. It first confirms that the entry is listed in
 * the asset directory. It then clears old plugins through PluginFileManager and writes a
 * version-plus-signature record to the info file. Next it copies the asset into the target plugin
 * file, either byte for byte or with a repeating XOR key applied from byte 64 on. After a copy,
 * PluginFileManager.setReadOnlyIfNeeded decides the outcome, and any failure ends in a thrown
 * exception once the streams opened here are closed.
 */
package com.qq.e.comm.managers.plugin;

import app.codec.text.core.impl.StringDecoder;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alvotec.strings.alt.AltDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public class AssetPluginInstaller {

    /**
     * Returns normally only when the plugin was written and the read-only step reported success.
     * Callers should treat any throw as an incomplete install, since old plugins may already be
     * cleaned and the info record written.
     */
    public static void installAssetPlugin(Context context, File targetPluginFile, File targetInfoFile) throws Throwable {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        // Stays false unless a copy path finishes, and the check after the finally block turns
        // false into an exception even when nothing else was thrown.
        boolean success = false;
        AssetManager assetManager = context.getAssets();
        try {
            String assetPluginDirPath = PluginFileManager.pluginDirName;
            String[] buildInPlugins = assetManager.list(StringDecoder.decode(new byte[]{}, 71));
            String assetPluginZipFile = StringDecoder.decode(new byte[]{}, 71) + File.separator + StringDecoder.decode(new byte[]{}, 71);
            String signature = Sig.ASSET_PLUGIN_SIG;
            // The fallback keeps the concatenation below from writing the text null into the
            // record.
            if (signature == null) {
                signature = "";
            }
            // Arrays.binarySearch gives a reliable answer only when the listed names come back in
            // sorted order; a non-negative index means the bundled entry is present.
            if (Arrays.binarySearch(buildInPlugins, StringDecoder.decode(new byte[]{}, 71)) >= 0) {
                // 清理旧插件
                PluginFileManager.cleanOldPlugins(context);
                // 写入内置插件的信息
                String buildInPluginMsg = SDKStatus.getBuildInPluginVersion() + AltDecoder.decode(new byte[]{}, 151) + signature;
                // The record is written before the plugin bytes, so it exists even if the copy
                // below fails. PluginInfo.checkPlugin accepts the pair only when the signature
                // verifies against the file's digest.
                PluginFileManager.writeText(buildInPluginMsg, targetInfoFile);
                if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                    if (PluginFileManager.writeStreamToFile(assetManager.open(assetPluginZipFile), targetPluginFile)) {
                        success = true;
                    }
                } else {

                    inputStream = assetManager.open(assetPluginZipFile);
                    // The target may be read-only from an earlier install, because the end of this
                    // method can make it so, and FileOutputStream could not open it for writing.
                    if (!targetPluginFile.canWrite()) {
                        targetPluginFile.setWritable(true);
                    }
                    outputStream = new FileOutputStream(targetPluginFile);
                    byte[] xorKeyBytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 238)));
                    int keyLen = xorKeyBytes.length;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    // totalBytes counts every byte seen across reads, while keyIndex counts only
                    // XORed bytes, so the key starts at its first byte at offset 64 however the
                    // reads split the data.
                    int totalBytes = 0;
                    int keyIndex = 0;
                    while ((len = inputStream.read(buf)) > 0) {
                        for (int k = 0; k < len; k++) {
                            // the first 64 bytes are copied as they are, the key starts at byte 64
                            if (totalBytes >= 64) {
                                // With a 3-byte key, offsets 64, 65, 66 and 67 use key bytes 0, 1,
                                // 2 and 0, and offsets 0 to 63 are written unchanged.
                                buf[k] = (byte) (buf[k] ^ (xorKeyBytes[keyIndex % keyLen]));
                                keyIndex++;
                            }
                            totalBytes++;
                        }
                        outputStream.write(buf, 0, len);
                    }
                    success = true;
                }
                if (success) {
                    // This overwrites success, so a copied file that cannot be made read-only
                    // where required still fails the install.
                    success = PluginFileManager.setReadOnlyIfNeeded(targetPluginFile, context);
                }
            } else {
                String assetsList = buildInPlugins != null && buildInPlugins.length > 0 ? TextUtils.join(StringDecoder.decode(new byte[]{}, 4), buildInPlugins) : AltDecoder.decode(new byte[]{}, 1);
                String errorMsg = StringDecoder.decode(new byte[]{}, 168) + assetsList;
                GDTLogger.e(errorMsg);
                throw new Exception(errorMsg);
            }
        } catch (Throwable t) {
            success = false;
            GDTLogger.e(AltDecoder.decode(new byte[]{}, 229), t);
            // The original throwable is rethrown after logging, so callers see the real cause
            // rather than the generic exception further down.
            throw t;
        } finally {
            // Close errors are ignored so they cannot replace an exception already in flight.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }

        }
        if (!success) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 157));
        }
    }

}
