/*
 * Opens a file in another app by turning it into a content URI through FileProvider and starting
 * an activity with read permission granted on that URI.
 */
package app.assets;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import app.strings.TextDecoder;

import com.text.decode.core.StringDecoder;

import java.io.File;

/**
 * 通过FileProvider打开文件的api
 *
 */
public class FileOpener {
    public static final String authoritySuffix = TextDecoder.decode(new byte[]{}, 146);

    /**
     * 打开文件
     *
     * @param context 应用上下文
     * @param file    文件
     */
    public static void openFile(Context context, File file) {
        if (file != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 204));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus a decoded suffix, so it has to match a
            // FileProvider declared for this package, or getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(context,
                    context.getPackageName() + TextDecoder.decode(new byte[]{}, 241), file),
                    StringDecoder.decode(new byte[]{}, 132));
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
