/*
 * Holds the one in-memory template in a static field and moves it to and from a file in the shared
 * cache directory. loadFromDisk reads the whole file as JSON into an AdTemplate2, saveTemplate
 * writes the current template back, and clearTemplate deletes its files and forgets it.
 * setTemplate stores only valid templates, while isChanged and containsKey hand the stored copy to
 * ResourceCache for comparison.
 */
package com.bytedance.sdk.component.adexpress.cache;

import app.codec.strings.runtime.impl.StringDecoder;

import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.stringcodec.text.util.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class TemplateStore {
    /**
     * Null until loaded or set, and again after clearTemplate; getTemplate and setTemplate lock on
     * the class, while loadFromDisk and clearTemplate write it directly.
     */
    private static AdTemplate2 template;

    public static void saveTemplate() {
        File cacheDir = TemplateCacheManager.getCacheDir2();
        ResourceCache.saveContentToFile(cacheDir, getTemplate(), TextDecoder.decode(new byte[]{}, 59));
    }

    public static void clearTemplate() {
        File cacheDir = TemplateCacheManager.getCacheDir2();
        ResourceCache.deleteResourceFiles(cacheDir, getTemplate(), StringDecoder.decode(new byte[]{}, 29));
        template = null;
    }

    public static synchronized AdTemplate2 getTemplate() {
        return template;
    }

    public static void loadFromDisk() {
        InputStream in = null;
        try {
            File dir2 = TemplateCacheManager.getCacheDir2();
            File file = new File(dir2, StringDecoder.decode(new byte[]{}, 232));
            Long fileSize = Long.valueOf(file.length());
            // length() is 0 for a missing file, so the size test also rules out absence; the
            // buffer is sized to the whole file.
            if (fileSize > 0 && file.exists() && file.isFile()) {
                byte[] readBuffer = new byte[fileSize.intValue()];
                in = new FileInputStream(file);
                in.read(readBuffer);
                AdTemplate2 tmpl = AdTemplate2.fromJson(new JSONObject(new String(readBuffer, StringDecoder.decode(new byte[]{}, 102))));
                // fromJson returns null for JSON that lacks an id, version or name, so a bad file
                // leaves the current template in place.
                if (tmpl != null) {
                    template = tmpl;
                }
            }
        } catch (Throwable th) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 225), TextDecoder.decode(new byte[]{}, 56), th);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    public static boolean isChanged(AdTemplate2 newTemplate) {
        AdTemplate2 cachedTemplate = getTemplate();
        return ResourceCache.needsUpdate(cachedTemplate, newTemplate);
    }

    /**
     * Null or invalid input is ignored, so this method can never empty the store; only
     * clearTemplate does that.
     */
    public static synchronized void setTemplate(AdTemplate2 tmpl) {
        if (tmpl != null && tmpl.isValid()) {
            template = tmpl;
        }
    }

    /**
     * Delegates the check on the given identifier to ResourceCache.isVersionOutdated with the
     * stored template, which may be null.
     */
    public static boolean containsKey(String identifier) {
        AdTemplate2 current = getTemplate();
        return ResourceCache.isVersionOutdated(current, identifier);
    }
}
