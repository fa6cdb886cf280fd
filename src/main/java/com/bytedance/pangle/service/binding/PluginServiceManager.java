/*
 * Runs plugin-defined services inside the host process and mimics Android's start, bind, stop and
 * unbind lifecycle for them. Public entry points move work onto the main looper: calls made on the
 * main thread run directly, and calls from other threads are posted to a main-thread Handler.
 * Start and bind requests that arrive before Zeus.hasInit() is true are queued in pendingTasks
 * until runPendingTasks posts them. The synchronized *Locked methods share several maps keyed by
 * ComponentName: live instances, the binder each returned from onBind, the callbacks bound to it,
 * the started set and the set with a pending stop. A service is created on its first start or
 * bind, and destroyIfUnused tears it down once nothing keeps it alive.
 */
package com.bytedance.pangle.service.binding;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.pangle.IPluginBinder;
import com.bytedance.pangle.ServiceConnectionCallback;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;
import com.bytedance.sdk.openadsdk.api.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import app.codec.strings.decoder.core.StringDecoder;
import com.text.codec.alt.AltStringDecoder;

public class PluginServiceManager extends IPluginBinder.PluginBinderStub {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager.
     */
    private static volatile PluginServiceManager instance;
    /**
     * Caches the result of the first onBind per component. A null result is stored too, so onBind
     * is not called again until destroyService removes the entry.
     */
    private final HashMap<ComponentName, IBinder> binders = new HashMap();
    /**
     * Callbacks currently bound per component. A key is removed as soon as its set empties, so a
     * present key means at least one live binding; destroyIfUnused relies on this.
     */
    private final HashMap<ComponentName, ConnectionSet> connections = new HashMap();
    /**
     * Remembers the Intent each callback bound with, so unbinding can pass it to onUnbind.
     */
    private final PluginServiceManager.ConnectionIntentMap<Intent> connectionIntents = new PluginServiceManager.ConnectionIntentMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Start and bind requests made before initialisation. The list is not synchronized and is
     * emptied only by runPendingTasks.
     */
    private final List<Runnable> pendingTasks = new ArrayList();
    // Components started through startService.
    private final HashSet<ComponentName> services = new HashSet();
    // Components for which stopService has been requested.
    private final HashSet<ComponentName> stopRequested = new HashSet();
    /**
     * Created service instances. Whether a component has a key here decides if start or bind must
     * load a new instance.
     */
    private final HashMap<ComponentName, PluginService> locaServices = new HashMap();

    private PluginServiceManager() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check stops two racing threads from each creating one.
     */
    public static PluginServiceManager getInstance() {
        if (instance == null) {
            synchronized(PluginServiceManager.class) {
                if (instance == null) {
                    instance = new PluginServiceManager();
                }
            }
        }

        return instance;
    }

