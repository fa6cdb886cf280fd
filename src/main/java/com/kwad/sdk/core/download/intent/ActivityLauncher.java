/*
 * Launches an activity for a URL string by building an intent from a decoded action and the parsed
 * Uri. Launch flags come per scheme from ConfigService when they are positive. A LaunchCallback is
 * told about each stage, and the int result gives the outcome: 1 when an activity was started, 0
 * when nothing was started, -1 when anything threw. openUrl passes a callback that does nothing
 * and never forces a start.
 */
package com.kwad.sdk.core.download.intent;

import app.codec.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.util.List;

public final class ActivityLauncher {

  public static int openUrl(Context context, String str) {
    return openUrlWithCallback(context, str, new NoOpLaunchCallback());
  }

  /**
   * On a start the callbacks run in the order onPreStart, onStart, onSuccess. An empty URL or null
   * context returns 0 before any callback. Any throwable, including one from startActivity or from
   * a callback, goes to onError and gives -1.
   */
  public static int openUrlWithCallback(
      Context context, String str, @NonNull LaunchCallback launchCallback) {
    if (TextUtils.isEmpty(str) || context == null) {
      return 0;
    }
    try {
      launchCallback.onPreStart();
      Logger.d(StringDecoder.decode(new byte[]{}, 108), TextDecoder.decode(new byte[]{}, 124) + str);
      Uri parse = Uri.parse(str);
      ConfigService configService = ServiceProvider.get(ConfigService.class);
      // A missing service gives -1; that value and any configured value of zero or below fall back
      // to the fixed default flag set below.
      int flags = configService == null ? -1 : configService.getLaunchFlags(parse.getScheme());
      Intent intent = new Intent();
      intent.setAction(StringDecoder.decode(new byte[]{}, 4));
      intent.setData(parse);
      Logger.d(
          TextDecoder.decode(new byte[]{}, 31), TextDecoder.decode(new byte[]{}, 72) + flags);
      if (flags > 0) {
        intent.setFlags(flags);
      } else {
        intent.setFlags(268435456);
      }
      List<ResolveInfo> queryIntentActivities =
          context.getPackageManager().queryIntentActivities(intent, 65536);
      // A null list and an empty list both count as no matching activity.
      if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
        launchCallback.onStart();
        context.startActivity(intent);
        launchCallback.onSuccess();
        return 1;
      }
      // No matching activity: the callback decides whether to start anyway.
      launchCallback.onNoActivityFound();
      if (launchCallback.shouldForceStart()) {
        launchCallback.onStart();
        context.startActivity(intent);
        launchCallback.onSuccess();
        return 1;
      }
      return 0;
    } catch (Throwable th) {
      launchCallback.onError(th);
      return -1;
    }
  }

  public interface LaunchCallback {
    void onError(Throwable th);

    void onNoActivityFound();

    void onPreStart();

    void onStart();

    void onSuccess();

    boolean shouldForceStart();
  }

  /**
   * All hooks are empty and shouldForceStart returns false, so an intent with no matching activity
   * returns 0. onError, onStart and onSuccess are not final and can be overridden.
   */
  public static class NoOpLaunchCallback implements LaunchCallback {
    @Override // com.kwad.sdk.core.download.intent.ActivityLauncher.LaunchCallback
    public void onError(Throwable th) {
    }

    @Override // com.kwad.sdk.core.download.intent.ActivityLauncher.LaunchCallback
    public final void onNoActivityFound() {
    }

    @Override // com.kwad.sdk.core.download.intent.ActivityLauncher.LaunchCallback
    public final void onPreStart() {
    }

    @Override // com.kwad.sdk.core.download.intent.ActivityLauncher.LaunchCallback
    public void onStart() {
    }

    @Override // com.kwad.sdk.core.download.intent.ActivityLauncher.LaunchCallback
    public void onSuccess() {
    }

    @Override // com.kwad.sdk.core.download.intent.ActivityLauncher.LaunchCallback
    public final boolean shouldForceStart() {
      return false;
    }
  }
}
