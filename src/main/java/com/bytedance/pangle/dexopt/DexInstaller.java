/*
 * Optimizes a plugin's downloaded file for a given version into a temporary output under that
 * version's plugins directory, then renames the outputs to their final names and checks them.
 * accept runs tryOptimize, then renameFiles, then DexOptHelper.areFilesValid; the rename must come
 * first because the check reads only the final path.
 */
package com.bytedance.pangle.dexopt;

import app.codec.StringDecoder;

import android.os.Build;

import androidx.annotation.NonNull;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.runtime.PathUtils;
import com.strings.codec.text.StringCodec;

import java.io.File;

import app.util3.AppUtils;

public class DexInstaller implements DexOpt.PluginInstaller {
    /**
     * Runs a secondary-mode argument list; any exception from building or running it becomes false
     * instead of propagating.
     */
    private static boolean tryOptimize(@NonNull String str, @NonNull String str2) {
        try {
            return CommandRunner.runCommand(DexOptHelper.buildDexoptArgs(str, str2, DexOptHelper.MODE_SECONDARY));
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // com.bytedance.pangle.dexopt.DexOpt.PluginInstaller
    public boolean accept(String str, int version) {
        String str2 = PathUtils.getDownloadDirForVersion(str, version);
        ZeusLogger.d(StringDecoder.decode(new byte[]{}, 148), StringCodec.decode(new byte[]{}, 177) + str2);
        String pluginsPath = PathUtils.getPluginsDirForVersion(str, version);
        // Temporary name: plugins directory, separator, a decoded prefix, then getOptimizedPath of
        // the download path; the final name instead uses toOptimizedName.
        String tempOptimizedPath = AppUtils.startBuilder(pluginsPath).append(File.separator).append(StringCodec.decode(new byte[]{}, 175)).append(DexOptHelper.getOptimizedPath(str2)).toString();
        String optimizedPath = AppUtils.joinToBuilder(pluginsPath, File.separator).append(DexOptHelper.toOptimizedName(str2)).toString();
        // Optimize into a temporary output first, then move the results to their final names.
        if (tryOptimize(str2, tempOptimizedPath)) {
            renameFiles(tempOptimizedPath, optimizedPath);
            // renameTo results are ignored, so a failed rename surfaces here as false.
            boolean isOptimized = DexOptHelper.areFilesValid(optimizedPath);
            ZeusLogger.i(StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 28) + isOptimized);
            return isOptimized;
        }
        return false;
    }

    /**
     * Moves the temp file if present, then a companion file whose paths swap an SDK-dependent
     * decoded suffix for another decoded string; a missing companion is skipped.
     */
    private void renameFiles(String str, String str2) {
        File tempOat = new File(str);
        if (tempOat.exists()) {
            tempOat.renameTo(new File(str2));
        }
        String tempSuffix;
        if (Build.VERSION.SDK_INT >= 26) {
            tempSuffix = StringDecoder.decode(new byte[]{}, 30);
        } else {
            tempSuffix = StringCodec.decode(new byte[]{}, 213);
        }
        File oat = new File(str.replace(tempSuffix, StringDecoder.decode(new byte[]{}, 49)));
        if (oat.exists()) {
            oat.renameTo(new File(str2.replace(tempSuffix, StringCodec.decode(new byte[]{}, 253))));
        }
    }
}
