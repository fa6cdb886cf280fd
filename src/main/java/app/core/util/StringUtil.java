/*
 * isSafeString accepts a non-null tag that does not fully match a pattern supplied by
 * StringCipher, and isEmpty treats null and zero-length text alike.
 */
package app.core.util;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.guard.strings.codec.impl.StringCipher;

/**
 * Implementation detail, not intended for public use.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StringUtil {

    public static boolean isSafeString(String tag) {
        return tag != null && !tag.matches(StringCipher.decode(new byte[]{}, 1));
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
