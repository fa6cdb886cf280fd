/*
 * Requests runtime permissions and routes each result back to the callback registered under a
 * caller-chosen id. In a single process the callback waits in a synchronized map until
 * notifyGranted or notifyDenied removes and calls it. In multi-process mode, registration and
 * results go instead through a lazily bound remote service on pool threads. requestPermissions
 * must run before a result for the same id can reach a callback.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.util3.AppUtils;

import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.RemoteAdService;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlManager;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.server.PermissionListenerStub;
import com.text.codec.impl.StringDecoder;

import java.util.Map;

/**
 * 运行时权限管理：申请权限、回调分发（多进程时走远程服务）。
 */
public class PermissionManager {
    public interface PermissionCallback {
        void onGranted();
        void onDenied(String reason);
    }

    /**
     * Single-process store keyed by callback id; a second registration with the same id replaces
     * the first.
     */
    private static final java.util.Map<String, PermissionCallback> pendingCallbacks = AppUtils.newSynchronizedMap();
    /**
     * Proxy built once from binder 4 and reused afterwards.
     */
    private static RemoteAdService cachedService;

    /**
     * Removal makes each callback fire at most once; an empty id gives null.
     */
    private static PermissionCallback removePendingCallback(String callbackId) {
        if (TextUtils.isEmpty(callbackId)) return null;
        return pendingCallbacks.remove(callbackId);
    }

    /** 获取远程服务代理（懒加载）。 */
    public static RemoteAdService getService() {
        return resolveService();
    }

    /** 发起运行时权限申请。 */
    public static void requestPermissions(String callbackId, String[] permissions, PermissionCallback callback) {
        // An empty id or an empty permission array drops the request without any callback.
        if (TextUtils.isEmpty(callbackId) || permissions == null || permissions.length <= 0) {
            return;
        }
        // Registration comes before the activity request; a null callback is not registered, but
        // the request still goes out.
        registerPendingCallback(callbackId, callback);
        TTDelegateActivity.requestPermissions(callbackId, permissions);
    }

    private static RemoteAdService resolveService() {
        if (cachedService == null) {
            cachedService = RemoteAdService.RemoteAdServiceStub.asInterface(AidlManager.getInstance(SdkContext.getContext()).queryBinder(4));
        }
        return cachedService;
    }

    /** 通知权限已授予（多进程时经远程服务转发）。 */
    public static void notifyGranted(final String callbackId) {
        if (TextUtils.isEmpty(callbackId)) return;
        // In multi-process mode the result is forwarded with a null reason on a pool thread, and
        // any failure is swallowed; the local map is not touched.
        if (MultiProcessHelper.isMultiProcess()) {
            ThreadPool.getExecutor().execute(new NamedRunnable(app.support.codec.strings.impl.StringDecoder.decode(new byte[]{}, 19), 5) {
                @Override
                public void run() {
                    try {
                        getService().onPermissionResult(callbackId, (String) null);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        PermissionCallback callback = removePendingCallback(callbackId);
        // An unknown or already-used id is ignored.
        if (callback == null) return;
        callback.onGranted();
    }

    /** 通知权限被拒绝。 */
    public static void notifyDenied(final String callbackId, final String denied) {
        if (TextUtils.isEmpty(callbackId)) return;
        // Routed the same way as notifyGranted, but the denial string is passed on.
        if (MultiProcessHelper.isMultiProcess()) {
            ThreadPool.getExecutor().execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 252), 5) {
                @Override
                public void run() {
                    try {
                        getService().onPermissionResult(callbackId, denied);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        PermissionCallback callback = removePendingCallback(callbackId);
        if (callback == null) return;
        callback.onDenied(denied);
    }

    private static void registerPendingCallback(String callbackId, PermissionCallback callback) {
        if (TextUtils.isEmpty(callbackId) || callback == null) return;
        // Multi-process registration is asynchronous: the callback is wrapped in a
        // PermissionListenerStub and sent to the remote service, and errors are logged rather than
        // thrown.
        if (MultiProcessHelper.isMultiProcess()) {
            ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 0)) {
                @Override
                public void run() {
                    try {
                        Logger.log(app.support.codec.strings.impl.StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 176));
                        getService().registerPermissionListener(callbackId, new PermissionListenerStub(callback));
                    } catch (Throwable e) {
                        Logger.logThrowable(e);
                        Logger.log(StringDecoder.decode(new byte[]{}, 105), e.toString());
                    }
                }
            }, 5);
            return;
        }
        pendingCallbacks.put(callbackId, callback);
    }
}
