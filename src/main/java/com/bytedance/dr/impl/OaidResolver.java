/*
 * Resolves an advertising identifier together with a version, first from Settings.Global and
 * otherwise by binding to a service in a vendor package. support probes installed packages in a
 * fixed order and stores the chosen package name in a field. getOaid later uses that field for
 * both the service intent and the version lookup. Without an earlier support call the field is
 * null, and the service path is skipped. When neither path yields an id, the returned OaidResult
 * keeps its defaults; getOaid returns an object, not null.
 */
package com.bytedance.dr.impl;

import app.codec.strings.decode.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ArgsFunction;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.support.text.decode.TextDecoder;

public final class OaidResolver implements OaidApi {

  public static class OaidResult extends OaidApi.Result {

    /**
     * Holds a fixed number on the settings path and the package's versionCode on the service path.
     * It stays 0 when neither path produces an id.
     */
    public long version = 0;

  }

  /**
   * True when any of three packages is installed; the || chain stops at the first installed one.
   * args[0] must be a Context, or the cast throws.
   */
  public static final ArgsFunction<Boolean> INSTALLED_CHECKER = new ArgsFunction<Boolean>() {

    @Override
    public Boolean apply(Object... args) {
      Context context = (Context) args[0];
      return PackageUtils
          .isPackageInstalled(context, TextDecoder.decode(new byte[]{}, 76))
          || PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 104))
          || PackageUtils
          .isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 127));
    }

  };

  /**
   * Set by support; getOaid reads it to target the service and to look up its version.
   */
  public String packageName;

  @Override
  public boolean support(Context context) {
    if (context == null) {
      return false;
    }
    if (PackageUtils
        .isPackageInstalled(
            context, TextDecoder.decode(new byte[]{}, 169))) {
      packageName = TextDecoder.decode(new byte[]{}, 219);
      return true;
    }
    if (PackageUtils
        .isPackageInstalled(
            context, TextDecoder.decode(new byte[]{}, 200))) {
      packageName = StringDecoder.decode(new byte[]{}, 255);
      return true;
    }
    // The last candidate is stored before the installed check. So even when support returns false,
    // the field holds a name that getOaid will try to bind to.
    packageName = TextDecoder.decode(new byte[]{}, 191);
    return PackageUtils.isPackageInstalled(
        context, packageName);
  }

  public static boolean isInstalled(Context context) {
    // A null context returns false before the shared checker is consulted.
    if (context == null) {
      return false;
    }

    return INSTALLED_CHECKER.get(context);
  }

  @Override
  public String getName() {
    return TextDecoder.decode(new byte[]{}, 252);
  }

  @Override
  @Nullable
  @WorkerThread
  public OaidApi.Result getOaid(@NonNull Context context) {

    OaidResult oaidResult = new OaidResult();

    try {
      String oaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 16));
      // Boolean.parseBoolean treats null or any text other than true (ignoring case) as false, so
      // a missing limit setting means tracking is not limited.
      String isLimitTracing = Settings.Global.getString(context.getContentResolver(), TextDecoder.decode(new byte[]{}, 251));

      if (!TextUtils.isEmpty(oaid)) {
        oaidResult.id = oaid;
        oaidResult.limitTracking = Boolean.parseBoolean(isLimitTracing);
        // A fixed version is reported whenever the id comes from the settings path rather than
        // from a package.
        oaidResult.version = 202003021704L;
        return oaidResult;
      }
    } catch (Throwable e) {
      // The error is logged and control falls through to the service path, with the result still
      // empty.
      LoggerImpl.global().error(1, TextDecoder.decode(new byte[]{}, 191), e);
    }

    Pair<String, Boolean> oaidPair = null;
    if (!TextUtils.isEmpty(packageName)) {
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 10)).setPackage(packageName);
      // connect yields the pair built by OaidPairCallback. A null pair leaves the result's id and
      // flags at their defaults.
      oaidPair = (Pair<String, Boolean>) new ServiceConnector<>(context, intent, new OaidPairCallback(this)).connect();
    }

    if (oaidPair != null) {
      oaidResult.id = oaidPair.first;
      oaidResult.limitTracking = oaidPair.second;
      // Stays 0 when the package info is missing or the lookup throws. In that case an id from the
      // service is still returned, with version 0.
      int versionCode = 0;
      try {
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
        if (packageInfo != null) {
          versionCode = packageInfo.versionCode;
        }
      } catch (Throwable e) {
        LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 29), e);
      }
      oaidResult.version = versionCode;
    }

    return oaidResult;
  }

}
