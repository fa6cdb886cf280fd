/*
 * Receives video playback events over binder and relays each one to a local VideoEventListener on
 * the main thread. Each event method posts a Runnable to a main-looper Handler, and that Runnable
 * reads the listener field only when it runs. Because of this, events still queued when detach
 * clears the field are dropped rather than delivered. detach nulls both the listener and the
 * handler, and getHandler rebuilds the handler on demand, so later calls still post but find no
 * listener. sendBundleEvent also checks the SDK version code and copes with listeners that lack
 * onBundleEvent.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.server;

import app.core.codec.text.strings.StringDecoder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.bridge.listener.VideoEventListener;
import com.bytedance.sdk.openadsdk.core.AdBroadcastListener;
import com.bytedance.sdk.openadsdk.core.SdkVersion;

public class AidlCallbackStub extends AdBroadcastListener.Stub {

    /**
     * Null after detach; each posted Runnable checks it when it runs rather than capturing it when
     * it is posted.
     */
    private VideoEventListener callback;
    /**
     * Binder calls arrive on binder pool threads, so posting to the main looper delivers every
     * listener call on the UI thread, in the order the calls arrived.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AidlCallbackStub(VideoEventListener callback) {
        this.callback = callback;
    }

    /**
     * Rebuilt lazily because clear sets the handler to null; without this, an event arriving after
     * detach would throw a NullPointerException.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void clear() {
        this.callback = null;
        this.handler = null;
    }

    @Override
    public void onPlayStart() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Copying the field into a local keeps the null check and the call on the same
                // reference, even if detach clears the field in between.
                VideoEventListener cb = callback;
                if (cb != null) {
                    cb.onPlayStart();
                }
            }
        });
    }

    @Override
    public void onPlayPause() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                VideoEventListener cb = callback;
                if (cb != null) {
                    cb.onPlayPause();
                }
            }
        });
    }

    @Override
    public void onPlayComplete() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                VideoEventListener cb = callback;
                if (cb != null) {
                    cb.onPlayComplete();
                }
            }
        });
    }

    @Override
    public void onPlayError() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                VideoEventListener cb = callback;
                if (cb != null) {
                    cb.onPlayError();
                }
            }
        });
    }

    @Override
    public void onPlayResume() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                VideoEventListener cb = callback;
                if (cb != null) {
                    cb.onPlayResume();
                }
            }
        });
    }

    @Override
    public void onPlaySkip() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                VideoEventListener cb = callback;
                if (cb != null) {
                    cb.onPlaySkip();
                }
            }
        });
    }

    @Override
    public void detach() throws RemoteException {
        clear();
    }

    /**
     * Passes the generic event's flag, type, action string and two extra arguments unchanged to
     * onEvent on the main thread.
     */
    @Override
    public void sendEvent(final boolean isVideo, final int eventType, final String action,
                          final int arg4, final String arg5) throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                VideoEventListener cb = callback;
                if (cb != null) {
                    cb.onEvent(isVideo, eventType, action, arg4, arg5);
                }
            }
        });
    }

    @Override
    public void sendBundleEvent(final boolean isVideo, final int eventType, final Bundle extraData) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                VideoEventListener cb = callback;
                // Listeners are skipped when the SDK version code is below 4400; for example, a
                // versionCode of 4300 drops the bundle event silently.
                if (cb != null && SdkVersion.versionCode >= 4400) {
                    try {
                        cb.onBundleEvent(isVideo, eventType, extraData);
                    } catch (AbstractMethodError er) {
                        LogUtils2.log(StringDecoder.decode(new byte[0], 166),
                                StringDecoder.decode(new byte[0], 251));
                    }
                }
            }
        });
    }
}
