/*
 * Reads three identifier strings from manifest metadata through ManifestMetaData.getValue. Each
 * resolver first tries a direct key, then a key built by prepending EventKeys.keyPrefix. The
 * secondary and tertiary resolvers then fall back to a decoded default string, while the primary
 * one has no default.
 */
package app.assets;

import android.content.Context;
import android.text.TextUtils;

import app.codec.StringCodec;
import app.util3.AppUtils;
import com.text.codec.core.StringDecoder;

public class IdentifierResolver {

    public static final String PRIMARY_KEY = StringCodec.decode(new byte[]{}, 250);
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, 48);
    public static final String TERTIARY_KEY = StringCodec.decode(new byte[]{}, 2);


    public static String resolvePrimaryId(Context context) {
        String viaRef = ManifestMetaData.getValue(context, StringDecoder.decode(new byte[]{}, 94));
        // TextUtils.isEmpty treats null and "" the same, so both a missing entry and an empty
        // value lead to the prefixed lookup.
        if (TextUtils.isEmpty(viaRef)) {
            viaRef = ManifestMetaData.getValue(context, AppUtils.appendTwoAndBuild(new StringBuilder(), EventKeys.keyPrefix, StringDecoder.decode(new byte[]{}, 126)));
        }
        // No default applies here, so this can return null or an empty string when neither key is
        // set.
        return viaRef;
    }

    public static String resolveSecondaryId(Context context) {
        String viaRef = ManifestMetaData.getValue(context, StringDecoder.decode(new byte[]{}, 173));
        if (TextUtils.isEmpty(viaRef)) {
            viaRef = ManifestMetaData.getValue(context, AppUtils.appendTwoAndBuild(new StringBuilder(), EventKeys.keyPrefix, StringCodec.decode(new byte[]{}, 23)));
        }
        if (TextUtils.isEmpty(viaRef)) {
            // The default is used only when both metadata lookups came back null or empty.
            viaRef = StringCodec.decode(new byte[]{}, 44);
        }
        return viaRef;
    }

    // Prepends the shared key prefix to the given key.
    public static String withPrefix(String key) {
        return AppUtils.appendTwoAndBuild(new StringBuilder(), EventKeys.keyPrefix, key);
    }

    public static String resolveTertiaryId(Context context) {
        String viaRef = ManifestMetaData.getValue(context, StringDecoder.decode(new byte[]{}, 73));
        if (TextUtils.isEmpty(viaRef)) {
            viaRef = ManifestMetaData.getValue(context, AppUtils.appendTwoAndBuild(new StringBuilder(), EventKeys.keyPrefix, StringCodec.decode(new byte[]{}, 170)));
        }
        if (TextUtils.isEmpty(viaRef)) {
            // As in resolveSecondaryId, the decoded default replaces the value only after both
            // lookups are empty.
            viaRef = StringCodec.decode(new byte[]{}, 213);
        }
        return viaRef;
    }


}
