/*
 * Exposes locale-string and asset lookups through the single AdBridge instance obtained from
 * SingletonBase. Each method forwards to the LocaleStrings engine and returns an empty string, or
 * false for the asset check, when the engine is null.
 */
package app.ads.bridge;

import ads.sdk.bridge.AdManager;
import app.assets.LocaleStrings;
import app.image.base.SingletonBase;

import android.content.Context;

public class AdBridge extends SingletonBase {
    /**
     * Public and reassignable, so each method copies it into a local first; the null check and the
     * call then use the same reference.
     */
    public LocaleStrings engine = null;

    /**
     * Reads the context from AdManager, so AdManager must be able to supply one before the first
     * bridge is built.
     */
    public AdBridge() {
        this.engine = LocaleStrings.getInstance(AdManager.getInstance().getContext());
    }

    /**
     * The cast relies on SingletonBase returning an AdBridge for the AdBridge.class key.
     */
    public static AdBridge getBridge() {
        return (AdBridge) SingletonBase.getInstance(AdBridge.class);
    }

    public String readString(String key, boolean isExactMatch) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.findTranslation(key, isExactMatch);
    }

    public boolean isSupported(Context context, String assetPath) {
        LocaleStrings localeStrings = this.engine;
        if (localeStrings == null) {
            return false;
        }
        return localeStrings.isAssetAvailable(context, assetPath);
    }

    public String fetchText(String key) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.translate(key);
    }

    public String readPair(String category, String substring) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.findBySubstring(category, substring);
    }

    public String readWithFallback(String category, String hexId, String locale) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.resolveValue(category, hexId, locale);
    }
}
