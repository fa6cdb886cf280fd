// Stand-in for the SDK interface com.kwad.library.solder.lib.task.PluginDownloader, which this repository lacks: the plugin
// files on disk (paths, cache files, installed versions).
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface PluginDownloader {
    void deleteFileByName(String name);

    void deleteVersion(String id, String version);

    String getVersionPath(String id, String version);

    String getFilePath(String name);

    File createCacheFile(String key, boolean fixedName) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean verifyInstalled(String id, String version, String hash);

    String install(Plugin2 plugin) throws PluginError.InstallError;
}
