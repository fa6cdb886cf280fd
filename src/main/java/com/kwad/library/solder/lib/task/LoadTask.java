/*
 * Holds the request and the progress of loading one plugin. Its fields are copied from a
 * DownloadPolicy when it is built, and the task manager then changes them through the state,
 * error, plugin and retry setters. State reads and writes go through a private lock, and each
 * state change is also appended to a text log. getCandidates scans the plugin's download directory
 * at most once per attempt, deletes every version folder that is not the requested one or that
 * fails verification, and caches the result until prepareRetry clears it. setStorage has to be
 * called before getCandidates, because the scan goes through the storage's downloader.
 */
package com.kwad.library.solder.lib.task;

import app.util3.AppUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.model.DownloadPolicy;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.shared.text.codec.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LoadTask<P extends Plugin2> implements PluginRequest {

    /**
     * A zero-length array used only as the monitor that guards mState.
     */
    private final byte[] lock = new byte[0];

    public String pluginId;

    public String mVersion;

    public String packageName;

    public boolean enabled;

    public String hash;

    public long timestamp;

    public String mDownloadUrl;

    public DownloadPolicy info;

    public String errorMessage;

    public PluginListener2 listener;

    public PluginContext storage;

    /**
     * -1 is the initial and reset state, 0 means cancelled (isCanceled) and 4 means the plugin
     * came from a download (isUpgrade).
     */
    public int mState = -1;

    public P plugin;

    public String fallbackMessage;

    public Throwable error;

    public boolean finished;

    /**
     * Starts with "-1" to match the initial state. Each setState and setError appends a separator
     * and its text.
     */
    public StringBuffer log = new StringBuffer(String.valueOf(-1));

    public int maxRetry;

    public int retryCount = 0;

    /**
     * null means not scanned yet for this attempt. An empty list is a valid cached result and is
     * not rescanned.
     */
    public List<PluginVersion> candidates;

    /**
     * pluginInfo must not be null. The fields are copied once, so later changes to pluginInfo do
     * not reach these copies, although info still points to the same object.
     */
    public LoadTask(DownloadPolicy pluginInfo) {
        this.info = pluginInfo;
        this.pluginId = pluginInfo.pluginId;
        this.mVersion = pluginInfo.version;
        this.packageName = pluginInfo.packageFileName;
        this.enabled = pluginInfo.enabled;
        this.hash = pluginInfo.hash;
        this.timestamp = pluginInfo.timestamp;
        this.mDownloadUrl = pluginInfo.downloadUrl;
    }

    public abstract P createPlugin(String name);

    /**
     * Returns an empty list when the id or version is empty, the directory is missing, or the
     * directory is empty or unreadable. Only a folder named exactly currentVersion can survive, so
     * the result has at most one entry. For example, with folders "1.0" and "1.1" and current
     * version "1.1", "1.0" is deleted and "1.1" is kept only if verifyInstalled accepts it;
     * otherwise it is deleted too and the list comes back empty.
     */
    private List<PluginVersion> scanVersions(String pluginId, String currentVersion, String packageName) {
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(pluginId) && !TextUtils.isEmpty(currentVersion)) {
            String filePath = this.storage.getDownloader().getFilePath(pluginId);
            File d = new File(filePath);
            if (!d.exists()) {
                return arrayList;
            }
            String[] list = d.list();
            if (list != null) {
                if (list.length != 0) {
                    int length = list.length;
                    int i = 0;
                    while (i < length) {
                        String versionName = list[i];
                        if (TextUtils.isEmpty(versionName) || TextUtils.isEmpty(currentVersion) || !currentVersion.equals(versionName)) {
                            this.storage.getDownloader().deleteVersion(pluginId, versionName);
                        } else {
                            if (this.storage.getDownloader().verifyInstalled(pluginId, versionName, packageName)) {
                                PluginVersion pluginVersion = new PluginVersion();
                                pluginVersion.pluginId = pluginId;
                                pluginVersion.version = versionName;
                                pluginVersion.verified = true;
                                arrayList.add(pluginVersion);
                            } else {
                                this.storage.getDownloader().deleteVersion(pluginId, versionName);
                            }
                        }
                        i++;
                    }
                    // Sorts by PluginVersion's natural ordering.
                    Collections.sort(arrayList);
                }
            }
        }
        return arrayList;
    }

    public final LoadTask setStorage(PluginContext pluginContext) {
        this.storage = pluginContext;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * Null or empty messages are skipped, so setError with a throwable that has no message adds
     * nothing to the log.
     */
    public final LoadTask appendLog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            StringBuffer stringBuffer = this.log;
            stringBuffer.append(StringDecoder.decode(new byte[]{}, 17));
            stringBuffer.append(msg);
        }
        return this;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setFallbackMessage(String fallbackMessage) {
        this.fallbackMessage = fallbackMessage;
    }

    /**
     * The state is written under the lock, but the log is appended outside it. StringBuffer does
     * its own synchronisation.
     */
    public final LoadTask setState(int state) {
        synchronized (this.lock) {
            this.mState = state;
        }
        return appendLog(String.valueOf(state));
    }

    /**
     * Values of 0 or less are ignored. maxRetry then stays at its default 0, so prepareRetry
     * refuses the very first retry.
     */
    public final void setMaxRetry(int m) {
        if (m > 0) {
            this.maxRetry = m;
        }
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    public final void cancel() {
        // The lock is reentrant, so taking it here as well as inside setState does not deadlock.
        synchronized (this.lock) {
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    public final int getState() {
        int i;
        synchronized (this.lock) {
            i = this.mState;
        }
        return i;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final SolderManager getManager() {
        return SolderManager.getInstance();
    }

    // The plugin came through a download rather than from a copy already on disk.
    public final boolean isUpgrade() {
        return getState() == 4;
    }

    public final boolean isCanceled() {
        return this.mState == 0;
    }

    public final LoadTask setError(@NonNull Throwable th) {
        this.error = th;
        return appendLog(th.getLocalizedMessage());
    }

    @Override
    @NonNull
    public String toString() {
        return AppUtils.appendStrTwoChars(new StringBuilder(StringDecoder.decode(new byte[]{}, 14)), this.pluginId, '\'', '}');
    }

    public final PluginContext getStorage() {
        return this.storage;
    }

    public final String getLog() {
        return this.log.toString();
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    /**
     * Resets the state to -1 and drops the candidate cache so the next attempt rescans the disk.
     * It returns whether the incremented count is still within maxRetry; with maxRetry 2, calls
     * return true, true, then false.
     */
    public final boolean prepareRetry() {
        setState(-1);
        this.candidates = null;
        return ++this.retryCount <= this.maxRetry;
    }

    @Nullable
    public final String getPluginId() {
        return this.pluginId;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Uses the primary message unless it is null or empty, and otherwise falls back to
     * fallbackMessage.
     */
    @Nullable
    public final String getErrorMessage() {
        if (!TextUtils.isEmpty(this.errorMessage)) {
            return this.errorMessage;
        }
        return this.fallbackMessage;
    }

    @Nullable
    public final PluginListener2 getListener() {
        return this.listener;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final DownloadPolicy getInfo() {
        return this.info;
    }

    /**
     * Returns null when pluginId is empty and no scan was cached. Otherwise the first call scans
     * and later calls return the cached list.
     */
    public final List<PluginVersion> getCandidates() {
        String pluginId = getPluginId();
        if (!TextUtils.isEmpty(pluginId) && this.candidates == null) {
            this.candidates = scanVersions(pluginId, getVersion(), getPackageName());
        }
        return this.candidates;
    }

    public final void setListener(PluginListener2 pluginListener2) {
        this.listener = pluginListener2;
    }
}
