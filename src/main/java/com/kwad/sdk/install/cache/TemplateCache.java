/*
 * Keeps an in-memory stack of ad templates whose apps were downloaded but not yet installed,
 * mirrored to a serialized file in the app cache directory. init loads that file once in the
 * background, drops entries whose downloaded file is gone or older than seven days, rewrites the
 * file and reports through Callback2. addTemplateAsync and removeTemplateAsync change the stack on
 * a worker and rewrite the whole file each time. getValidTemplate picks the newest entry still
 * worth offering for install. The instance methods that read or change the stack are synchronized,
 * while init's background task reaches it through the static accessors.
 */
package com.kwad.sdk.install.cache;

import app.codec.text.bytes.core.StringDecoder;

import android.content.Context;

import com.kwad.components.core.report.ExceptionReporter;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.install.cache.helper.InstallCacheHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.InstallUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.strings.codec.impl.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

public class TemplateCache {
    /**
     * Read without a lock in getInstance; volatile makes the fully built instance visible to
     * threads that skip the synchronized block.
     */
    private static volatile TemplateCache sInstance;
    /**
     * Set as soon as init is first called, before the load runs, so later calls return even if
     * that load failed or was skipped.
     */
    private boolean mHasInit;
    private Stack<AdTemplate> mTemplateStack = new Stack<>();
    /**
     * Created lazily by ensureCacheFile. removeTemplate writes to it directly, so it relies on
     * init or addTemplate having set it first.
     */
    private File mCacheFile;

    private TemplateCache() {
    }

