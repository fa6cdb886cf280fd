/*
 * Chooses how an ad request is loaded and runs that choice on the task pool. A lazily created
 * singleton holds three loaders keyed 0, 1 and 2. load looks up the position's cache config, picks
 * a loader, tags the request with a loader type, reports scene extras and hands the request to
 * that loader.
 */
package com.kwad.components.core.cache;

import app.runtime.codec.strings.StringDecoder;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.AdRequestTask;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.actions.SceneReporter;
import com.kwad.sdk.components.ComponentSwitch;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.strings.codec.text.TextDecoder;

public class LoaderManager {

    /**
     * Once the class check in checkLoaderAvailable fails, this stays false, so later calls skip
     * the check and return false.
     */
    private static boolean enabled = true;
    private static volatile LoaderManager instance;

    @NonNull
    private final SparseArray<AdLoader> loaders = new SparseArray<>();

    private LoaderManager() {
        // Keys match the strategy numbers read from AdCacheConfig. Key 0 is also the default
        // loader and key 1 the fallback for unknown strategies.
        loaders.append(0, new NetworkLoadStrategy());
        loaders.append(1, new DedupStrategy());
        loaders.append(2, new CacheLoadStrategy());
    }

    public static LoaderManager getInstance() {
        if (instance == null) {
            synchronized (LoaderManager.class) {
                if (instance == null) {
                    instance = new LoaderManager();
                }
            }
        }
        return instance;
    }

    public final void load(final AdRequest request) {
        GlobalThreadPools.getTaskPool().submit(new Task() {
            @Override
            public void doTask() {
                final AdCacheConfig entry = AdCacheConfig.getByPosId(
                        request.getPosId()
                );

                // 测试用
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public void doTask() {
                        DebugToast.showEntryType(entry);
                    }
                });

                AdLoader loader;
                // When the check passes, the loader at key 0 is always used. The config's strategy
                // is used only when the check fails and the entry is default or enabled.
                boolean appLoadAvailable = checkLoaderAvailable();
                if (!appLoadAvailable &&
                        (entry.isDefault() || entry.isEnable())) {
                    loader = loaders.get(entry.getStrategy());
                } else {
                    loader = loaders.get(0);
                }

                // An unmapped strategy such as 5 gets null from the sparse array and falls back to
                // key 1.
                if (loader == null) {
                    loader = loaders.get(1);
                }

                AdRequestTask task = request.getRequestTask();
                if (task != null) {
                    loader.getName();
                    task.onStart();
                }

                // This runs before loader.load, so the request already has its loader type when
                // loading starts.
                applyStrategy(request, loader);

                SceneReporter.reportExtra(request.requestInfo.adScene, request.getExtraInfo());

                loader.load(request);
            }
        });
    }

    /**
     * Maps the loader name to a request loader type: one name gives the first type, a second name
     * another type, and any other name a third.
     */
    private static void applyStrategy(AdRequest request, AdLoader loader) {
        String loaderName = loader.getName();
        if (loaderName.equals(StringDecoder.decode(new byte[]{}, 67))) {
            request.setLoaderType(TextDecoder.decode(new byte[]{}, 237));
        } else if (loaderName.equals(TextDecoder.decode(new byte[]{}, 62))) {
            request.setLoaderType(TextDecoder.decode(new byte[]{}, 37));
        } else {
            request.setLoaderType(TextDecoder.decode(new byte[]{}, 43));
        }
    }

    /**
     * When the component switch is off, this returns false but leaves the flag alone, so a later
     * call can still pass. A missing class clears the flag for good.
     */
    private static boolean checkLoaderAvailable() {
        if (!enabled) {
            return false;
        }

        try {
            if (ComponentSwitch.isDisabled(StringDecoder.decode(new byte[]{}, 150))) {
                return false;
            }

            Class.forName(StringDecoder.decode(new byte[]{}, 16));
            enabled = true;
        } catch (ClassNotFoundException ignored) {
            enabled = false;
        }
        return enabled;
    }

}
