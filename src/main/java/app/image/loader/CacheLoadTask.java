/*
 * Loads one image file from the disk cache and reports the result to a listener.
 * ImageLoader.loadFromDisk submits it to BackgroundExecutor after finding a path for the key in
 * the loader's pathCache. execute looks that path up again, decodes the file and posts either a
 * SuccessDispatcher or a failure callback through the ThreadUtils handler, so the decode runs off
 * the handler.
 */
package app.image.loader;

import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.codec.StringDecoder;
import app.image.task.BaseTask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class CacheLoadTask extends BaseTask {
    public final ImageLoader loader;
    public final String key;
    public final ImageLoader.LoadListener listener;

    public CacheLoadTask(ImageLoader loader, String url, ImageLoader.LoadListener listener) {
        this.loader = loader;
        this.key = url;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // The path is read from pathCache when the task runs, not when it is built, so it reflects
        // the mapping at that moment; a file deleted since it was written takes the else branch.
        File dirFile = new File((String) ImageLoader.getPathCache(loader).get(key));
        if (dirFile.exists()) {
            Bitmap result = null;
            try {
                Logger2.logDebugMessage(
                        StringDecoder.decode(new byte[]{}, 175),
                        com.shared.text.StringDecoder.decode(new byte[]{}, 138)
                                + (String) ImageLoader.getPathCache(loader).get(key)
                );
                // A file that exists but cannot be decoded gives null; the byte-count log below
                // then throws, and the catch reports failure instead of passing null on.
                result = BitmapFactory.decodeFile((String) ImageLoader.getPathCache(loader).get(key));
                Logger2.logDebugMessage(
                        com.shared.text.StringDecoder.decode(new byte[]{}, 15),
                        com.shared.text.StringDecoder.decode(new byte[]{}, 23) + (result == null)
                );
                Logger2.logDebugMessage(
                        StringDecoder.decode(new byte[]{}, 90),
                        com.shared.text.StringDecoder.decode(new byte[]{}, 242)
                                + result.getByteCount()
                                + com.shared.text.StringDecoder.decode(new byte[]{}, 247)
                                + ImageLoader.formatSize(result.getByteCount())
                );
                Bitmap finalResult = result;
                ThreadUtils.getHandler().post(new SuccessDispatcher(this, finalResult));
            } catch (Throwable e) {
                ThreadUtils.getHandler().post(() -> listener.onLoadFail(key, StringDecoder.decode(new byte[]{}, 200)));
                e.printStackTrace();
            }
        } else {
            ThreadUtils.getHandler().post(() -> listener.onLoadFail(key, com.shared.text.StringDecoder.decode(new byte[]{}, 101)));
        }
    }
}
