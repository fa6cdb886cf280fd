/*
 * Drives one plugin load request through a sequence of numeric states, reporting each change to
 * the event callbacks of the task's PluginContext. load() checks for cancellation, reuses a cached
 * loaded plugin, or else picks a local candidate matching the requested version (deleting the
 * others) or asks the installer to update. For states 2 to 4 it then calls installPlugin, which
 * loads from an installed copy or installs and loads afresh. Loaded plugins are cached by plugin
 * id and shared across tasks. The task's storage must be set before load runs, since every
 * notification reads it.
 */
package com.kwad.library.solder.lib;

import app.codec.strings.util.base.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alvotec.text.util.TextDecoder;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.DownloadPolicy;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginContext;
import com.kwad.library.solder.lib.task.PluginLoader2;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginLoader implements PluginLoader2 {
    /**
     * Entries are added only through cachePlugin, and readers recheck isLoaded, so a cached plugin
     * that no longer reports loaded is treated as absent.
     */
    private final ConcurrentHashMap<String, Plugin2> plugins = new ConcurrentHashMap<>();
    private final Context mContext;

    public PluginLoader(Context context) {
        // Holds the application context rather than the caller's, so a shorter-lived context
        // passed in is not retained.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Null or not-loaded plugins are skipped, so a failed load leaves no entry; a later successful
     * load for the same id replaces the earlier entry.
     */
    private synchronized void cachePlugin(String str, Plugin2 plugin) {
        if (plugin != null && plugin.isLoaded()) {
            this.plugins.put(str, plugin);
        }
    }

    @NonNull
    private Plugin2 installPlugin(@NonNull LoadTask loadTask) throws PluginError.InstallError, PluginError.LoadError {
        // Marks the task stopped (state 7) first; success moves it to 8 through notifyFinished,
        // while a thrown error skips the finished event and load reports the failure instead.
        notifyStopped(loadTask);
        // In load's candidate branch the error message holds the local version path, so
        // getLoadName here yields the source file the plugin is installed from.
        Plugin2 loadName = loadTask.createPlugin(loadTask.getErrorMessage()).setInfo(loadTask.getInfo());
        String loadName2 = loadName.getLoadName();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 223));
        sb.append(loadTask.getPluginId());
        sb.append(TextDecoder.decode(new byte[]{}, 229));
        sb.append(loadName2);
        PluginContext storage = loadTask.getStorage();
        // A missing source file fails with code 3001 before any install attempt.
        if (!new File(loadName2).exists()) {
            throw new PluginError.LoadError(TextDecoder.decode(new byte[]{}, 7), 3001);
        }
        String pluginId = loadTask.getPluginId();
        String version = loadTask.getVersion();
        // If another task already loaded this id, that instance is returned and the newly created
        // plugin object is discarded.
        Plugin2 loadedPlugin = getLoadedPlugin(pluginId);
        if (loadedPlugin != null) {
            StringBuilder sb2 = new StringBuilder(StringDecoder.decode(new byte[]{}, 86));
            sb2.append(version);
            notifyFinished(loadTask);
            return loadedPlugin;
        }
        loadName.setId(pluginId);
        loadName.setVersion(version);
        // Prefer an already installed copy when it is still present on disk.
        if (storage.getDownloader().verifyInstalled(pluginId, version, loadTask.getPackageName())) {
            // The installed copy is used only when the downloader confirms it for this id, version
            // and package name and the version path also exists; otherwise control falls through
            // to a fresh install.
            String installPath = storage.getDownloader().getVersionPath(pluginId, version);
            if (FileUtils.fileExists(installPath)) {
                StringBuilder sb4 = new StringBuilder(TextDecoder.decode(new byte[]{}, 222));
                sb4.append(pluginId);
                loadName.setLoadName(installPath);
                loadName.load(this.mContext, installPath);
                cachePlugin(pluginId, loadName);
                notifyFinished(loadTask);
                return loadName;
            }
        }
        StringBuilder sb3 = new StringBuilder(TextDecoder.decode(new byte[]{}, 217));
        sb3.append(pluginId);
        // The downloader installs the plugin and returns the path it is then loaded from,
        // replacing the source path as load name.
        String installedPath = storage.getDownloader().install(loadName);
        loadName.setLoadName(installedPath);
        loadName.load(this.mContext, installedPath);
        cachePlugin(pluginId, loadName);
        // The source file is deleted after a successful install only when its name ends with the
        // executor's file suffix; sources with other names are kept.
        if (loadName2.endsWith(storage.getExecutor().getFileSuffix())) {
            FileUtils.delete(loadName2);
        }
        notifyFinished(loadTask);
        return loadName;
    }

    /**
     * Each notify helper sets the task's state and forwards to the matching callback: 0 cancelled,
     * 5 loaded, 6 failed, 7 stopped, 8 finished; notifyStarted leaves the state unchanged.
     */
    private static void notifyCancelled(@NonNull LoadTask loadTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 66)).append(loadTask.getState());
        loadTask.setState(0);
        loadTask.getStorage().getEvents().onCanceled(loadTask);
    }

    private static void notifyFailed(@NonNull LoadTask loadTask, @NonNull PluginError pluginError) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 38)).append(loadTask.getState());
        loadTask.setState(6);
        // The error is stored on the task before the callback, so listeners can read it from the
        // task as well as from the argument.
        loadTask.setError(pluginError);
        loadTask.getStorage().getEvents().onFailed(loadTask, pluginError);
    }

    private static void notifyFinished(@NonNull LoadTask loadTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 132)).append(loadTask.getState());
        loadTask.setState(8);
        loadTask.getStorage().getEvents().onFinished(loadTask);
    }

    private static void notifyLoaded(@NonNull LoadTask loadTask, @NonNull Plugin2 plugin2) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 41)).append(loadTask.getState());
        loadTask.setState(5);
        loadTask.getStorage().getEvents().onLoaded(loadTask, plugin2);
    }

    private static void notifyStarted(@NonNull LoadTask loadTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 51)).append(loadTask.getState());
        loadTask.getStorage().getEvents().onStarted(loadTask);
    }

    private static void notifyStopped(@NonNull LoadTask loadTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 41)).append(loadTask.getState());
        loadTask.setState(7);
        loadTask.getStorage().getEvents().onStopped(loadTask);
    }

    /**
     * Synchronized read; returns null both for unknown ids and for cached plugins that no longer
     * report loaded.
     */
    @Override // com.kwad.library.solder.lib.task.PluginLoader2
    public final synchronized Plugin2 getLoadedPlugin(String str) {
        Plugin2 plugin2 = this.plugins.get(str);
        if (plugin2 == null) {
            return null;
        }
        if (!plugin2.isLoaded()) {
            return null;
        }
        return plugin2;
    }

    /**
     * Reports the outcome only through events, never by return value or exception. Each path ends
     * in cancelled, loaded or failed, except when installer.update returns false, which ends with
     * no further event.
     */
    @Override // com.kwad.library.solder.lib.task.PluginLoader2
    public final void load(@NonNull LoadTask loadTask) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 254));
        sb.append(loadTask.getPluginId());
        loadTask.appendLog(StringDecoder.decode(new byte[]{}, 94));
        notifyStarted(loadTask);
        // Cancellation is checked here and again just before installing, so a cancel that arrives
        // during the update step is still honoured.
        if (loadTask.isCanceled()) {
            notifyCancelled(loadTask);
            return;
        }
        Plugin2 plugin2 = this.plugins.get(loadTask.getPluginId());
        // Cache hit: the task is reported loaded with the shared instance without touching disk or
        // network.
        if (plugin2 != null && plugin2.isLoaded()) {
            loadTask.setPlugin(plugin2);
            StringBuilder sb2 = new StringBuilder(TextDecoder.decode(new byte[]{}, 165));
            sb2.append(loadTask.getPluginId());
            sb2.append(TextDecoder.decode(new byte[]{}, 227));
            sb2.append(plugin2.getLoadName());
            notifyLoaded(loadTask, plugin2);
            return;
        }
        DownloadPolicy info = loadTask.getInfo();
        // A task without a download policy fails with code 2006.
        if (info == null) {
            notifyFailed(loadTask, new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 171), 2006));
            return;
        }
        List<PluginVersion> candidates = loadTask.getCandidates();
        PluginVersion pluginVersion = null;
        if (candidates != null && !candidates.isEmpty()) {
            // Keep the candidate matching the requested version, drop the others.
            for (PluginVersion pluginVersion2 : candidates) {
                // For requested version "2" with candidates "1", "2", "3", "2" is kept and the
                // other two are deleted; if no candidate matches, all are deleted and the update
                // path runs.
                if (loadTask.getVersion().equals(pluginVersion2.version)) {
                    pluginVersion = pluginVersion2;
                } else {
                    loadTask.getStorage().getDownloader().deleteVersion(loadTask.getPluginId(), pluginVersion2.version);
                }
            }
        }
        if (pluginVersion == null) {
            // Without wifi the download is refused (code 2007) when the policy is wifiOnly, or
            // when wifiOnlyOnRetry is set and the retry count is above zero; a first attempt under
            // wifiOnlyOnRetry alone proceeds.
            if (!NetworkUtils.isWifiConnected(this.mContext) && (info.wifiOnly || (info.wifiOnlyOnRetry && loadTask.getRetryCount() > 0))) {
                notifyFailed(loadTask, new PluginError.NotWifiDownloadError(StringDecoder.decode(new byte[]{}, 29), 2007));
                return;
            }
            try {
                // A false result ends load silently; a thrown error is wrapped as UpdateError with
                // code 2006.
                if (!loadTask.getStorage().getInstaller().update(loadTask)) {
                    return;
                }
            } catch (Throwable th) {
                notifyFailed(loadTask, new PluginError.UpdateError(th, 2006));
                return;
            }
        } else {
            String localPath = loadTask.getStorage().getDownloader().getVersionPath(pluginVersion.pluginId, pluginVersion.version);
            StringBuilder sb3 = new StringBuilder(TextDecoder.decode(new byte[]{}, 56));
            sb3.append(localPath);
            // The local path is stored as both error and fallback message; installPlugin reads the
            // error message as its source path.
            loadTask.setErrorMessage(localPath);
            loadTask.setFallbackMessage(localPath);
            // State 2 routes this task into the install branch below.
            loadTask.setState(2);
            loadTask.setVersion(pluginVersion.version);
        }
        // Only states 2, 3 or 4 go on to install; any other state left after the update fails with
        // InstallError code 2002.
        if (loadTask.getState() == 2 || loadTask.getState() == 3 || loadTask.getState() == 4) {
            String errorMessage = loadTask.getErrorMessage();
            String pluginId = loadTask.getPluginId();
            StringBuilder sb4 = new StringBuilder(StringDecoder.decode(new byte[]{}, 15));
            sb4.append(pluginId);
            sb4.append(TextDecoder.decode(new byte[]{}, 138));
            sb4.append(errorMessage);
            // An empty source path fails with code 2009 instead of attempting an install.
            if (TextUtils.isEmpty(errorMessage)) {
                notifyFailed(loadTask, new PluginError.LoadError(TextDecoder.decode(new byte[]{}, 253), 2009));
                return;
            } else if (loadTask.isCanceled()) {
                notifyCancelled(loadTask);
                return;
            } else {
                try {
                    Plugin2 installPlugin = installPlugin(loadTask);
                    loadTask.setPlugin(installPlugin);
                    StringBuilder sb5 = new StringBuilder(StringDecoder.decode(new byte[]{}, 163));
                    sb5.append(loadTask.getPluginId());
                    sb5.append(StringDecoder.decode(new byte[]{}, 99));
                    sb5.append(errorMessage);
                    notifyLoaded(loadTask, installPlugin);
                    return;
                } catch (PluginError.LoadError | PluginError.InstallError th2) {
                    notifyFailed(loadTask, th2);
                } catch (Throwable th2) {
                    SolderLog.e(StringDecoder.decode(new byte[]{}, 127),
                            new StringBuilder(TextDecoder.decode(new byte[]{}, 120)).append(errorMessage).toString(), th2);
                    notifyFailed(loadTask, new PluginError.InstallError(new StringBuilder(StringDecoder.decode(new byte[]{}, 209)).append(th2.getMessage()).toString(), 4004));
                }
            }
        } else {
            notifyFailed(loadTask, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 229), 2002));
        }
    }
}