    public static TemplateCache getInstance() {
        if (sInstance == null) {
            synchronized (TemplateCache.class) {
                if (sInstance == null) {
                    sInstance = new TemplateCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the cache directory and an empty file on first use and returns the same File
     * afterwards. Creation failures are only printed, so the returned file may not exist.
     */
    private synchronized File ensureCacheFile() {
        if (mCacheFile != null) {
            return mCacheFile;
        }
        String str = StorageUtils.getCacheDirPath(ServiceProvider.getContext());
        File file = new File(str);
        if (!file.exists()) {
            file.mkdir();
        }
        mCacheFile = new File(str + File.separator + StringDecoder.decode(new byte[]{}, 232));
        if (!mCacheFile.exists()) {
            try {
                mCacheFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mCacheFile;
    }

    /**
     * Returns null when FileUtils rejects the ad's download path; callers treat that the same as a
     * missing or expired file.
     */
    private static File resolveTemplateFile(AdTemplate adTemplate) {
        File file = new File(AdInfoUtils.getDownloadFilePath(AdTemplateHelper.getAdInfo(adTemplate)));
        if (FileUtils.isValidFile(file)) {
            return file;
        }
        return null;
    }

    public static File getTemplateFile(AdTemplate adTemplate) {
        return resolveTemplateFile(adTemplate);
    }

    /**
     * Works on a clone so the pops leave the cached stack intact. Pops start at the top, so the
     * most recently added entry is checked first. An entry qualifies when its file exists, was
     * modified less than 604800000 ms ago and its package is not installed. For a file modified
     * three days ago, lastModified plus seven days is still after now, so it passes.
     */
    public final synchronized AdTemplate getValidTemplate() {
        Stack stack = (Stack) mTemplateStack.clone();
        while (!stack.isEmpty()) {
            AdTemplate adTemplate = (AdTemplate) stack.pop();
            if (adTemplate != null) {
                String str = AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.appPackageName;
                Context applicationContext = ServiceProvider.getContext();
                File templateFile = resolveTemplateFile(adTemplate);
                if (templateFile != null && templateFile.exists() && templateFile.lastModified() + 604800000 > System.currentTimeMillis() && !InstallUtils.isAppInstalled(applicationContext, str)) {
                    return adTemplate;
                }
            }
        }
        return null;
    }

    /**
     * Returns at once for null. Otherwise the add and the file rewrite run on TaskExecutor, so the
     * stack may not hold the template yet when this returns.
     */
    public final void addTemplateAsync(final AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override // com.kwad.sdk.utils.Task
            public final void doTask() {
                addTemplate(adTemplate);
            }
        });
    }

    public final void removeTemplateAsync(final AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override // com.kwad.sdk.utils.Task
            public final void doTask() {
                removeTemplate(adTemplate);
            }
        });
    }

    /**
     * Removes every entry whose ad id equals the given one, so duplicates left by repeated adds go
     * together. The file is rewritten only when something was removed.
     */
    private synchronized void removeTemplate(AdTemplate adTemplate) {
        Iterator<AdTemplate> it = mTemplateStack.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (AdTemplateHelper.getAdId(it.next()) == AdTemplateHelper.getAdId(adTemplate)) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(mCacheFile));
            objectOutputStream.writeObject(mTemplateStack);
        } catch (Exception e) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 38) + e);
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    /**
     * Static accessors that let init's background task read and replace the stack; they take no
     * lock.
     */
    public static Stack setTemplateStack(TemplateCache templateCache, Stack stack) {
        templateCache.mTemplateStack = stack;
        return stack;
    }

    public static Stack getTemplateStack(TemplateCache templateCache) {
        return templateCache.mTemplateStack;
    }

    /**
     * Appends without checking for duplicates, then serializes the whole stack over the previous
     * file contents. Write errors are only logged, and the in-memory add stays.
     */
    private synchronized void addTemplate(AdTemplate adTemplate) {
        mTemplateStack.add(adTemplate);
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(ensureCacheFile()));
            objectOutputStream.writeObject(mTemplateStack);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    public static void removeTemplateInternal(TemplateCache templateCache, AdTemplate adTemplate) {
        templateCache.removeTemplate(adTemplate);
    }

    public static void addTemplateInternal(TemplateCache templateCache, AdTemplate adTemplate) {
        templateCache.addTemplate(adTemplate);
    }

    /**
     * Runs only once per instance. The task returns without any callback when the install-cache
     * config is 0 or InstallCacheHelper reports pending items.
     */
    public final synchronized void init(final Callback2 callback2) {
        if (mHasInit) {
            return;
        }
        mHasInit = true;
        TaskExecutor.execute(new Task() {
            @Override // com.kwad.sdk.utils.Task
            public final void doTask() {
                try {
                    if (ConfigHosts.getInstallCacheConfig() == 0 || InstallCacheHelper.getPendingCount() > 0) {
                        return;
                    }
                    HashMap hashMap = new HashMap();
                    File cacheFile = ensureCacheFile();
                    ObjectInputStream objectInputStream = null;
                    try {
                        // A missing file is only logged; opening it below then throws and takes
                        // the error path.
                        if (!cacheFile.exists()) {
                            Logger2.d(TextDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 58));
                        }
                        getTemplateStack(TemplateCache.this).clear();
                        // A freshly created empty file has no serialization header, so this
                        // constructor throws EOFException and the error path runs on first use.
                        objectInputStream = new ObjectInputStream(new FileInputStream(cacheFile));
                        setTemplateStack(TemplateCache.this, (Stack) objectInputStream.readObject());
                        if (!getTemplateStack(TemplateCache.this).isEmpty()) {
                            // keep only templates whose file still exists and is younger than seven days
                            Stack stack = new Stack();
                            // Popping into a temporary stack reverses the order, and popping it
                            // back below reverses it again, so the kept entries end up in their
                            // original order. The ids of dropped ads are recorded in hashMap.
                            while (!getTemplateStack(TemplateCache.this).isEmpty()) {
                                AdTemplate adTemplate = (AdTemplate) getTemplateStack(TemplateCache.this).pop();
                                if (adTemplate != null) {
                                    String valueOf = String.valueOf(AdTemplateHelper.getAdId(adTemplate));
                                    File templateFile = getTemplateFile(adTemplate);
                                    if (templateFile == null || !templateFile.exists() || templateFile.lastModified() + 604800000 <= System.currentTimeMillis()) {
                                        hashMap.put(valueOf, Boolean.TRUE);
                                    } else {
                                        stack.push(adTemplate);
                                    }
                                }
                            }
                            while (!stack.isEmpty()) {
                                getTemplateStack(TemplateCache.this).push((AdTemplate) stack.pop());
                            }
                        }
                    } catch (Exception e) {
                        Logger2.d(StringDecoder.decode(new byte[]{}, 253), TextDecoder.decode(new byte[]{}, 169) + e);
                        // With a callback the task stops here. Without one it falls through and
                        // rewrites the file from whatever the stack now holds.
                        if (callback2 != null) {
                            callback2.onCacheError();
                            return;
                        }
                    } finally {
                        IoUtils.closeQuietly(objectInputStream);
                    }
                    ObjectOutputStream objectOutputStream = null;
                    try {
                        // Rewrites the file with the filtered stack so dropped entries are not
                        // read again.
                        objectOutputStream = new ObjectOutputStream(new FileOutputStream(cacheFile));
                        objectOutputStream.writeObject(getTemplateStack(TemplateCache.this));
                    } catch (Exception e3) {
                        Logger2.printStackTrace(e3);
                        if (callback2 != null) {
                            callback2.onCacheError();
                            return;
                        }
                    } finally {
                        IoUtils.closeQuietly(objectOutputStream);
                    }
                    // Reached with a callback only when neither step failed, since each failure
                    // returns early after onCacheError.
                    if (callback2 != null) {
                        callback2.onCacheReady();
                    }
                } catch (Throwable th3) {
                    // Anything else thrown in the task, including from the config or pending-count
                    // checks, is reported here instead of reaching the executor.
                    ExceptionReporter.reportSdkCaughtException(th3);
                }
            }
        });
    }

    /**
     * Results of init's background load. Neither method is called when the load is skipped by
     * config or by pending installs.
     */
    public interface Callback2 {
        void onCacheError();

        void onCacheReady();
    }
}
