/*
 * Brings a plugin file into place for a LoadTask and reports each outcome through the task
 * storage's events. update always fires onStart first. For an enabled task it copies the content
 * at getHash into a cache file and sets state 3. Otherwise it creates a cache file keyed by the
 * download URL, reuses it when its hash equals getPackageName, or hands it to the UpdateCallback,
 * then sets state 4. Failures set state 1 and the error before onFailed, while cancels reset state
 * to 0. A non-enabled task needs setListener to have been called, or it fails with 2008.
 */
package com.kwad.library.solder.lib;

import app.network.log.AppLog;
import app.support.codec.text.strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.text.codec.TextDecoder;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.PluginInstaller;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

public final class PluginUpdateHandler implements PluginInstaller {

    private UpdateCallback listener;
    private final Context mContext;


    public PluginUpdateHandler(Context context) {
        // Keeps the application context rather than the one passed in; only FileUtils.copyFile in
        // the enabled branch uses it.
        mContext = context.getApplicationContext();
    }

    private static void notifyPrepared(LoadTask loadTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 253)).append(loadTask.getState());
        loadTask.getStorage().getEvents().onStart(loadTask);
    }

    /**
     * State is reset to 0 before onCanceled, so the listener already sees the reset task.
     */
    private static void notifyCanceled(LoadTask loadTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 184)).append(loadTask.getState());
        loadTask.setState(0);
        loadTask.getStorage().getEvents().onCanceled(loadTask);
    }

    private static void notifyCompleted(LoadTask loadTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 226)).append(loadTask.getState());
        loadTask.getStorage().getEvents().onSuccess(loadTask);
    }

    @Override
    public final PluginInstaller setListener(UpdateCallback callback) {
        this.listener = callback;
        return this;
    }

    @Override
    public final boolean update(@NonNull LoadTask loadTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 129)).append(loadTask.getPluginId());
        loadTask.appendLog(StringDecoder.decode(new byte[]{}, 23));
        PluginUpdateHandler.notifyPrepared(loadTask);
        // A task already marked finished first has the downloader's file named by its plugin id
        // deleted, before the cancel and space checks.
        if (loadTask.isFinished()) {
            loadTask.getStorage().getDownloader().deleteFileByName(loadTask.getPluginId());
        }
        // This check runs after notifyPrepared, so a task canceled beforehand still receives
        // onStart and then onCanceled.
        if (loadTask.isCanceled()) {
            PluginUpdateHandler.notifyCanceled(loadTask);
            return false;
        }
        try {
            loadTask.getStorage().getDownloader().checkFreeSpace();
        } catch (Throwable e) {
            SolderLog.e(TextDecoder.decode(new byte[]{}, 172), e);
            PluginUpdateHandler.notifyFailed(loadTask, new PluginError.UpdateError(e, 2005));
            return false;
        }
        if (!loadTask.isEnabled()) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 51)).append(loadTask.getPluginId()).append(StringDecoder.decode(new byte[]{}, 138)).append(loadTask.getDownloadUrl());
            File file;
            try {
                // The cache file is keyed by the download URL, and the executor decides whether an
                // existing one is overwritten; failure here is code 2003.
                file = loadTask.getStorage().getDownloader().createCacheFile(loadTask.getDownloadUrl(), loadTask.getStorage().getExecutor().shouldOverwrite());
            } catch (Throwable e) {
                SolderLog.e(TextDecoder.decode(new byte[]{}, 34), new StringBuilder(StringDecoder.decode(new byte[]{}, 223)).append(e.getLocalizedMessage()).toString());
                PluginUpdateHandler.notifyFailed(loadTask, new PluginError.UpdateError(e, 2003));
                return false;
            }
            // An existing cache file whose hash equals getPackageName skips installPlugin and
            // completes with state 4. A null package name always goes through installation.
            if (loadTask.getPackageName() != null && file.exists() && TextUtils.equals(FileHashUtils.getFileHash(file), loadTask.getPackageName())) {
                // On success the cached file's absolute path is stored through setErrorMessage.
                loadTask.setErrorMessage(file.getAbsolutePath());
                loadTask.setState(4);
                PluginUpdateHandler.notifyCompleted(loadTask);
                return true;
            }
            try {
                installPlugin(loadTask, file);
                loadTask.setErrorMessage(file.getAbsolutePath());
                loadTask.setState(4);
                PluginUpdateHandler.notifyCompleted(loadTask);
            } catch (PluginError.UpdateError e) {
                SolderLog.e(TextDecoder.decode(new byte[]{}, 238), new StringBuilder(TextDecoder.decode(new byte[]{}, 189)).append(e.getLocalizedMessage()).toString());
                loadTask.setError(e);
                PluginUpdateHandler.notifyFailed(loadTask, e);
                return false;
            } catch (PluginError.CancelError e) {
                PluginUpdateHandler.notifyCanceled(loadTask);
                return false;
            }
        } else {
            File file;
            try {
                // The enabled branch keys its cache file by getHash and never overwrites; failure
                // is code 2003.
                file = loadTask.getStorage().getDownloader().createCacheFile(loadTask.getHash(), false);
            } catch (Throwable e) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 127)).append(e.getLocalizedMessage());
                PluginUpdateHandler.notifyFailed(loadTask, new PluginError.UpdateError(e, 2003));
                return false;
            }
            // Cancellation is checked again after creating the cache file, so a cancel issued
            // meanwhile stops the copy.
            if (loadTask.isCanceled()) {
                PluginUpdateHandler.notifyCanceled(loadTask);
                return false;
            }
            try {
                FileUtils.copyFile(mContext, loadTask.getHash(), file);
                loadTask.setErrorMessage(file.getAbsolutePath());
                loadTask.setState(3);
                PluginUpdateHandler.notifyCompleted(loadTask);
            } catch (Throwable e) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 244), e);
                // A copy failure is reported as 2004, but the method still falls through to return
                // true.
                PluginUpdateHandler.notifyFailed(loadTask, new PluginError.UpdateError(e, 2004));
            }
        }
        return true;
    }

    /**
     * State 1 and the error are set before onFailed, so the listener can read both from the task.
     */
    private static void notifyFailed(LoadTask loadTask, PluginError.UpdateError updateError) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 26)).append(loadTask.getState());
        loadTask.setState(1);
        loadTask.setError(updateError);
        loadTask.getStorage().getEvents().onFailed(loadTask, updateError);
    }

    /**
     * Fails with 2008 when setListener was never given a callback. Errors thrown by install
     * propagate to update, and the elapsed-time log line is written only after a successful
     * install.
     */
    private void installPlugin(LoadTask loadTask, File file) throws PluginError.UpdateError {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logPair(StringDecoder.decode(new byte[]{}, 55), new StringBuilder(StringDecoder.decode(new byte[]{}, 65)).append(loadTask.getPluginId()).toString());
        UpdateCallback callback = this.listener;
        if (callback == null) {
            throw new PluginError.UpdateError(StringDecoder.decode(new byte[]{}, 82), 2008);
        }
        callback.install(loadTask, file);
        AppLog.warnLine(TextDecoder.decode(new byte[]{}, 148), new StringBuilder(TextDecoder.decode(new byte[]{}, 130)).append(loadTask.getPluginId()).append(StringDecoder.decode(new byte[]{}, 161)).append(System.currentTimeMillis() - currentTimeMillis).toString());
    }

}
