/*
 * Builds one shared plugin-loading pipeline on first use and pushes plugin load tasks through it,
 * retrying failed tasks. getInstance hands out a single lazily created instance, and preload,
 * getPlugin and load each run init first. init builds an ExecutorConfig from the static Config
 * callback, or from defaults when none is set, along with a thread pool, loader, file manager and
 * installer, and wraps them all in a PluginTaskManager. load takes the task's retry limit from
 * that config and wraps the caller's listener so that a failure cancels the task and reschedules
 * it on the UI thread. setCallback has to run before the first init, because init reads the
 * callback only once.
 */
package com.kwad.library.solder.lib;

import app.util.text.codec.impl.StringDecoder;
import app.network.log.AppLog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.DefaultCallback;
import com.kwad.library.solder.lib.ext.ExecutorConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginInstaller;
import com.kwad.sdk.utils.ExceptionUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SolderManager {

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * half-constructed manager.
     */
    private static volatile SolderManager instance;

    // Original names of the threads created by the plugin executor
    private static Map<String, Integer> threadNames;

    static {
        // Pool threads add themselves to this map concurrently, so it has to be a concurrent map.
        // Each value is always 1, which means the map only works as a set of names.
        threadNames = new ConcurrentHashMap<>(8);
    }

    /**
     * Read only inside init and the installer listener. When it is null, init falls back to one
     * retry, retry disabled and a core pool size of 0.
     */
    @Nullable
    private static Config callback;

    private PluginTaskManager loader;

    /**
     * Volatile because preload and getPlugin check it outside the synchronized init. init sets it
     * only after loader is assigned, so a true value implies loader is ready.
     */
    private volatile boolean mHasInit = false;

    private SolderManager() {
    }

    public static PluginTaskManager getLoader(SolderManager manager) {
        return manager.loader;
    }

    /**
     * Returns false when the map is missing and also when the lookup throws, so callers never see
     * an exception from this check.
     */
    public static boolean isPoolThread(String name) {
        try {
            Map map = threadNames;
            if (map != null) {
                return map.containsKey(name);
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    /**
     * ThreadPoolExecutor throws IllegalArgumentException unless corePoolSize is between 0 and 3.
     * With an unbounded queue the pool never grows past its core size. The one exception is a core
     * size of 0: execute still starts a single worker, and that worker dies after 60 idle seconds.
     */
    private static ExecutorService createExecutor(int corePoolSize) {
        return new ThreadPoolExecutor(corePoolSize, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue()
                , new ThreadFactory() {
            private final AtomicInteger poolNumber = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                try {
                    // The name is read before the rename, so the map key is the thread's default
                    // name, not its renamed one.
                    String name = thread.getName();
                    thread.setName(name + StringDecoder.decode(new byte[]{}, 214));
                    SolderManager.getThreadNames().put(name, 1);
                } catch (Throwable e) {
                    SolderLog.e(com.shared.text.codec.StringDecoder.decode(new byte[]{}, 36), AppLog.stackTraceToString(e));
                }
                return thread;
            }
        });
    }

    /**
     * Synchronized and guarded by mHasInit, so concurrent first calls build the pipeline only
     * once. Later calls return immediately.
     */
    private synchronized void init(Context context) {
        if (mHasInit) {
            return;
        }
        // For example, with no callback this gives retryCount 1, retry off and a core pool of 0. A
        // callback with core size 2 gets a pool whose core and recorded core size are both 2.
        ExecutorConfig createConfig = new ExecutorConfig.Builder().setName(StringDecoder.decode(
                new byte[]{75, 85, 89, 103, 81, 83, 120, 103, 10},
                21)).setRetryCount(callback != null ? callback.getMaxRetryCount() : 1).setDebug(false).setRetryEnabled(callback != null && callback.isRetryEnabled()).setExecutorService(createExecutor(callback != null ?
                callback.getCorePoolSize() : 0)).setCorePoolSize(callback != null ? callback.getCorePoolSize() : 0).build();
        PluginLoader pluginLoader = new PluginLoader(context);
        PluginFileManager pluginFileManager = new PluginFileManager(context, createConfig);
        PluginInstaller pluginInstaller = new PluginUpdateHandler(context);
        // After a download, the file is passed to the callback. If the callback throws, the error
        // is reported and turned into an UpdateError with code 2010, and load's failure handler
        // then waits one second before retrying.
        pluginInstaller.setListener(new PluginInstaller.UpdateCallback() {
            @Override
            public final void install(LoadTask task, File file) throws PluginError.UpdateError {
                if (SolderManager.getCallback() != null) {
                    try {
                        SolderManager.getCallback().onDownloaded(task.getDownloadUrl(), file);
                    } catch (Throwable error) {
                        SolderManager.getCallback().onDownloadError(task.getDownloadUrl(), error);
                        throw new PluginError.UpdateError(error.getMessage(), 2010);
                    }
                }
            }
        });
        this.loader = new PluginTaskManager(pluginLoader, pluginInstaller, pluginFileManager, createConfig, new DefaultCallback());
        this.mHasInit = true;
    }

    public static SolderManager getInstance() {
        if (instance == null) {
            synchronized (SolderManager.class) {
                if (instance == null) {
                    instance = new SolderManager();
                }
            }
        }
        return instance;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    public static Config getCallback() {
        return callback;
    }

    /**
     * Queues a deleteFileByName for the given name on the shared pool. If the manager was never
     * initialised and context is null, getConfig throws instead.
     */
    public final void preload(Context context, String name) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        if (getConfig() != null && getConfig().getExecutorService() != null) {
            getConfig().getExecutorService().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        SolderManager.getLoader(SolderManager.this)
                                .getDownloader().deleteFileByName(name);
                    } catch (Throwable e) {
                        AppLog.stackTraceToString(e);
                    }
                }
            });
        }
    }

    @Nullable
    public final Plugin2 getPlugin(Context context, String name) {
        // A null context before the first init skips initialisation, so loader stays null and the
        // method returns null.
        if (!this.mHasInit && context != null) {
            init(context);
        }
        if (this.loader != null) {
            return this.loader.getLoader().getLoadedPlugin(name);
        }
        return null;
    }

    /**
     * Throws a RuntimeException if called before init has finished, which also makes the Plugin2
     * constructor fail.
     */
    public final ExecutorConfig getConfig() {
        if (this.mHasInit) {
            return this.loader.getExecutor();
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 7));
    }

    public static void setCallback(Config callback) {
        SolderManager.callback = callback;
    }

    public interface Config {

        void onDownloadError(String url, Throwable error);

        void onDownloaded(String url, File file);

        int getCorePoolSize();

        int getMaxRetryCount();

        boolean isRetryEnabled();
    }

    public final <P extends Plugin2, R extends LoadTask<P>> void load(Context context, @NonNull final R task, PluginListener2<P, R> pluginListener2) {
        // Runs on every call, but after the first it returns at once.
        init(context);
        // setMaxRetry ignores values that are not positive, so a retry count of 0 from the
        // callback leaves the task's default.
        task.setMaxRetry(this.loader.getExecutor().getRetryCount());
        task.setListener(new ListenerAdapter<P, R>(pluginListener2, new PluginListener2.Default<P, R>()) {

            @Override
            public final void onFailed(R failedTask, PluginError pluginError) {
                super.onFailed(failedTask, pluginError);
                SolderLog.e(StringDecoder.decode(new byte[]{}, 242), new StringBuilder(com.shared.text.codec.StringDecoder.decode(new byte[]{}, 224)).append(pluginError.getCode()).append(StringDecoder.decode(new byte[]{}, 100)).append(pluginError.getMessage()).toString());
                // The failed task is cancelled in the manager before any retry, so the same task
                // object can be started again.
                SolderManager.getLoader(SolderManager.this).cancelTask(failedTask);
                boolean isUpdateError = failedTask.getError() instanceof PluginError.UpdateError;
                // Retry on the UI thread; update errors wait a second first
                ExceptionUtils.runOnUiThreadDelay(new Runnable() {

                    @Override
                    public final void run() {
                        // prepareRetry resets the task and counts the attempt. With maxRetry 1,
                        // the first failure gives retryCount 1 and a retry, and the second gives
                        // 2, which stops.
                        if (failedTask.prepareRetry()) {
                            SolderManager.getLoader(SolderManager.this).startTask(failedTask, 16);
                        }
                    }
                }, isUpdateError ? 1000L : 0L);
            }
        });
        // Started with the same argument 16 that the retry path uses.
        this.loader.startTask(task, 16);
    }
}
