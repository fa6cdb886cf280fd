/*
 * Routes event-log work for one component session: single tasks, start-up signals, event-name
 * reports and event batches. Every entry point first needs a session with settings, a context and
 * an executor; without them it returns quietly. When the session requires no check, or the network
 * is reported available, work goes straight to the adapter or `DirectReporter`. Otherwise it is
 * handed to a layer-specific dispatcher, with layers 0 and 2 going to `PrimaryDispatcher` and
 * layer 1 to `SecondaryDispatcher`, and is moved off the main thread through the settings'
 * executor. A controller built with the no-argument constructor stays inert until `init` or
 * `setSession` is called.
 */
package com.bytedance.sdk.component.ei.manager;

import app.codec.StringDecoder;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.SessionSettings;
import com.bytedance.sdk.component.eventlog.api.EventTask;
import com.bytedance.sdk.component.eventlog.api.Controller;
import com.bytedance.sdk.component.eventlog.api.Adapter;
import com.bytedance.sdk.component.eventlog.api.upload.Uploader;
import com.bytedance.sdk.component.eventlog.api.DatabaseConfig;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.SdkLog;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ComponentController implements Controller {

        /**
         * Set only by `init`; while it is null, most methods return without doing anything.
         */
        private CacheHost session;
        /**
         * Rebuilt from the session on every `init`, so re-initialising a controller replaces its
         * adapter.
         */
        private Adapter adapter;
        private Context context;
        /**
         * Shared across all controllers. It is volatile so the double-checked locking in
         * `getInstance` publishes a fully built uploader.
         */
        private static volatile Uploader instance;

    public ComponentController(CacheHost config) {
        setSession(config);
    }

    public ComponentController() {}

    private boolean isMainThread() { return Thread.currentThread() == Looper.getMainLooper().getThread(); }

    @Override public CacheHost getSession() { return this.session == null ? null : this.session; }
    @Override public SessionSettings getSettings() { return this.session == null ? null : this.session.getSettings(); }
    @Override public Adapter getAdapter() { return this.adapter; }
    /**
     * `newSession` must be non-null, because its context is read straight away and a null session
     * throws a NullPointerException here.
     */
    public void init(CacheHost newSession) {
        this.session = newSession;
        this.context = this.session.getContext();
        this.adapter = new com.bytedance.sdk.component.eventlog.manager.adapter.AdapterFactory(this.session);
    }
    public void setSession(CacheHost newSession) { init(newSession); }
    /**
     * A null config is replaced by `DatabaseConfigs.DEFAULT`. The call is ignored if no session
     * has been set.
     */
    @Override
    public void setDatabaseConfig(DatabaseConfig dbConfig) { if (this.session != null) { this.session.setDatabaseConfig(dbConfig == null ? com.bytedance.sdk.component.eventlog.manager.storage.db.config.DatabaseConfigs.DEFAULT : dbConfig); } }
    @Override
    public void setEnabled(boolean isEnabled) {
        if (this.session != null) { this.session.setEnabled(isEnabled); }
    }

    /**
     * Lazily creates one `ReportUploader` for the process. The second null check inside the lock
     * stops two racing threads from each creating one.
     */
    public static Uploader getInstance() {
        if (instance == null) {
            synchronized (ComponentController.class) {
                if (instance == null) {
                    instance = new com.bytedance.sdk.component.ei.s.upload.ReportUploader();
                }
            }
        }
        return instance;
    }


    /**
     * For layer 1 the settings' own network flag decides. Other layers ask `NetworkUtils`, and if
     * that lookup throws, the network is treated as available, so work is sent directly instead of
     * being deferred.
     */
    private boolean isNetworkAvailable(Context context, SessionSettings settings) {
        if (context == null || settings == null) { return false; }
        if (settings.getLayer() == 1) { return settings.isNetworkAvailable(); }
        try { return NetworkUtils.isAvailable(context); } catch (Throwable t) { SdkLog.logError(t); return true; }
    }

    /**
     * The checks run in a fixed order: missing session or adapter logs and drops the task, missing
     * settings, context or executor drops it silently, and the remaining cases choose between
     * direct enqueue and the layer dispatchers.
     */
    private void dispatchRequest(final EventTask task) {
        if (this.session == null || this.adapter == null) {
            SdkLog.logTagged(StringDecoder.decode(new byte[] {}, 119), com.strings.codec.text.StringDecoder.decode(new byte[] {}, 246));
            return;
        }
        final SessionSettings settings = this.session.getSettings();
        if (task == null || settings == null || this.session.getContext() == null || settings.getExecutor() == null) {
            return;
        }
        // When the session needs no check, the network test is skipped and the adapter takes the
        // task at once.
        if (!this.session.isCheckRequired()) {
            this.adapter.enqueue(task);
            return;
        }
        if (isNetworkAvailable(this.session.getContext(), settings)) {
            this.adapter.enqueue(task);
            return;
        }
        isMainThread();
        // Work started on the main thread is handed to the settings' executor
        if (isMainThread()) {
            settings.getExecutor().execute(new com.bytedance.sdk.component.eventlog.manager.upload.NamedRunnable(com.strings.codec.text.StringDecoder.decode(new byte[] {}, 230)) {
                @Override
                public void run() { ComponentController.this.dispatchRequest(task, settings.getLayer()); }
            });
        } else {
            dispatchRequest(task, settings.getLayer());
        }
    }

    // Layers 0 and 2 share the primary dispatcher, layer 1 uses the secondary one
    private void dispatchRequest(EventTask task, int layer) {
        // A layer value other than 0, 1 or 2 drops the task without logging.
        if (layer == 0 || layer == 2) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.PrimaryDispatcher.enqueue(task, this.session);
        } else if (layer == 1) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.SecondaryDispatcher.enqueue(task, this.session);
        }
    }

    @Override
    public void enqueue(EventTask task) { dispatchRequest(task); }

    @Override
    public void begin() {
        if (this.session == null) { return; }
        final SessionSettings settings = this.session.getSettings();
        if (settings == null || this.session.getContext() == null || settings.getExecutor() == null) { return; }
        if (!this.session.isCheckRequired()) {
            if (this.adapter != null) { this.adapter.begin(); }
            return;
        }
        if (isNetworkAvailable(this.session.getContext(), settings)) {
            if (this.adapter != null) { this.adapter.begin(); }
            return;
        }
        if (isMainThread()) {
            settings.getExecutor().execute(new com.bytedance.sdk.component.eventlog.manager.upload.NamedRunnable(StringDecoder.decode(new byte[] {}, 3)) {
                @Override
                public void run() {
                    ComponentController.this.dispatchAction(settings.getLayer());
                }
            });
            // Without this return, the dispatcher would also be started a second time on the main
            // thread.
            return;
        }
        dispatchAction(settings.getLayer());
    }

    /**
     * Any layer other than 0, 1 or 2 starts no dispatcher.
     */
    private void dispatchAction(int layer) {
        if (layer == 0 || layer == 2) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.PrimaryDispatcher.begin(this.session);
        } else if (layer == 1) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.SecondaryDispatcher.begin(this.session);
        }
    }

    @Override
    public void start() { if (this.adapter != null) { this.adapter.start(); } }

    private void dispatchAction(String name, int layer) {
        if (layer == 0 || layer == 2) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.PrimaryDispatcher.reportEventName(name, this.session);
        } else if (layer == 1) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.SecondaryDispatcher.reportEventName(name, this.session);
        }
    }

    /**
     * Only the primary path receives `categoryObject`; the secondary dispatcher gets the batch
     * without it.
     */
    private void dispatchFrom(String clientInfo, List<String> eventList, boolean isTimeSequence, int layer, JSONObject categoryObject) {
        if (layer == 0 || layer == 2) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.PrimaryDispatcher.reportBatch(clientInfo, eventList, isTimeSequence, this.session, categoryObject);
        } else if (layer == 1) {
            com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.SecondaryDispatcher.reportBatch(clientInfo, eventList, isTimeSequence, this.session);
        }
    }

    @Override
    public void reportEventName(final String name) {
        if (this.session == null) {
            AppLog.info(com.strings.codec.text.StringDecoder.decode(new byte[] {}, 189), com.strings.codec.text.StringDecoder.decode(new byte[] {}, 219), this.session);
            return;
        }
        final SessionSettings settings = this.session.getSettings();
        if (settings == null || this.session.getContext() == null || settings.getExecutor() == null) { return; }
        if (!settings.isReportEnabled()) { return; }
        if (settings.getLayer() == 0 && TextUtils.isEmpty(name)) { return; }
        if (!this.session.isCheckRequired()) {
            com.bytedance.sdk.component.eventlog.manager.direct.DirectReporter.get(this.session).reportEventName(name);
            return;
        }
        if (isNetworkAvailable(this.session.getContext(), settings)) {
            com.bytedance.sdk.component.eventlog.manager.direct.DirectReporter.get(this.session).reportEventName(name);
        } else if (isMainThread()) {
            settings.getExecutor().execute(new com.bytedance.sdk.component.eventlog.manager.upload.NamedRunnable(StringDecoder.decode(new byte[] {}, 242)) {
                @Override
                public void run() { ComponentController.this.dispatchAction(name, settings.getLayer()); }
            });
        } else {
            dispatchAction(name, settings.getLayer());
        }
    }

    @Override
    public void reportBatch(final String clientInfo, final List<String> eventList, final boolean isTimeSequence, Map<String, String> logPostRecord, final JSONObject categoryObject) {
        if (this.session == null) {
            SdkLog.logTagged(com.strings.codec.text.StringDecoder.decode(new byte[] {}, 142), com.strings.codec.text.StringDecoder.decode(new byte[] {}, 103));
            return;
        }
        final SessionSettings settings = this.session.getSettings();
        if (settings == null || this.session.getContext() == null || settings.getExecutor() == null) { return; }
        if (!settings.isReportEnabled()) { return; }
        if (settings.getLayer() == 1) {
            if (eventList == null || eventList.isEmpty()) { return; }
        } else if (settings.getLayer() == 0) {
            if (TextUtils.isEmpty(clientInfo) || eventList == null || eventList.isEmpty()) { return; }
        }
        if (!this.session.isCheckRequired()) {
            com.bytedance.sdk.component.eventlog.manager.direct.DirectReporter.get(this.session).reportBatch(clientInfo, eventList, isTimeSequence, logPostRecord, categoryObject);
            return;
        }
        if (isNetworkAvailable(this.session.getContext(), settings)) {
            com.bytedance.sdk.component.eventlog.manager.direct.DirectReporter.get(this.session).reportBatch(clientInfo, eventList, isTimeSequence, logPostRecord, categoryObject);
        } else if (!isMainThread()) {
            dispatchFrom(clientInfo, eventList, isTimeSequence, settings.getLayer(), categoryObject);
        } else {
            settings.getExecutor().execute(new com.bytedance.sdk.component.eventlog.manager.upload.NamedRunnable(StringDecoder.decode(new byte[] {}, 221)) {
                @Override
                public void run() { ComponentController.this.dispatchFrom(clientInfo, eventList, isTimeSequence, settings.getLayer(), categoryObject); }
            });
        }
    }
}
