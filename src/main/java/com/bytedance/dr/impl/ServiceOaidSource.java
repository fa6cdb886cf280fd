/*
 * Supplies a service-based identifier source. Its getOaid first sends a start request to a fixed
 * service class, carrying this app's package name and a boolean extra, and then runs the base
 * class's lookup. getIntent builds a separate intent for another fixed class and action, with the
 * package name as an extra. The converter casts the bound IOaidService to its Proxy and calls
 * getId.
 */
package com.bytedance.dr.impl;

import app.codec.strings.decode.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IOaidService;
import com.support.text.decode.TextDecoder;

public final class ServiceOaidSource extends BaseServiceOaidApi<IOaidService> {

  public ServiceOaidSource() {
    super(StringDecoder.decode(new byte[]{}, 92));
  }

  @Override
  public Intent getIntent(Context context) {
    Intent intent = new Intent();
    intent.setClassName(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 15));
    intent.setAction(TextDecoder.decode(new byte[]{}, 59));
    String packageName = context.getPackageName();
    intent.putExtra(StringDecoder.decode(new byte[]{}, 148), packageName);
    return intent;
  }

  @Override
  public ServiceConnector.ConnectorCallback<IOaidService, String> createConverter() {
    return new ServiceConnector.ConnectorCallback<IOaidService, String>() {

      @Override
      public IOaidService asService(IBinder binder) {
        return IOaidService.Stub.asInterface(binder);
      }

      @Override
      public String extract(IOaidService service) throws RemoteException {
        // A null service gives null. The cast assumes asInterface wrapped a remote binder in a
        // Proxy.
        return service == null ? null : ((IOaidService.Stub.Proxy) service).getId();
      }

    };
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 187);
  }

  @Override
  public OaidApi.Result getOaid(@NonNull Context context) {
    String selfPackageName = context.getPackageName();

    // This start intent is separate from the one getIntent returns for binding; the two use
    // different class names, actions and extra keys.
    Intent intent = new Intent();
    intent.setClassName(StringDecoder.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 140));
    intent.setAction(TextDecoder.decode(new byte[]{}, 37));
    intent.putExtra(TextDecoder.decode(new byte[]{}, 113), selfPackageName);
    // startService can throw, for example IllegalStateException under background-start limits or
    // SecurityException. Such an error is only logged.
    try {
      intent.putExtra(TextDecoder.decode(new byte[]{}, 176), true);
      context.startService(intent);
    } catch (Exception e) {
      LoggerImpl.global().error(1, TextDecoder.decode(new byte[]{}, 38), e);
    }

    // Runs whether or not the start request succeeded. The started service is not waited for
    // before the base lookup binds.
    return super.getOaid(context);
  }

}
