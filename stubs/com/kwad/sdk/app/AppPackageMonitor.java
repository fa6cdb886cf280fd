// Stand-in for the SDK type com.kwad.sdk.app.AppPackageMonitor, which this repository lacks: tells its listeners when the system reports an app installed or removed.
package com.kwad.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppPackageMonitor extends BroadcastReceiver {
    private static final AppPackageMonitor INSTANCE = new AppPackageMonitor();
    private final List<PackageStatusListener> listeners = new CopyOnWriteArrayList<>();

    public static AppPackageMonitor getInstance() {
        return INSTANCE;
    }

    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        return filter;
    }

    public void addListener(PackageStatusListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(PackageStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (packageName == null) {
            return;
        }
        for (PackageStatusListener listener : listeners) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                listener.onPackageInstalled(packageName);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                listener.onPackageRemoved(packageName);
            }
        }
    }
}
