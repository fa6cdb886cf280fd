// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdBroadcastListener (an AIDL interface and its Stub), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AdBroadcastListener extends IInterface {
    void onShow() throws RemoteException;
    void onClick() throws RemoteException;
    void onClose() throws RemoteException;
    void onComplete() throws RemoteException;
    void onError() throws RemoteException;
    void onSkip() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onVerify(boolean p0, int p1, String p2, int p3, String p4) throws RemoteException;
    void onArrived(boolean p0, int p1, Bundle p2) throws RemoteException;
    void onPlayStart() throws RemoteException;
    void onPlayPause() throws RemoteException;
    void onPlayComplete() throws RemoteException;
    void onPlayError() throws RemoteException;
    void onPlayResume() throws RemoteException;
    void onPlaySkip() throws RemoteException;
    void detach() throws RemoteException;
    void sendEvent(boolean p0, int p1, String p2, int p3, String p4) throws RemoteException;
    void sendBundleEvent(boolean p0, int p1, Bundle p2) throws RemoteException;

    abstract class Stub extends Binder implements AdBroadcastListener {
        @Override public IBinder asBinder() { return this; }
        @Override public void onShow() throws RemoteException { }
        @Override public void onClick() throws RemoteException { }
        @Override public void onClose() throws RemoteException { }
        @Override public void onComplete() throws RemoteException { }
        @Override public void onError() throws RemoteException { }
        @Override public void onSkip() throws RemoteException { }
        @Override public void onDestroy() throws RemoteException { }
        @Override public void onVerify(boolean p0, int p1, String p2, int p3, String p4) throws RemoteException { }
        @Override public void onArrived(boolean p0, int p1, Bundle p2) throws RemoteException { }
    }
}
