/*
 * Turns download lifecycle callbacks into status-bar notifications built from custom RemoteViews.
 * Each callback reads the task or its cached DownloadParams and fills a NotificationInfo. That
 * info goes into a progress or result view builder, and the result is wrapped in a compat
 * notification. Instead of being posted directly, the notification is queued on a main-looper
 * handler keyed by the task id. The handler throttles updates, drops notifications for tasks that
 * no longer exist, and finally posts through showNotification. That call also registers the
 * broadcast receiver for the notification actions.
 */
package com.kwad.sdk.core.download.notification;

import app.codec.StringDecoder;
import app.text.StringBuilderDecoder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadCenter;
import com.kwad.sdk.DownloadNotifyListener;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCacheManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.modules.ConfigService2;
import com.kwad.sdk.service.modules.ImageCacheService;
import com.kwad.sdk.utils.PendingIntents;
import com.kwad.sdk.utils.ProgressCalculator;
import com.kwad.sdk.utils.ResourceUtils;
import com.text.codec.cipher.StringCipher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Each instance keeps its own install-permission and retry settings, loaded lazily. The handler,
 * receiver and bitmap cache are static and shared by every instance.
 */
public final class DownloadNotifier implements com.kwad.sdk.DownloadNotifyListener {

    /**
     * One handler for the whole process, so throttling and deduplication by notification id apply
     * across all instances.
     */
    private static final Handler handler = new NotificationHandler();
    /**
     * Stays null until the first notification is shown; registerActionReceiver uses that null
     * check to register only once.
     */
    private static ActionReceiver actionReceiver;
    /**
     * Keyed by resource name or by absolute file path. Weak references let the system reclaim
     * icons that are not in use, and the loaders reload them on demand.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Set by the first progress, update or finish callback, so the two config values below are
     * read only once per instance.
     */
    private boolean initialized = false;
    private boolean hasInstallPermission = false;
    private int installRetryCount = 0;

