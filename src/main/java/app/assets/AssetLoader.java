/*
 * Every read goes through readAssetText, which turns any IOException into an empty string.
 * listFiles reads each name in a folder that way and leaves out empty results, so a missing or
 * empty file simply isn't in the list. readData and readList are other names for the same calls.
 */
package app.assets;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

// Reads the app's bundled asset files as text: one file, or every file of an asset folder
// (the plug-in and ad-adapter descriptions that the managers parse).
public final class AssetLoader {
    private AssetLoader() {
    }

    public static String readAssetText(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop. All bytes are
            // gathered before decoding, so a UTF-8 character split across two reads still decodes
            // whole.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Opens and closes the asset only to see whether it can be opened.
     */
    public static boolean assetExists(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readData(Context context, String path) {
        return readAssetText(context, path);
    }

    public static List<String> listFiles(Context context, String folder) {
        List<String> texts = new ArrayList<>();
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(folder);
            // A null name array gives an empty list.
            if (names == null) {
                return texts;
            }
            for (String name : names) {
                // An empty folder name means the asset root, so names are used as they are,
                // without a leading '/'.
                String text = readAssetText(context, folder.isEmpty() ? name : folder + "/" + name);
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        } catch (IOException e) {
            // A listing failure is logged, and the texts gathered so far are returned.
            Logger2.logDebug("AssetLoader", e.toString());
        }
        return texts;
    }

    public static List<String> readList(Context context, String folder) {
        return listFiles(context, folder);
    }

    /** Writes the text to the file at the path, making its folder when missing. */
    public static void writeToFile(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // FileOutputStream replaces any existing content, and a failed write is only logged.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger2.logDebug("AssetLoader", e.toString());
        }
    }
}
