/*
 * Provides an identifier source that first reads a value from Settings.Global. It falls back to
 * the base class's service lookup only when that value is null or empty, or when the read throws.
 * The service path binds to a fixed component. It then asks the IPackageIdService proxy for the id
 * belonging to this app's package, taken from the context passed to the constructor.
 */
package com.bytedance.dr.impl;

import app.codec.strings.decode.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IPackageIdService;
import com.support.text.decode.TextDecoder;

public class ContextOaidSource extends BaseServiceOaidApi<IPackageIdService> {

  /**
   * Used by the converter's extract to supply the package name. It is used there instead of the
   * context passed to getIntent or getOaid.
   */
  public final Context appContext;

  public ContextOaidSource(Context context) {
    super(StringDecoder.decode(new byte[]{}, 158));
    this.appContext = context;
  }

  @Override
  public Intent getIntent(Context context) {
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(TextDecoder.decode(new byte[]{}, 119), TextDecoder.decode(new byte[]{}, 102)));
    return intent;
  }

  @Override
  public ServiceConnector.ConnectorCallback<IPackageIdService, String> createConverter() {
    return new ServiceConnector.ConnectorCallback<IPackageIdService, String>() {

      @Override
      public IPackageIdService asService(IBinder binder) {
        return IPackageIdService.Stub.asInterface(binder);
      }

      @Override
      public String extract(IPackageIdService service) throws RemoteException {
        // A null service gives null. Otherwise the cast requires a remote Proxy, and getId is
        // called with this app's own package name.
        return service == null ? null
            : ((IPackageIdService.Stub.Proxy) service).getId(appContext.getPackageName());
      }

    };
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 163);
  }

  @Override
  public OaidApi.Result getOaid(@NonNull Context context) {
    try {
      // Any exception from the settings read is caught and printed, so a failure here only sends
      // control to the fallback.
      String oaid = Settings.Global.getString(context.getContentResolver(), TextDecoder.decode(new byte[]{}, 223));
      if (!TextUtils.isEmpty(oaid)) {
        OaidApi.Result oaidResult = new OaidApi.Result();
        oaidResult.id = oaid;
        return oaidResult;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    // Reached both when the setting is null or empty and after an exception.
    return super.getOaid(context);
  }

}