    /**
     * Loads the plugin, instantiates the class named by the intent's explicit component through
     * the plugin's class loader, and attaches the plugin to it. Any exception is reported together
     * with whether loadPlugin succeeded, and null is returned.
     */
    private PluginService loadService(Intent intent, String pluginName) {
        ComponentName component = intent.getComponent();
        Plugin plugin = PluginManager.getInstance().getPlugin(pluginName);
        boolean loaded = false;

        try {
            loaded = Zeus.loadPlugin(pluginName);
            PluginService service = (PluginService)plugin.mClassLoader.loadClass(component.getClassName()).newInstance();
            service.attach(plugin);
            return service;
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 234),
                    AltStringDecoder.decode(new byte[]{}, 111).concat(String.valueOf(loaded)), e);
            return null;
        }
    }

    /**
     * onCreate runs only for a successfully loaded instance. Callers treat null as failure and
     * record nothing for the component.
     */
    private PluginService createService(Intent intent, String pluginName) {
        PluginService service = this.loadService(intent, pluginName);
        if (service != null) {
            service.onCreate();
        }

        return service;
    }

    /**
     * Two cases decide teardown. A component never started is destroyed as soon as it has no
     * connection set. A started one is destroyed only after stopService was requested and no
     * connection remains. Example: start, bind, then stop leaves it alive (still bound); the final
     * unbind then destroys it. Returns whether it was destroyed.
     */
    private boolean destroyIfUnused(ComponentName component) {
        if (!this.services.contains(component)) {
            if (this.connections.get(component) == null) {
                this.destroyService(component);
                return true;
            }
        } else if (this.stopRequested.contains(component) && !this.connections.containsKey(component)) {
            this.destroyService(component);
            return true;
        }

        return false;
    }

    /**
     * Clears every per-component record before onDestroy, so a later start or bind creates a fresh
     * instance and calls onBind again. Callers reach this only when the component has no entry in
     * connections.
     */
    private void destroyService(ComponentName component) {
        PluginService service = (PluginService)this.locaServices.remove(component);
        this.stopRequested.remove(component);
        this.binders.remove(component);
        this.services.remove(component);
        if (service != null) {
            service.onDestroy();
        }

    }

    /**
     * Creates the instance on first use, marks it started and calls onStartCommand on every call
     * with flags and startId both 0. If creation fails, the component is returned without being
     * marked started.
     */
    private synchronized ComponentName startServiceLocked(Intent intent, String pluginName) {
        ComponentName component = intent.getComponent();
        if (!this.locaServices.containsKey(component)) {
            PluginService created = this.createService(intent, pluginName);
            if (created == null) {
                return component;
            }

            this.locaServices.put(component, created);
        }
        // Once marked started, unbinding alone no longer destroys the service; a stop request is
        // also needed.
        this.services.add(component);

        PluginService service = (PluginService)this.locaServices.get(component);
        if (service != null) {
            service.onStartCommand(intent, 0, 0);
        }

        return component;
    }

    /**
     * Static bridges used by the posted and queued Runnables to reach the synchronized *Locked
     * methods.
     */
    public static ComponentName staticInvokeStartService(PluginServiceManager manager, Intent intent, String pluginName) {
        return manager.startServiceLocked(intent, pluginName);
    }

    /**
     * Returns false only when the service cannot be created. The binder comes from onBind once per
     * component. When it is null, true is returned without recording the callback or calling
     * onServiceConnected.
     */
    private synchronized boolean bindServiceLocked(Intent intent, ServiceConnectionCallback connection, int flags, String pluginName) throws RemoteException {
        ComponentName component = intent.getComponent();
        if (!this.locaServices.containsKey(component)) {
            PluginService created = this.createService(intent, pluginName);
            if (created == null) {
                return false;
            }

            this.locaServices.put(component, created);
        }

        PluginService service = (PluginService)this.locaServices.get(component);
        if (!this.binders.containsKey(component)) {
            this.binders.put(component, service.onBind(intent));
        }

        IBinder binder = (IBinder)this.binders.get(component);
        if (binder == null) {
            return true;
        } else {
            // A callback already in the set, either as the same object or one with the same remote
            // identity, is not added again and gets no second onServiceConnected.
            if (this.connections.containsKey(component)) {
                if (!((PluginServiceManager.ConnectionSet)this.connections.get(component)).contains(connection)) {
                    ((PluginServiceManager.ConnectionSet)this.connections.get(component)).add(connection);
                    this.connectionIntents.put(connection, intent);
                    connection.onServiceConnected(component, binder);
                }
            } else {
                // The first binding for a component creates its identity-aware set, which then
                // lets later matching callbacks be recognised.
                PluginServiceManager.ConnectionSet connectionSet = this.new ConnectionSet();
                connectionSet.add(connection);
                this.connections.put(component, connectionSet);
                this.connectionIntents.put(connection, intent);
                connection.onServiceConnected(component, binder);
            }

            return true;
        }
    }

    /**
     * Scans every component's set for the callback. For each match it removes the callback and its
     * bind Intent. It calls onUnbind only when the set becomes empty, then asks destroyIfUnused
     * whether the service can go.
     */
    private synchronized void unbindServiceLocked(ServiceConnectionCallback connection) {
        Iterator iterator = this.connections.keySet().iterator();

        ComponentName component;
        while(true) {
            if (iterator.hasNext()) {
                ConnectionSet connectionSet = (ConnectionSet)this.connections.get((component = (ComponentName)iterator.next()));
                if (!connectionSet.contains(connection)) {
                    continue;
                }

                connectionSet.remove(connection);
                Intent intent = (Intent)this.connectionIntents.remove(connection);
                if (connectionSet.size() == 0) {
                    this.connections.remove(component);
                    PluginService service = (PluginService)this.locaServices.get(component);
                    if (service != null) {
                        service.onUnbind(intent);
                    }
                }

                // Called even when other connections remain; destroyIfUnused then returns false
                // because the component still has a connection set.
                this.destroyIfUnused(component);
            }

            return;
        }
    }

    public static void staticInvokeUnbindService(PluginServiceManager manager, ServiceConnectionCallback connection) {
        manager.unbindServiceLocked(connection);
    }

    public static boolean staticInvokeBindService(PluginServiceManager manager, Intent intent, ServiceConnectionCallback connection, int flags, String pluginName) throws RemoteException {
        return manager.bindServiceLocked(intent, connection, flags, pluginName);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * The bind result is only known on the main-thread path. A deferred bind, whether posted or
     * queued before initialisation, reports true at once, and a RemoteException raised later is
     * only logged.
     */
    @Override
    public boolean bindService(final Intent intent, final ServiceConnectionCallback connection, final int flags, final String pluginName) throws RemoteException {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return this.bindServiceLocked(intent, connection, flags, pluginName);
            }

            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        PluginServiceManager.staticInvokeBindService(PluginServiceManager.this, intent, connection, flags, pluginName);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 62),
                                StringDecoder.decode(new byte[]{}, 197), e);
                    }

                }
            });
        } else {
            // Queued rather than posted, because the plugin system is not initialised yet;
            // runPendingTasks releases it.
            this.pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        PluginServiceManager.staticInvokeBindService(PluginServiceManager.this, intent, connection, flags, pluginName);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(AltStringDecoder.decode(new byte[]{}, 100),
                                StringDecoder.decode(new byte[]{}, 110), e);
                    }

                }
            });
        }

        return true;
    }

    /**
     * Posts each queued task to the main handler in queue order, skipping nulls, then empties the
     * queue. Tasks are posted rather than run inline, so even when this is called on the main
     * thread they run after it returns.
     */
    public void runPendingTasks() {
        Iterator iterator = this.pendingTasks.iterator();

        while(iterator.hasNext()) {
            Runnable task = (Runnable)iterator.next();
            if (task != null) {
                this.mainHandler.post(task);
            }
        }

        this.pendingTasks.clear();
    }

    /**
     * Returns the intent's component on every path, including deferred starts and starts whose
     * creation fails.
     */
    @Override
    public ComponentName startService(final Intent intent, final String pluginName) {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return this.startServiceLocked(intent, pluginName);
            }

            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PluginServiceManager.staticInvokeStartService(PluginServiceManager.this, intent, pluginName);
                }
            });
        } else {
            this.pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    PluginServiceManager.staticInvokeStartService(PluginServiceManager.this, intent, pluginName);
                }
            });
        }

        return intent.getComponent();
    }

    /**
     * Unlike start and bind, this does not check initialisation and is never queued. It reports
     * true whether or not a service was stopped.
     */
    @Override
    public boolean stopService(final Intent intent, String pluginName) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getInstance().stopServiceLocked(intent.getComponent());
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PluginServiceManager.getInstance().stopServiceLocked(intent.getComponent());
                }
            });
        }

        return true;
    }

    /**
     * Returns false for a component with no instance. Otherwise it records the stop request and
     * returns whether the service was destroyed now. If it is still bound, the flag stays, so the
     * last unbind destroys it.
     */
    public synchronized boolean stopServiceLocked(ComponentName component) {
        if (!this.locaServices.containsKey(component)) {
            return false;
        } else {
            this.stopRequested.add(component);
            return this.destroyIfUnused(component);
        }
    }

    /**
     * Like stopService, this does not wait for initialisation; off the main thread it is posted to
     * the main handler.
     */
    @Override
    public void unbindService(final ServiceConnectionCallback connection) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.unbindServiceLocked(connection);
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PluginServiceManager.staticInvokeUnbindService(PluginServiceManager.this, connection);
                }
            });
        }

    }

    // Also matches keys whose remote identity equals that of the given callback.
    public class ConnectionIntentMap<T> extends HashMap<ServiceConnectionCallback, T> {
        /**
         * Tries the exact key first, then scans all keys comparing getIdentity() values with ==. A
         * key whose getIdentity() throws RemoteException is logged and skipped.
         */
        @Override
        public boolean containsKey(@Nullable Object key) {
            if (super.containsKey(key)) {
                return true;
            } else if (!(key instanceof ServiceConnectionCallback)) {
                return false;
            } else {
                boolean found;
                search: {
                    Iterator iterator = this.keySet().iterator();

                    while(true) {
                        boolean hasNext = iterator.hasNext();
                        found = false;
                        if (!hasNext) {
                            break;
                        }

                        try {
                            if (((ServiceConnectionCallback)iterator.next()).getIdentity() == ((ServiceConnectionCallback)key).getIdentity()) {
                                found = true;
                                break search;
                            }
                        } catch (RemoteException e) {
                            ErrorLogger.log(e);
                        }
                    }
                }

                return found;
            }
        }

        @Override
        @Nullable
        public T remove(@Nullable Object key) {
            // If the exact key is absent or maps to null, the method scans for a key with the same
            // identity and removes that. With no match the loop leaves match null, so
            // super.remove(null) is what gets returned.
            Object removed = super.remove(key);
            if (removed != null) {
                return (T) removed;
            } else {
                ServiceConnectionCallback none = null;
                Iterator iterator = this.keySet().iterator();

                ServiceConnectionCallback match;
                while(true) {
                    if (!iterator.hasNext()) {
                        match = none;
                        break;
                    }

                    match = (ServiceConnectionCallback)iterator.next();

                    try {
                        if (match.getIdentity() == ((ServiceConnectionCallback)key).getIdentity()) {
                            break;
                        }
                    } catch (RemoteException e) {
                        ErrorLogger.log(e);
                    }
                }

                return super.remove(match);
            }
        }
    }

    // Also matches elements whose remote identity equals that of the given callback.
    public class ConnectionSet extends HashSet<ServiceConnectionCallback> {
        /**
         * Same two-step lookup as ConnectionIntentMap.containsKey: exact element first, then a
         * scan comparing getIdentity() with ==, logging and skipping callbacks that throw.
         */
        @Override
        public boolean contains(@Nullable Object element) {
            if (super.contains(element)) {
                return true;
            } else if (!(element instanceof ServiceConnectionCallback)) {
                return false;
            } else {
                boolean found;
                search: {
                    Iterator iterator = this.iterator();

                    while(true) {
                        boolean hasNext = iterator.hasNext();
                        found = false;
                        if (!hasNext) {
                            break;
                        }

                        try {
                            if (((ServiceConnectionCallback)iterator.next()).getIdentity() == ((ServiceConnectionCallback)element).getIdentity()) {
                                found = true;
                                break search;
                            }
                        } catch (RemoteException e) {
                            ErrorLogger.log(e);
                        }
                    }
                }

                return found;
            }
        }

        /**
         * Exact removal first; otherwise removes the first element with the same identity. With no
         * match, super.remove(null) decides the result.
         */
        @Override
        public boolean remove(@Nullable Object element) {
            if (super.remove(element)) {
                return true;
            } else {
                ServiceConnectionCallback none = null;
                Iterator iterator = this.iterator();

                ServiceConnectionCallback match;
                while(true) {
                    if (!iterator.hasNext()) {
                        match = none;
                        break;
                    }

                    match = (ServiceConnectionCallback)iterator.next();

                    try {
                        if (match.getIdentity() == ((ServiceConnectionCallback)element).getIdentity()) {
                            break;
                        }
                    } catch (RemoteException e) {
                        ErrorLogger.log(e);
                    }
                }

                return super.remove(match);
            }
        }
    }
}
