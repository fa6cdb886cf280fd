/*
 * Keeps plugin files on disk: installed versions live under an app-private directory, and download
 * temp files live in the app cache directory. Installed files are laid out as root/id/version plus
 * the configured file extension, and buildPath, getVersionPath and getFilePath all start from the
 * same root. install moves the file at the plugin's getName path into the version path after
 * checking its hash, and falls back to copy-and-delete when the rename fails. verifyInstalled and
 * install both check hashes through isFileNotExists, which deletes a file whose hash does not
 * match.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.ExecutorConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginDownloader;
import com.kwad.library.solder.lib.util.Md5Helper;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.common.text.codec.StringDecoder;

import app.util3.AppUtils;

import java.io.File;
import java.io.IOException;

public final class PluginFileManager implements PluginDownloader {
    private final File cacheDir;
    private final ExecutorConfig config;
    private final Context mContext;
    private final File pluginDir;

    public PluginFileManager(Context context, ExecutorConfig executorConfig) {
        // The application context is stored so that this long-lived manager does not hold on to
        // whatever Activity or Service context was passed in.
        this.mContext = context.getApplicationContext();
        this.config = executorConfig;
        // getDir with mode 0 (private) creates the directory if it is missing, so the root always
        // exists once this constructor has run.
        this.pluginDir = this.mContext.getDir(executorConfig.getPluginDirName(), 0);
        this.cacheDir = this.mContext.getCacheDir();
    }

    /**
     * Builds the version directory without the extension leaf; for example, id "p1" and version
     * "2" give root/p1/2, which deleteVersion removes as a whole.
     */
    private String buildPath(String id, String versionToCheck) {
    	String rootStr = getRootDir();
    	String fileSeperatorStr = File.separator;

        return rootStr + fileSeperatorStr + id + fileSeperatorStr + versionToCheck;
    }

    @Nullable
    private String getPluginPath(Plugin2 plugin) {
        return getVersionPath(plugin.getId(), plugin.getVersion());
    }

    private static void delete(String path) {
        FileUtils.delete(path);
    }

    // True when the file is valid and, if a hash is given, matches it; a mismatching file is deleted.
    private boolean isFileNotExists(String path, String expectedHash, boolean strict) {
        if (FileUtils.isFileValid(path)) {
            if (!TextUtils.isEmpty(expectedHash)) {
                // The hash is computed only when an expected hash is given; a null or empty
                // expected hash accepts any valid file.
                String fileHash = FileHashUtils.getFileHash(path);
                if (!TextUtils.equals(expectedHash, fileHash)) {
                	StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 0xdc));
                	builder.append(expectedHash);
                	AppUtils.appendDecodedWith(new byte[]{}, 0xb4, builder, path);
                	// The mismatching file is removed, so a later check finds no file instead of
                	// failing on the same file again.
                	delete(path);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private String getRootDir() {
        return this.pluginDir.getAbsolutePath();
    }

    @Override
    public final void deleteFileByName(String name) {
        File file = new File(getFilePath(name));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFile(file);
    }

    @Override
    public final void deleteVersion(String id, String version) {
        File file = new File(buildPath(id, version));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFile(file);
    }

    @Override
    public final String getVersionPath(String id, String version) {
        StringBuilder builder = new StringBuilder();
        builder.append(getRootDir());
        String fileSeperatorStr = File.separator;
        AppUtils.appendFourStrings(builder, fileSeperatorStr, id, fileSeperatorStr, version);
        // The extension is added as its own path segment after a separator, so the installed file
        // sits inside the directory that deleteVersion removes.
        builder.append(fileSeperatorStr).append(this.config.getFileExtension());
        return builder
                .toString();
    }

    @Override
    public final String getFilePath(@NonNull String name) {
        StringBuilder builder = new StringBuilder();
        builder.append(getRootDir());
        return AppUtils.appendTwoAndBuild(builder, File.separator, name);
    }

    @Override
    public final File createCacheFile(String key, boolean fixedName) throws IOException {
        if (key == null) {
            return null;
        }
        String md5 = Md5Helper.getMD5(key);
        if (md5 == null) {
            return null;
        }
        if (fixedName) {
        	StringBuilder builder = AppUtils.newBuilderWithString(md5);
        	if (this.config.getTempSuffix() != null) {
                builder.append(this.config.getTempSuffix());
            }

            File file = new File(this.cacheDir, builder.toString());
            // A file that already exists is returned as is; null is returned only when the file is
            // missing and cannot be created.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        }
        
        StringBuilder tempName = AppUtils.newBuilderWithString(md5);
		tempName.append(System.currentTimeMillis());
		File createTempFile = File.createTempFile(tempName.toString(),
				this.config.getTempSuffix(), this.cacheDir);

        return createTempFile;
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // The threshold is 10,000,000 bytes of free space on the plugin directory's volume; below
        // it an IOException is thrown.
        if (this.pluginDir.getFreeSpace() < 10000000) {
            throw new IOException(app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0xab));
        }
    }

    @Override
    public final boolean verifyInstalled(String id, String version, String hash) {
        // With the cache disabled, nothing counts as installed, so callers always go through
        // install again.
        if (this.config.isCacheDisabled()) {
            return false;
        }
        return isFileNotExists(getVersionPath(id, version), hash, true);
    }

    @Override
    public final String install(Plugin2 plugin) throws PluginError.InstallError {
        File file;
        String destPath = getPluginPath(plugin);
        if (TextUtils.isEmpty(destPath)) {
            throw new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 0xf3), 3006);
        }

        final String destPrefix = app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0x86);
        StringBuilder destLog = new StringBuilder(destPrefix);
        destLog.append(plugin.getId());
        destLog.append(app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0xfd)).append(destPath);
        File destFile = new File(destPath);
        // The block is skipped only when the destination exists, the cache is enabled and its hash
        // matches getPackageFileName; a mismatching destination is deleted by the check itself.
        if (!destFile.exists() || this.config.isCacheDisabled() || !isFileNotExists(destFile.getAbsolutePath(), plugin.getPackageFileName(), true)) {
            String path = plugin.getName();

            final String tmpPrefix = app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0x92);
            StringBuilder tmpLog = new StringBuilder(tmpPrefix)
            		.append(plugin.getId())
            		.append(StringDecoder.decode(new byte[]{}, 0x07))
            		.append(path);
            // The source file path comes from getName; if that file is absent, install fails with
            // 3001.
            File tmpFile = new File(path);
            if (!tmpFile.exists()) {
                throw new PluginError.InstallError(app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0xbc), 3001);
            }

            final String checkPrefix = StringDecoder.decode(new byte[]{}, 0x99);
            StringBuilder checkLog = new StringBuilder(checkPrefix);
			checkLog.append(plugin.getId());
			// The source must match the expected hash before it replaces anything; otherwise the
			// else branch throws 3003 and the destination is left untouched.
			if (isFileNotExists(path, plugin.getPackageFileName(), true)) {
				// renameTo fails when the source and the destination are on different filesystems,
				// which leads to the copy fallback below.
				if (tmpFile.renameTo(destFile)) {
					final String renamePrefix = app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0x0d);
					StringBuilder renameLog = new StringBuilder(renamePrefix);
					renameLog.append(plugin.getId());
				} else {
                    try {
                        // Free space is checked only before copying, since a rename needs no extra
                        // space; a shortfall becomes error 3005.
                        checkFreeSpace();
                    } catch (Throwable spaceError) {
                        SolderLog.e(app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0x4b), spaceError);
                        throw new PluginError.InstallError(spaceError, 3005);
                    }
                    file = destFile;
                    try {
                    	// The temp file is deleted only after the copy succeeds; an exception from
                    	// either step becomes error 3004.
                    	FileUtils.copyFile(tmpFile, file);
                    	FileUtils.deleteFile(tmpFile);
                    } catch (Throwable copyError) {
                        SolderLog.e(StringDecoder.decode(new byte[]{}, 0xbd), copyError);
                        throw new PluginError.InstallError(copyError, 3004);
                    }
                }
            } else {

            	final String mismatchPrefix = StringDecoder.decode(new byte[]{}, 0x79);
            	StringBuilder mismatchLog = new StringBuilder(mismatchPrefix);
				mismatchLog.append(plugin.getPackageFileName()).append(StringDecoder.decode(new byte[]{}, 0x45))
						.append(path);
            	final String errorPrefix = app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0x0c);
            	StringBuilder errorBuilder = new StringBuilder(errorPrefix);
				errorBuilder.append(plugin.getPackageFileName());
				throw new PluginError.InstallError(AppUtils.appendDecodedStrBuild(new byte[]{}, 0x99, errorBuilder, path),
						3003);
            }
        }
        // The same path is returned whether the file was reused or freshly installed.
        return destPath;
    }
}
