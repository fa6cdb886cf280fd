/*
 * Requests a cellular network with internet capability and binds the whole process to it once it
 * appears, telling a listener on the first availability. register builds the request and one
 * shared callback under the instance lock. The callback's loss and unavailability paths clear the
 * process binding and call unregister, which removes the callback and clears the binding again.
 * connected stays true after the first onAvailable, so a later register call unregisters instead
 * of requesting again.
 */
package com.kwad.sdk.mobileid.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import runtime.util.text.codec.impl.TextDecoder;

public final class NetworkBinder {

  private ConnectivityManager.NetworkCallback callback;

  private ConnectivityManager connectivityManager;

  /**
   * Written from the network callback and read inside register, hence volatile.
   */
  private volatile boolean connected = false;

  private static ConnectivityManager obtainConnectivityManager(Context context) {
    return (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 12));
  }

  @SuppressLint("MissingPermission")
  public void register(Context context, final NetworkReadyListener listener) {
    synchronized (this) {
      connectivityManager = obtainConnectivityManager(context);
      try {
        NetworkRequest request = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build();
        // A callback is created only when none is pending. Repeated register calls before
        // unregister reuse it, together with the listener captured on the first call.
        if (callback == null) {
          callback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
              connectivityManager.bindProcessToNetwork(network);
              // The listener fires only on the first availability. Later onAvailable calls rebind
              // the process without notifying it.
              if (listener != null && !connected) {
                listener.onReady();
              }
              connected = true;
            }

            @Override
            public void onLost(Network network) {
              connectivityManager.bindProcessToNetwork(null);

              Logger2.d(TextDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 40));
              unregister();
            }

            @Override
            public void onUnavailable() {
              connectivityManager.bindProcessToNetwork(null);

              Logger2.d(TextDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 202));
              unregister();
            }
          };
        }
        if (!connected) {
          connectivityManager.requestNetwork(request, callback);
        } else {
          Logger2.d(TextDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 40));
          unregister();
        }
      } catch (Exception e) {
        ServiceProvider.reportSdkCaughtException(e);
      }
    }
  }

  public void unregister() {
    synchronized (this) {
      if (callback != null) {
        try {
          if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(callback);
          }
        } catch (Exception e) {
          ServiceProvider.reportSdkCaughtException(e);
        }
        // The binding is cleared only when a callback existed; with callback null this method does
        // nothing.
        connectivityManager.bindProcessToNetwork(null);
        callback = null;
      }
    }
  }

  public interface NetworkReadyListener {

    void onReady();

  }

}
