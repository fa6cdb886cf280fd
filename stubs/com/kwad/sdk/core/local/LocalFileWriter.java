// Stand-in for the SDK class com.kwad.sdk.core.local.LocalFileWriter, which this repository lacks: writes bytes to a file in the app's files folder.
package com.kwad.sdk.core.local;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class LocalFileWriter {
    public static LocalWriteResult write(Context context, String fileName, byte[] data, String folder) {
        if (data == null || fileName == null) {
            return LocalWriteResult.NO_DATA;
        }
        File dir = new File(context.getFilesDir(), folder == null ? "" : folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return LocalWriteResult.FAIL;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(data);
            return LocalWriteResult.SUCCESS;
        } catch (Exception e) {
            return LocalWriteResult.FAIL;
        }
    }
}
