// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.IAdCallback (an AIDL interface), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdCallback extends IInterface {
    void onAdShow() throws RemoteException;
    void onAdClicked() throws RemoteException;
    void onAdClosed() throws RemoteException;
    void onVideoComplete() throws RemoteException;
    void onSkippedVideo() throws RemoteException;
    void onVideoError() throws RemoteException;
}
