/*
 * Collects the render templates of the given ad models, skipping models that use a custom
 * template, and queues each template for download and caching in MaterialCacheManager on the
 * shared thread pool. A null or empty list, or one with no usable template, reports failure at
 * once on the caller's thread. Otherwise the same callback goes to every save task, so the outcome
 * arrives asynchronously from the pool.
 */
package com.bytedance.sdk.openadsdk.core.render;

import app.codec.text.decode.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.MaterialCacheManager;
import com.bytedance.sdk.component.adexpress.template.model.MaterialModel;
import com.bytedance.sdk.component.adexpress.template.config.AdConfigManager;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;

import java.util.ArrayList;
import java.util.List;

public class MaterialLoader {

    public static void loadMaterials(List<AdModel> models, MaterialCacheManager.LoadCallback callback) {

        // Without a callback nothing happens at all, not even filtering or loading.
        if(callback == null) {
            return;
        }

        // Failure is reported synchronously, before any task is queued.
        if(models == null || models.size() <= 0) {
            callback.onFailure();
            return;
        }
        // 先筛选出
        ArrayList<MaterialModel> materialModels = new ArrayList<>();
        for(AdModel model: models) {
            // Null entries and custom-template models are skipped; a model counts only if it
            // yields a non-null render template.
            if (model != null && !AdRenderConfig.isCustomTemplate(model)) {
                MaterialModel materialModel = AdRenderConfig.getRenderTemplate(model);
                if(materialModel != null) {
                    materialModels.add(materialModel);
                }
            }
        }
        // For example, three models that all use custom templates leave this list empty, so
        // onFailure fires once.
        if(materialModels.size() <= 0) {
            callback.onFailure();
            return;
        }

        for(MaterialModel model : materialModels) {
            final String dir = model.dir;
            final String url = model.url;
            final String version = model.version;
            final String type = model.type;
            final String md5 = model.md5;
            final String path = model.path;
            String giftDir = "";
            if (AdConfigManager.getInstance().getConfig() != null) {
                giftDir = AdConfigManager.getInstance().getConfig().getCacheDir();
            }
            // The template's own dir wins; if it is empty, the configured cache dir is used, or ""
            // when no config is loaded.
            final String resolvedDir = TextUtils.isEmpty(dir) ? giftDir : dir;
            // One task per template, so with two templates the same callback is handed to two
            // saves and may be invoked twice.
            ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 20)) {
                @Override
                public void run() {
                    MaterialCacheManager.getInstance().saveWithCallback(url, type, version, md5, path, resolvedDir, callback);
                }
            }, 10);
        }
    }
}
