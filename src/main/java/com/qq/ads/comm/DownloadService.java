/*
 * Hosts a service whose real behaviour comes from an SVSD delegate supplied by the SDK's factory
 * once ManagerHolder is initialized. Each lifecycle override forwards to the delegate when it
 * exists and otherwise does nothing or returns a default. Start commands that arrive before the
 * delegate exists are queued, a single background task builds it, and the main thread then runs
 * onCreate, replays the queue in arrival order and only then publishes the delegate. Binding
 * instead creates the delegate synchronously when the intent carries a non-empty extra.
 */
package com.qq.ads.comm;

import app.codec.StringDecoder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.ManagerHolder;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.text.codec.data.TextDecoder;

import java.util.LinkedList;

public class DownloadService extends Service {
  /**
   * Set by the first deferred creation attempt and never cleared here, so later deferred calls do
   * not submit a second task.
   */
  public boolean initStarted = false;
  public SVSD delegate;
  /**
   * Touched only from service callbacks and the main-looper runnable, so every access happens on
   * the main thread.
   */
  public LinkedList<PendingStartCommand> pendingCommands = new LinkedList<>();

  /** A start request that arrived before the delegate was ready. */
  public static class PendingStartCommand {

    public final Intent intent;

    public final int flags;

    public final int startId;

    public PendingStartCommand(Intent intent, int flags, int startId) {
      this.intent = intent;
      this.flags = flags;
      this.startId = startId;
    }
  }

  /**
   * Returns true when the delegate is available. With createNow the delegate is created on the
   * calling thread; otherwise it is created once in the background and queued commands are
   * replayed on the main thread.
   */
  public final boolean ensureDelegate(boolean createNow) {
    if (this.delegate != null) {
      return true;
    }
    final ManagerHolder managerHolder = ManagerHolder.getInstance();
    // Returning before initStarted is set lets a later call still begin background creation.
    if (!managerHolder.isInitialized()) {
      return false;
    }
    // A null from the factory makes onCreate throw, which is caught below and yields false with
    // the field left null.
    if (createNow) {
      try {
        this.delegate =
            managerHolder
                .getSdkContext()
                .getPOFactory()
                .getAPKDownloadServiceDelegate(this);
        this.delegate.onCreate();
        return true;
      } catch (Throwable e) {
        GDTLogger.w(StringDecoder.decode(new byte[] {}, 15), e);
        return false;
      }
    }
    if (initStarted) {
      return false;
    }
    initStarted = true;

    ManagerHolder.executor.submit(
        new Runnable() {
          @Override
          public void run() {
            try {
              final SVSD delegate;
              delegate =
                  managerHolder
                      .getSdkContext()
                      .getPOFactory()
                      .getAPKDownloadServiceDelegate(DownloadService.this);
              // Initialization ends here, and initStarted stays true, so queued commands stay
              // queued.
              if (delegate == null) {
                GDTLogger.w(
                    TextDecoder.decode(new byte[] {}, 154));
                return;
              }

              // Running onCreate and the replay on the main looper keeps them on the same thread
              // as onStartCommand, so the queue cannot change mid-drain.
              new Handler(Looper.getMainLooper())
                  .post(
                      new Runnable() {
                        @Override
                        public void run() {
                          delegate.onCreate();
                          PendingStartCommand command = null;
                          do {
                            command = pendingCommands.poll();
                            if (command == null) {
                              break;
                            }
                            delegate.onStartCommand(command.intent, command.flags, command.startId);
                          } while (true);
                          // Publishing after the drain means queued commands reach the delegate
                          // before any new command goes to it directly.
                          DownloadService.this.delegate = delegate;
                        }
                      });
            } catch (Throwable e) {
              GDTLogger.w(StringDecoder.decode(new byte[] {}, 108), e);
            }
          }
        });
    // Example: start ids 1 and 2 arrive before creation; both calls return false here, both are
    // queued, and the posted runnable delivers 1 then 2.
    return false;
  }

  /**
   * A null context is only logged; otherwise the service is started with the current session id as
   * an extra and a fixed action.
   */
  public static void enterAPPDownloadListPage(Context appContext) {
    if (appContext == null) {
      GDTLogger.e(StringDecoder.decode(new byte[] {}, 222));
      return;
    }
    Intent serviceIntent = new Intent(appContext, DownloadService.class);
    String sessionId = ManagerHolder.getInstance().getSessionId();
    serviceIntent.putExtra(StringDecoder.decode(new byte[] {}, 104), sessionId);
    serviceIntent.setAction(TextDecoder.decode(new byte[] {}, 23));
    appContext.startService(serviceIntent);
  }

  @Override
  public IBinder onBind(Intent intent) {
    IBinder binder = null;
    if (delegate != null) {
      return delegate.onBind(intent);
    } else {
      String sdkWorkingDir = intent.getStringExtra(StringDecoder.decode(new byte[] {}, 170));
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode(new byte[] {}, 3));
      sb.append(sdkWorkingDir);
      // An empty or missing extra returns a null binder without creating the delegate.
      if (!TextUtils.isEmpty(sdkWorkingDir) && ensureDelegate(true)) {
        binder = delegate.onBind(intent);
      }
      return binder;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    if (delegate != null) {
      delegate.onConfigurationChanged(configuration);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    if (delegate != null) {
      delegate.onDestroy();
    }
  }

  @Override
  public void onLowMemory() {
    if (delegate != null) {
      delegate.onLowMemory();
    }
  }

  @Override
  public void onRebind(Intent intent) {
    if (delegate != null) {
      delegate.onRebind(intent);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent is stopped at once and reported as not sticky so the system does not restart
    // the service for it.
    if (intent == null) {
      stopSelf(startId);
      return Service.START_NOT_STICKY;
    }
    // Unlike the null case, this rejection does not call stopSelf.
    if (TextUtils.isEmpty(intent.getStringExtra(TextDecoder.decode(new byte[] {}, 130)))) {
      GDTLogger.w(StringDecoder.decode(new byte[] {}, 120));
      return Service.START_NOT_STICKY;
    }
    // True only if the delegate already exists, because the deferred path always returns false on
    // its first creation.
    if (ensureDelegate(false)) {
      return delegate.onStartCommand(intent, flags, startId);
    }
    // Also queued when ManagerHolder is not yet initialized; such commands are replayed only if a
    // later call starts creation.
    pendingCommands.add(new PendingStartCommand(intent, flags, startId));
    return Service.START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent intent) {
    if (delegate != null) {
      delegate.onTaskRemoved(intent);
    }
  }

  @Override
  public void onTrimMemory(int level) {
    if (delegate != null) {
      delegate.onTrimMemory(level);
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    if (delegate != null) {
      return delegate.onUnbind(intent);
    }
    // Without a delegate the base Service result is returned.
    return super.onUnbind(intent);
  }
}
