package app.ads.bridge;

import ads.sdk.bridge.AdManager;
import app.assets.LocaleStrings;
import app.image.base.SingletonBase;

import android.content.Context;

public class AdBridge extends SingletonBase {
    public LocaleStrings engine = null;

    public AdBridge() {
        this.engine = LocaleStrings.getInstance(AdManager.getInstance().getContext());
    }

    public static AdBridge getBridge() {
        return (AdBridge) SingletonBase.getInstance(AdBridge.class);
    }

    public String readString(String str, boolean z) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.findTranslation(str, z);
    }

    public boolean isSupported(Context context, String str) {
        LocaleStrings localeStrings = this.engine;
        if (localeStrings == null) {
            return false;
        }
        return localeStrings.isAssetAvailable(context, str);
    }

    public String fetchText(String str) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.translate(str);
    }

    public String readPair(String str, String str2) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.findBySubstring(str, str2);
    }

    public String readWithFallback(String str, String str2, String str3) {
        LocaleStrings localeStrings = this.engine;
        return localeStrings == null ? "" : localeStrings.resolveValue(str, str2, str3);
    }
}
