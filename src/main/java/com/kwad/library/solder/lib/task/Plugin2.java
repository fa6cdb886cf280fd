/*
 * Base class for one loadable plugin. Subclasses implement doLoad, and load calls it and only then
 * marks the plugin loaded, so a doLoad that throws leaves it unloaded. The constructor fetches the
 * shared ExecutorConfig from SolderManager, which means building a plugin throws if the manager
 * has not been initialised. name is fixed for the object's life, while loadName starts equal to it
 * and can be changed. The loaded flag only ever goes from false to true.
 */
package com.kwad.library.solder.lib.task;

import app.util3.AppUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.model.DownloadPolicy;
import com.kwad.library.solder.lib.ext.ExecutorConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.shared.text.codec.StringDecoder;

import java.io.File;

public abstract class Plugin2 {

    public String id;

    public String mVersion;

    public DownloadPolicy info;

    public File file;

    public ExecutorConfig config;

    public String loadName;

    private final String name;

    /**
     * A zero-length array used only as the monitor for the loaded flag.
     */
    private final byte[] lock = new byte[0];

    private boolean loaded = false;

    public Plugin2(String name) {
        this.name = name;
        this.loadName = name;
        this.config = SolderManager.getInstance().getConfig();
    }

    /**
     * The flag never goes back to false, so an early true read can skip the lock.
     */
    private void markLoaded() {
        if (this.loaded) {
            return;
        }
        synchronized (this.lock) {
            this.loaded = true;
        }
    }

    public final Plugin2 setInfo(@NonNull DownloadPolicy pluginInfo) {
        this.info = pluginInfo;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLoadName(String loadName) {
        this.loadName = loadName;
    }

    public final String getLoadName() {
        return this.loadName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    /**
     * Fast path without the lock. A false read is checked again under the lock so that a write
     * just made on another thread is seen.
     */
    public final boolean isLoaded() {
        if (this.loaded) {
            return true;
        }
        synchronized (this.lock) {
            return this.loaded;
        }
    }

    public final void load(Context context, String path) throws PluginError.LoadError {
        doLoad(context, path);
        markLoaded();
    }

    @Override
    public String toString() {
        return AppUtils.appendStrTwoChars(new StringBuilder(StringDecoder.decode(new byte[]{}, 225)), this.name, '\'', '}');
    }

    public abstract void doLoad(Context context, String path) throws PluginError.LoadError;

    public final String getName() {
        return this.name;
    }

    /**
     * Returns null until setInfo has been called.
     */
    public final String getPackageFileName() {
        DownloadPolicy info2 = this.info;
        if (info2 != null) {
            return info2.packageFileName;
        }
        return null;
    }
}
