package app.assets;

import android.content.Context;

import java.util.Locale;

/** The language code of the app's current locale (language and country, as en_US). */
public final class LocaleCode {
    private LocaleCode() {
    }

    public static String getLanguageCode(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