    /**
     * Returns the cached bitmap for the resource name. It decodes again when there is no entry,
     * when the weak reference has been cleared, or when the bitmap was recycled, and it overwrites
     * the cache entry with the new bitmap.
     */
    private static Bitmap loadResourceBitmap(Context context, String iconName) {
        WeakReference<Bitmap> bitmapWeakReference = bitmapCache.get(iconName);
        Bitmap bitmap = null;
        if (bitmapWeakReference != null) {
            bitmap = bitmapWeakReference.get();
        }
        // A recycled bitmap can no longer be drawn, so it counts the same as a cleared reference.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context),
                    ResourceUtils.getResourceId(context, iconName));
            bitmapCache.put(iconName, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Registers the shared receiver for the two notification actions, once per process.
     */
    private static void registerActionReceiver() {
        if (actionReceiver != null) {
            return;
        }
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, 41));
        filter.addAction(StringCipher.decode(new byte[]{}, 120));
        // From API 33 the registration takes an export flag. RECEIVER_NOT_EXPORTED means only
        // broadcasts from this app are delivered.
        if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getContext().registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getContext().registerReceiver(actionReceiver, filter);
        }
    }

    /**
     * The actual posting step, reached only from NotificationHandler through postNotification. Any
     * failure while creating the channel or posting is logged and swallowed.
     */
    private static void showNotification(int what, Notification notification) {
        registerActionReceiver();
        NotificationManager notificationManager =
                (NotificationManager) ServiceProvider.getContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, 153));
        try {
            // Notification channels exist from API 26. The channel is created on every post with
            // lights, vibration, sound and badge turned off. Creating a channel that already
            // exists leaves its user-changed settings as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel =
                        new NotificationChannel(StringCipher.decode(new byte[]{}, 179), StringCipher.decode(new byte[]{}, 132), NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
            }
            // Posting again with the same id replaces the existing notification rather than adding
            // a second one.
            notificationManager.notify(what, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Divides by 1000 twice, using decimal megabytes. For example, 2,500,000 bytes gives 2.5
     * before the format pattern is applied.
     */
    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long bytes) {
        return String.format(StringCipher.decode(new byte[]{}, 235), bytes / 1000F / 1000F);
    }

    public static String formatSize(long bytes) {
        return formatMegabytes(bytes);
    }

    public static void postNotification(int what, Notification notification) {
        showNotification(what, notification);
    }

    /**
     * Reuses the DownloadParams already attached as the task's tag when there is one, otherwise
     * creates a fresh one. It then overwrites size, id and file path from the task, so the tag
     * object itself is changed. Returns null only when the task is null.
     */
    private static DownloadParams toDownloadParams(DownloadTask task) {
        if (task == null) {
            return null;
        }
        Object tag = task.getTag();
        // A missing or foreign tag yields empty params, which carry no app name, icon or package.
        DownloadParams downloadParams = tag instanceof DownloadParams ? (DownloadParams) tag
                : new DownloadParams();
        downloadParams.mAppSize = task.getSmallFileTotalBytes();
        downloadParams.mTaskId = task.getId();
        downloadParams.filePath = task.getTargetFilePath();
        return downloadParams;
    }

    /**
     * Same caching rule as loadResourceBitmap, keyed by absolute path. BitmapFactory.decodeFile
     * returns null for an unreadable file, and that null is cached and returned.
     */
    private static Bitmap loadFileBitmap(File iconFile) {
        String iconFilePath = iconFile.getAbsolutePath();
        WeakReference<Bitmap> bitmapWeakReference = bitmapCache.get(iconFilePath);
        Bitmap bitmap = null;
        if (bitmapWeakReference != null) {
            bitmap = bitmapWeakReference.get();
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(iconFilePath);
            bitmapCache.put(iconFilePath, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Shows the final notification for a finished download. The params are looked up by the given
     * key and removed from the cache. The content intent is built from the package name and task
     * id. The remove flag 2 makes the handler post it even if the download task is gone.
     */
    @Override
    public final void onDownloadComplete(String filePath) {
        Context context = ServiceProvider.getContext();
        DownloadParams downloadParams =
                DownloadCacheManager.getInstance().getParams(filePath);
        // The entry is removed before the null checks, so it is dropped even when no notification
        // is shown.
        DownloadCacheManager.getInstance().removeParams(filePath);
        if (context == null || downloadParams == null) {
            return;
        }
        // onDownloadFinished stores the same params under both the target file path and the
        // package name. If the key passed in is the package name, this second removal clears the
        // file-path entry too.
        DownloadCacheManager.getInstance().removeParams(downloadParams.filePath);
        NotificationInfo notificationInfo = NotificationInfo.createFromParams(downloadParams,
                StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 91));
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateNotification(context, builder, notificationInfo);
        // Update flag 1 skips throttling, so the final state is never delayed behind a recent
        // progress update.
        showRemoteNotification(context,
                builder.build(),
                false,
                false,
                PendingIntents.forPackage(context, downloadParams.mPkgname, downloadParams.mTaskId),
                downloadParams.mTaskId,
                1, 2);
    }

    /**
     * Cancels directly through the system service, bypassing the handler queue. A throttled
     * message still pending for this id can therefore post again afterwards.
     */
    @Override
    public final void cancelNotification(int notificationId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(StringCipher.decode(new byte[]{}, 232))).cancel(notificationId);
    }

    /**
     * Shows an install notification for a downloaded APK. The content intent is built from the
     * file and the permission setting in the params. Only the file-path cache entry is removed
     * here, so the package-name entry stays for later lookups.
     */
    @Override
    public final void onInstallPrompt(File apkFile) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams downloadParams =
                DownloadCacheManager.getInstance().getParams(apkFile.getAbsolutePath());
        // As in onDownloadComplete, the entry is removed whether or not a notification follows.
        DownloadCacheManager.getInstance().removeParams(apkFile.getAbsolutePath());
        if (downloadParams == null) {
            return;
        }
        AdTemplate adTemplate =
                DownloadCacheManager.getInstance().getAdTemplate(downloadParams.mDownloadid);
        if (adTemplate != null) {
            // Marks the ad template with the source of the install, but only when a template is
            // cached for this download id.
            adTemplate.installFrom = StringCipher.decode(new byte[]{}, 121);
        }
        NotificationInfo notificationInfo =
                NotificationInfo.createFromParams(downloadParams,
                        StringCipher.decode(new byte[]{}, 90),
                        StringDecoder.decode(new byte[]{}, 98));
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateNotification(context, builder, notificationInfo);
        showRemoteNotification(context,
                builder.build(),
                false,
                false,
                PendingIntents.forApkFile(context, apkFile, downloadParams.mTaskId, downloadParams.requestInstallPermission),
                downloadParams.mTaskId,
                1, 2);
    }

    /**
     * Only triggers a download of the app icon into the image cache when it is not cached yet. The
     * icon is read back later by NotificationInfo when notifications are built.
     */
    @Override
    public final void prepareIcon(DownloadTask downloadTask) {
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            String appIconUrl = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(appIconUrl)) {
                File imgFile =
                        ServiceProvider.get(ImageCacheService.class).getCachedFile(appIconUrl);
                // A cache entry whose file has been deleted counts as missing and is loaded again.
                if (imgFile == null || !imgFile.exists()) {
                    ServiceProvider.get(ImageCacheService.class).loadImage(true, appIconUrl, "", "");
                }
            }
        }
    }

    /**
     * Posts a throttled progress notification. Nothing is shown once the user has dismissed this
     * task's notification, which the receiver records through setNotificationRemoved.
     */
    @Override
    public final void onDownloadProgress(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null || task.isNotificationRemoved()) {
            return;
        }
        // One status text is used when both byte counts are known and positive, and another when
        // either is zero or below, such as before the first bytes arrive.
        String status =
                task.getSmallFileSoFarBytes() > 0 && task.getSmallFileTotalBytes() > 0 ? StringDecoder.decode(new byte[]{}, 102) : StringCipher.decode(new byte[]{}, 105);
        // The first callback to run loads both config values. Later callbacks reuse them even if
        // the config changes.
        if (!initialized) {
            initialized = true;
            hasInstallPermission =
                    ServiceProvider.get(ConfigService2.class).hasInstallPermission();
            installRetryCount =
                    ServiceProvider.get(ConfigService2.class).getInstallRetryCount();
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 80), StringCipher.decode(new byte[]{}, 173));
        NotificationInfo notificationInfo =
                NotificationInfo.createFromTask(task,
                        status,
                        null,
                        hasInstallPermission,
                        installRetryCount);
        // A null builder means the progress view could not be created, so no notification is
        // shown.
        ProgressNotificationBuilder progressBuilder =
                ProgressNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
        if (progressBuilder == null) {
            return;
        }
        updateProgressNotification(context, progressBuilder, notificationInfo);
        // Update flag 0 keeps throttling on. The remove flag becomes 1 once the task is completed,
        // which makes the handler cancel the old notification before posting this one.
        showRemoteNotification(context, progressBuilder.build(), false, true, null, task.getId(), 1, task.isCompleted() ? 1 : 0);
    }

    /**
     * Switches the notification from progress to the finished state, with a tap intent that opens
     * the downloaded APK. It also caches the params so later install-prompt and completion
     * callbacks can rebuild this notification.
     */
    @Override
    public final void onDownloadFinished(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams downloadParams = toDownloadParams(task);
        if (downloadParams == null) {
            return;
        }
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            hasInstallPermission =
                    ServiceProvider.get(ConfigService2.class).hasInstallPermission();
            installRetryCount =
                    ServiceProvider.get(ConfigService2.class).getInstallRetryCount();
        }
        Logger2.d(StringCipher.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 84));
        NotificationInfo notificationInfo =
                NotificationInfo.createFromTask(task,
                        StringCipher.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 246), hasInstallPermission, installRetryCount);
        updateNotification(context, builder, notificationInfo);
        // Stored under the target path for onInstallPrompt, which looks up by the APK's absolute
        // path. It is also stored under the package name below, for lookups that only know the
        // package.
        DownloadCacheManager.getInstance().putParams(task.getTargetFilePath(),
                downloadParams);
        DownloadCacheManager.getInstance().putParams(downloadParams.mPkgname, downloadParams);
        PendingIntent pendingIntent =
                PendingIntents.forApkFile(context, new File(task.getTargetFilePath()), downloadParams.mTaskId, downloadParams.requestInstallPermission);
        // Forced, with remove flag 1, so the existing progress notification for this id is
        // cancelled and replaced right away.
        showRemoteNotification(context, builder.build(), false, false, pendingIntent, task.getId(), 1, 1);
    }

    /**
     * Like onDownloadProgress, but the caller decides through forceUpdate whether throttling is
     * skipped. The status text here is fixed rather than chosen from the byte counts.
     */
    @Override
    public final void onDownloadUpdated(DownloadTask task, boolean forceUpdate) {
        Context context = ServiceProvider.getContext();
        if (context == null || task.isNotificationRemoved()) {
            return;
        }
        ProgressNotificationBuilder builder =
                ProgressNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            hasInstallPermission =
                    ServiceProvider.get(ConfigService2.class).hasInstallPermission();
            installRetryCount =
                    ServiceProvider.get(ConfigService2.class).getInstallRetryCount();
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 16));
        NotificationInfo notificationInfo =
                NotificationInfo.createFromTask(task,
                        StringDecoder.decode(new byte[]{}, 111), null, hasInstallPermission, installRetryCount);
        updateProgressNotification(context, builder, notificationInfo);
        // With forceUpdate false and an update less than 110 ms old, the handler delays this
        // message instead of posting it.
        showRemoteNotification(context, builder.build(), false, true, null, task.getId(), forceUpdate ? 1 : 0, task.isCompleted() ? 1 : 0);
    }

    /**
     * The four setIcon helpers report failure instead of throwing. The update methods use that
     * result to fall back to the bundled default icon. Exceptions are logged and also reported.
     */
    private boolean setIconFromFile(ProgressNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    private boolean setIconFromResource(Context context, ProgressNotificationBuilder builder,
            String iconName) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconName));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    private boolean setIconFromFile(NotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    private boolean setIconFromResource(Context context, NotificationBuilder builder,
            String iconName) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconName));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Wraps the custom views in a low-priority, non-ongoing notification that alerts only once. It
     * then queues the notification on the handler. updateFlag 1 skips throttling. removeFlag 1
     * cancels the old notification first, and removeFlag 2 keeps it posted even if the task is
     * gone.
     */
    private void showRemoteNotification(Context context, RemoteViews contentViews,
            boolean headsUp, boolean progress, @Nullable PendingIntent contentIntent, int what,
            int updateFlag, int removeFlag) {
        KsNotificationCompat.Builder notificationBuilder =
                new KsNotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, 143));
        notificationBuilder.setWhen(
                System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(-1)
                .setContentIntent(contentIntent)
                .setSmallIcon(ResourceUtils.getAppIconId(context));
        applyCustomStyle(notificationBuilder, contentViews);
        // Progress notifications get a delete intent, so swiping them away sends a broadcast whose
        // extra carries the notification id.
        if (progress) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 2));
            intent.putExtra(StringCipher.decode(new byte[]{}, 37), what);
            notificationBuilder.setDeleteIntent(PendingIntents.forBroadcast(context, what, intent));
        }
        // Posting goes through the handler so that updates can be throttled per notification id.
        Handler handler = DownloadNotifier.handler;
        // Dropping messages still queued for this id means only the newest notification content is
        // ever posted. A stale queued update cannot overwrite a newer one.
        handler.removeMessages(what);
        handler.obtainMessage(what, updateFlag, removeFlag, notificationBuilder.build())
                .sendToTarget();
    }

    /**
     * The decorated custom style gives the system frame around the custom views. If the compat
     * builder throws while applying it, the same views are set as plain content instead.
     */
    private static void applyCustomStyle(KsNotificationCompat.Builder builder, RemoteViews contentViews) {
        try {
            builder.setDecoratedCustomStyle()
                    .setCustomBigContentView(contentViews)
                    .setCustomContentView(contentViews);
        } catch (Throwable ignore) {
            builder.setContent(contentViews);
        }
    }

    /**
     * The icon comes from the cached file when it exists and loads, otherwise from the default
     * resource.
     */
    private void updateProgressNotification(Context context, ProgressNotificationBuilder builder,
            NotificationInfo info) {
        builder.setName(info.getName());
        File iconFile = info.getIconFile();
        // Stays true when there is no icon file, so the resource fallback runs in both the missing
        // and the failed case.
        boolean isSetFail = true;
        if (iconFile != null && iconFile.exists()) {
            isSetFail = !setIconFromFile(builder, iconFile);
        }
        if (isSetFail) {
            setIconFromResource(context, builder,
                    NotificationInfo.getDefaultIconName());
        }
        builder.setStatus(info.getStatus());
        builder.setSize(info.getProgressSizeText());
        builder.setPercentNum(info.getPercentText());
        // The bar's maximum is 100, so the progress value is read as a percentage. It is
        // determinate, because the last argument is false.
        builder.setProgress(100, info.getProgress(), false);
        builder.setControlBtnPaused(info.isPaused());
    }

    /**
     * The result-notification counterpart of updateProgressNotification. It shows the total size
     * and install text instead of progress, and uses the same icon fallback.
     */
    private void updateNotification(Context context, NotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());
        File iconFile = info.getIconFile();
        boolean isSetFail = true;
        if (iconFile != null && iconFile.exists()) {
            isSetFail = !setIconFromFile(builder, iconFile);
        }
        if (isSetFail) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultIconName());
        }
        builder.setStatus(info.getStatus());
        builder.setSize(info.getTotalSizeText());
        builder.setInstallText(info.getInstallText());
    }

    /**
     * Runs on the main looper and owns the throttling state. Each message carries the notification
     * id in what, the force flag in arg1, the cancel or remove mode in arg2, and the notification
     * in obj.
     */
    public static final class NotificationHandler extends Handler {

        /**
         * The time of the last post for each id. Entries are never removed here, so a reused id is
         * throttled against its old time.
         */
        private final SparseArray<Long> lastPostTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Order of checks: first the manager must exist, then the task must exist unless the mode
         * is remove, then throttling applies, then the optional cancel, and finally the post and
         * timestamp.
         */
        @Override
        public final void handleMessage(Message msg) {
            // arg2 holds a single mode, so cancel and remove can never both be true.
            final boolean forceUpdate = msg.arg1 == 1;
            final boolean cancel = msg.arg2 == 1;
            final boolean remove = msg.arg2 == 2;
            final Long lastPostTime = lastPostTimes.get(msg.what);
            NotificationManager notificationManager =
                    (NotificationManager) DownloadCenter.getInstance().getContext()
                    .getSystemService(StringCipher.decode(new byte[]{}, 226));
            if (notificationManager == null) {
                return;
            }
            final DownloadTask downloadTask =
                    DownloadCenter.getInstance().getTask(msg.what);
            // When the task is gone, any pending updates are discarded and its notification is
            // cleared. Only remove-mode messages get past this check, such as completion and
            // install notifications.
            if (downloadTask == null && !remove) {
                removeMessages(msg.what);
                notificationManager.cancel(msg.what);
                return;
            }
            // Unless forced, post at most one update per 110 ms for the same id.
            if (!forceUpdate && lastPostTime != null
                    && System.currentTimeMillis() - lastPostTime < 110) {
                // For example, with the last post at 1000 ms and this message handled at 1050 ms,
                // a copy is resent after 1000 + 110 - 1050 = 60 ms. The copy is needed because the
                // original message is recycled after handling.
                sendMessageDelayed(Message.obtain(msg), lastPostTime + 110
                        - System.currentTimeMillis());
                return;
            }
            // Cancelling first removes the old notification entirely before the new one is posted,
            // rather than updating it in place.
            if (cancel) {
                notificationManager.cancel(msg.what);
            }
            DownloadNotifier.postNotification(msg.what, (Notification) msg.obj);
            // Recorded only after a real post, so skipped or delayed messages do not push the
            // throttle window forward.
            lastPostTimes.put(msg.what, System.currentTimeMillis());
        }

    }

    /**
     * Handles the two notification actions. One cancels the download task and the other marks its
     * notification as removed, which makes later progress callbacks stop posting.
     */
    public static final class ActionReceiver extends BroadcastReceiver {
        private static void handleCancel(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }
            DownloadCenter.getInstance().cancelTask(downloadTask.getId());
        }

        private static void handleRemove(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }
            downloadTask.setNotificationRemoved(true);
        }

        /**
         * Returns null when the id extra is missing or 0. Id 0 is treated as no task, and an
         * unknown id also returns null.
         */
        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            int what = intent.getExtras()
                    .getInt(StringDecoder.decode(new byte[]{}, 65), 0);
            // onReceive has already checked that the extras are present, so getExtras is not null
            // here.
            if (what == 0) {
                return null;
            }
            return DownloadCenter.getInstance().getTask(what);
        }

        /**
         * Intents with no extras are ignored, and so are actions other than the two known ones.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, 59).equals(action)) {
                handleCancel(intent);
            } else if (StringDecoder.decode(new byte[]{}, 60).equals(action)) {
                handleRemove(intent);
            }
        }

    }

    /**
     * Plain values for one render of a notification, built either from a live task or from cached
     * params. Only the task path fills progress, progress text and the paused flag.
     */
    public static final class NotificationInfo {

        private static String DEFAULT_ICON_NAME = StringDecoder.decode(new byte[]{}, 220);

        private File iconFile = null;
        private String progressSizeText;
        private String totalSizeText;
        private String status;
        private String installText;
        private String name;
        private int progress;
        private boolean paused = false;

        private NotificationInfo() {
        }

        public static String getDefaultIconName() {
            return DEFAULT_ICON_NAME;
        }

        /**
         * Icon and name are taken only when the task's tag is a DownloadParams. Otherwise the name
         * stays null, which getName turns into an empty string, and the icon falls back to the
         * default.
         */
        private static NotificationInfo fromTask(DownloadTask task, String status, String installText,
                boolean hasInstallPermission, int installRetryCount) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = task.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File imgFile =
                        ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (imgFile != null && imgFile.exists()) {
                    notificationInfo.iconFile = imgFile;
                }
                notificationInfo.name = downloadParams.mAppName;
            }
            notificationInfo.paused = task.isPaused();
            notificationInfo.status = status;
            notificationInfo.installText = installText;
            notificationInfo.totalSizeText = DownloadNotifier.formatSize(task.getSmallFileTotalBytes());
            // The progress is computed by ProgressCalculator from the byte counts and the two
            // config values, rather than as a raw ratio of bytes.
            notificationInfo.progress = ProgressCalculator.calculate(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(), hasInstallPermission, installRetryCount);
            // The downloaded size shown is derived from the computed progress, not from the so-far
            // byte count. For example, progress 40 with 50,000,000 total bytes shows 20,000,000
            // bytes next to the total.
            double percent = notificationInfo.progress * 1.0 / 100.0;
            notificationInfo.progressSizeText =
                    DownloadNotifier.formatSize((long) (task.getSmallFileTotalBytes() * percent))
                            + StringCipher.decode(new byte[]{}, 164) + DownloadNotifier.formatSize(task.getSmallFileTotalBytes());
            return notificationInfo;
        }

        public static NotificationInfo createFromTask(DownloadTask task, String status,
                String installText, boolean hasInstallPermission, int installRetryCount) {
            return fromTask(task, status, installText, hasInstallPermission, installRetryCount);
        }

        public final String getProgressSizeText() {
            return progressSizeText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatus() {
            return status;
        }

        public final File getIconFile() {
            return iconFile;
        }

        /**
         * Builds the text around the integer progress, using a prefix and a suffix.
         */
        public final String getPercentText() {
            StringBuilder percentStringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 27)).append(progress);
            return StringBuilderDecoder.appendDecoded(new byte[]{}, 183, percentStringBuilder);
        }

        public final String getInstallText() {
            return installText;
        }

        /**
         * Never returns null, so the builders always receive a string.
         */
        public final String getName() {
            return name == null ? "" : name;
        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }

        public static NotificationInfo createFromParams(DownloadParams downloadParams,
                String status, String installText) {
            return fromParams(downloadParams, status, installText);
        }

        /**
         * Used when the task is no longer at hand. Progress stays 0 and paused stays false, and
         * the size comes from the cached app size.
         */
        private static NotificationInfo fromParams(DownloadParams downloadParams, String status, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = downloadParams.mAppName;
            File iconFile = null;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File cacheFile =
                        ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (cacheFile != null && cacheFile.exists()) {
                    iconFile = cacheFile;
                }
                // Assigned only when an icon URL exists. It stays null when the cached file is
                // missing, which leads to the default icon.
                notificationInfo.iconFile = iconFile;
            }
            notificationInfo.status = status;
            notificationInfo.totalSizeText =
                    DownloadNotifier.formatSize(downloadParams.mAppSize);
            notificationInfo.installText = installText;
            return notificationInfo;
        }

    }

}
