/*
 * Serves as the PluginContext shared by load tasks, holding the loader, installer, downloader,
 * executor and event callbacks, and schedules tasks on the executor's service. startTask submits a
 * callable that runs runAction, which hands the task to a dispatcher that calls the loader.
 * Submitting for a plugin id first cancels the task tracked for that id. The id-to-task map is
 * created lazily and touched only inside synchronized methods.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.text.util.TextDecoder;
import com.kwad.library.solder.lib.ext.DefaultCallback;
import com.kwad.library.solder.lib.ext.ExecutorConfig;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.PluginContext;
import com.kwad.library.solder.lib.task.PluginDownloader;
import com.kwad.library.solder.lib.task.PluginInstaller;
import com.kwad.library.solder.lib.task.PluginLoader2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class PluginTaskManager implements PluginContext {
    private final PluginDownloader downloader;
    private final ExecutorConfig executor;
    private final DefaultCallback events;
    private final PluginInstaller installer;
    private final PluginLoader2 loader;
    /**
     * Null until the first getTask or putTask call; cancelTask leaves an id mapped to null.
     */
    private Map<String, Task> tasks;

    public static abstract class ActionDispatcher {
        public final PluginContext context;

        public ActionDispatcher(PluginContext pluginContext) {
            this.context = pluginContext;
        }

        /**
         * Mode 1 selects InstallAction, which calls installer.update; every other value selects
         * DownloadAction, which calls loader.load.
         */
        public static ActionDispatcher create(PluginContext pluginContext, int i) {
            if (i != 1) {
                return new DownloadAction(pluginContext);
            }
            return new InstallAction(pluginContext);
        }

        public abstract void dispatch(LoadTask loadTask);

        public static final class DownloadAction extends ActionDispatcher {
            public DownloadAction(PluginContext pluginContext) {
                super(pluginContext);
            }

            @Override // com.kwad.library.solder.lib.PluginTaskManager.ActionDispatcher
            public final void dispatch(LoadTask loadTask) {
                this.context.getLoader().load(loadTask);
            }
        }

        public static final class InstallAction extends ActionDispatcher {
            public InstallAction(PluginContext pluginContext) {
                super(pluginContext);
            }

            @Override // com.kwad.library.solder.lib.PluginTaskManager.ActionDispatcher
            public final void dispatch(LoadTask loadTask) {
                // The boolean from update is ignored; outcomes reach callers only through the
                // task's events.
                this.context.getInstaller().update(loadTask);
            }
        }
    }

    public PluginTaskManager(PluginLoader2 pluginLoader, PluginInstaller pluginInstaller, PluginDownloader pluginDownloader, ExecutorConfig executorConfig, DefaultCallback defaultCallback) {
        this.loader = pluginLoader;
        this.installer = pluginInstaller;
        this.downloader = pluginDownloader;
        this.executor = executorConfig;
        this.events = defaultCallback;
    }

    private Task submitTask(@NonNull LoadTask loadTask, @NonNull ActionDispatcher actionDispatcher) {
        // Cancelling the previous task sets its request's cancel flag and interrupts its future;
        // its load sees the flag at its next isCanceled check.
        Task task = getTask(loadTask.getPluginId());
        if (task != null) {
            task.cancel();
        }
        // Storage is set before submission, so the worker thread's notifications go to this
        // context.
        loadTask.setStorage(this);
        Task task2 = new Task(loadTask, this.executor.getExecutorService().submit(new Callable<LoadTask>() {

            private LoadTask runTask() {
                return PluginTaskManager.this.runAction(loadTask, actionDispatcher);
            }

            @Override // java.util.concurrent.Callable
            public final LoadTask call() {
                return runTask();
            }
        }));
        // The new handle replaces any previous one for the id; finished tasks stay in the map
        // until replaced or cancelled.
        putTask(loadTask.getPluginId(), task2);
        return task2;
    }

    @Nullable
    private synchronized Task getTask(String str) {
        Map<String, Task> ensureMap = ensureMap(this.tasks);
        this.tasks = ensureMap;
        if (str == null) {
            return null;
        }
        return ensureMap.get(str);
    }

    public final LoadTask runAction(@NonNull LoadTask loadTask, @NonNull ActionDispatcher actionDispatcher) {
        // runAction can also be called directly without submitTask, so storage falls back to this
        // context.
        if (loadTask.getStorage() == null) {
            loadTask.setStorage(this);
        }
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 79));
        sb.append(loadTask.getPluginId());
        sb.append(TextDecoder.decode(new byte[]{}, 138));
        sb.append(loadTask.getLog());
        actionDispatcher.dispatch(loadTask);
        return loadTask;
    }

    /**
     * The id stays in the map with a null value rather than being removed.
     */
    public final void cancelTask(@NonNull LoadTask loadTask) {
        Task task = getTask(loadTask.getPluginId());
        if (task != null) {
            task.cancel();
        }
        putTask(loadTask.getPluginId(), null);
    }

    @Override // com.kwad.library.solder.lib.task.PluginContext
    public final ExecutorConfig getExecutor() {
        return this.executor;
    }

    @Override // com.kwad.library.solder.lib.task.PluginContext
    public final PluginLoader2 getLoader() {
        return this.loader;
    }

    @Override // com.kwad.library.solder.lib.task.PluginContext
    public final PluginInstaller getInstaller() {
        return this.installer;
    }

    @Override // com.kwad.library.solder.lib.task.PluginContext
    public final PluginDownloader getDownloader() {
        return this.downloader;
    }

    @Override // com.kwad.library.solder.lib.task.PluginContext
    public final DefaultCallback getEvents() {
        return this.events;
    }

    public static final class Task {
        private final Future<LoadTask> future;
        private final LoadTask request;

        public Task(LoadTask loadTask, Future<LoadTask> future2) {
            this.request = loadTask;
            this.future = future2;
        }

        /**
         * The request flag is set before the future is cancelled with interruption; a task that
         * already finished is unaffected.
         */
        public final void cancel() {
            this.request.cancel();
            this.future.cancel(true);
        }
    }

    /**
     * Returns the Task handle so the caller can cancel it; the mode argument is never read.
     */
    public final Task startTask(@NonNull LoadTask loadTask, int i) {
        // The dispatcher mode is fixed; any value other than 1 selects the loader.
        return submitTask(loadTask, ActionDispatcher.create(this, 16));
    }

    /**
     * A null id is ignored; a null task is stored as the value.
     */
    private synchronized void putTask(String str, Task task) {
        Map<String, Task> ensureMap = ensureMap(this.tasks);
        this.tasks = ensureMap;
        if (str != null) {
            ensureMap.put(str, task);
        }
    }

    /**
     * Null and the shared immutable empty map are replaced by a fresh HashMap so put can succeed;
     * any other map is returned as is.
     */
    private static Map<String, Task> ensureMap(Map<String, Task> map) {
        return (map == null || map == Collections.EMPTY_MAP) ? new HashMap() : map;
    }
}
