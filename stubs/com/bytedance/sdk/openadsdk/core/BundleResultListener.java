// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.BundleResultListener (an AIDL interface), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleResultListener extends IInterface {
    Bundle onCall(int p0) throws RemoteException;
}
