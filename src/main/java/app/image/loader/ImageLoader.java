/*
 * Downloads images with OkHttp, shrinks and recompresses them, stores the bytes as files in an
 * app-private directory and hands bitmaps to listeners. startLoad picks one of three paths: a disk
 * hit is decoded by a CacheLoadTask on BackgroundExecutor; a key already downloading gains another
 * listener in listenersByUrl; any other key starts a request whose callback decodes, saves and
 * notifies. pathCache maps keys to file paths and is shared with CacheLoadTask through static
 * accessors. A key stays in listenersByUrl until notifyLoadSuccess or notifyLoadFail drains and
 * removes it on the ThreadUtils handler.
 */
package app.image.loader;

import app.assets.HexDigest;
import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.codec.StringDecoder;
import app.codec.builder.StringBuildHelper;
import app.image.base.SingletonBase;
import app.image.task.BackgroundExecutor;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader extends SingletonBase {
    /**
     * Public and non-final, so it can be replaced; every download that startLoad starts goes
     * through whatever client is set here at that moment.
     */
    public OkHttpClient httpClient = new OkHttpClient();
    /**
     * Used as a pixel count, not bytes: computeSampleSize divides width times height by it, so
     * downsampling starts above 262,144 pixels, about 512 by 512.
     */
    private static final int MAX_SAMPLE_BYTES = 256 * 1024;
    /**
     * Pixel budget of 65,536 (about 256 by 256), used only when an oversized PNG is resampled in
     * compressBitmap.
     */
    private static final int DEFAULT_SAMPLE_BYTES = 64 * 1024;
    //缓存设计：设置一个Map，用于存储文件的路径
    private LruCache<String, String> pathCache;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, 178);
    /**
     * 81,920 bytes: the size the JPEG quality loop aims under, the PNG size that triggers
     * resampling, and the unit of workloadMultiplier in onResponse.
     */
    private static final int MAX_COMPRESSED_BYTES = 80 * 1024;
    /**
     * Heap tiers in MB for pickCacheSize; each value serves both as the upper bound of its tier
     * and as the value returned for it.
     */
    private int minSize = 128;
    private int smallSize = 256;
    private int mediumSize = 512;
    private int largeSize = 1024;
    private int maxSize = 2048;


    /**
     * Rounds the factor up to a power of two when it is at most 8, and to a multiple of 8 above
     * that. Examples: 3 gives 4, 7 gives 8, 14 gives 8 * 21/8 = 16, 17 gives 24.
     */
    public static int computePowerOfTwoSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        int sampleSize = computeSampleSize(options, targetWidth, targetHeight);
        int power;
        if (sampleSize <= 8) {
            power = 1;
            while (power < sampleSize) {
                power <<= 1; // 2,4,8
            }
        } else {
            power = 8 * ((sampleSize + 7) / 8);
        }
        return power;
    }

    /**
     * targetHeight acts as a pixel budget and targetWidth as a side length; -1 disables either
     * one. Both calls in this class pass targetWidth = -1, so the maximum is 128 and the result is
     * always the minimum factor. Example: 4000 by 3000 with 262,144 gives 12,000,000 / 262,144 ≈
     * 45.8, whose square root is about 6.77, ceiled to 7.
     */
    private static int computeSampleSize(
            BitmapFactory.Options options, int targetWidth, int targetHeight) {
        double initialARatio = (double) options.outWidth * options.outHeight;
        int minSampleSize;
        // With no pixel budget no reduction is required, so the minimum factor is 1.
        if (targetHeight == -1) {
            minSampleSize = 1;
        } else {
            // 按像素总量计算最小缩放倍数
            minSampleSize = (int) Math.ceil(Math.sqrt(initialARatio / targetHeight));
        }

        int maxSampleSize;
        if (targetWidth == -1) {
            // 不限定尺寸的，按最大的算
            maxSampleSize = 128;
        } else {
            // 计算出最大缩小倍数
            maxSampleSize = (int) Math.min(Math.floor(options.outWidth / (double) targetWidth),
                    Math.floor(options.outHeight / (double) targetWidth));
        }
        // A minimum above the maximum wins, so very large images still get the factor their pixel
        // budget needs even past 128.
        if (maxSampleSize < minSampleSize) {
            return minSampleSize;
        }
        // Both limits off means decode at full size.
        if (targetHeight == -1 && targetWidth == -1) {
            return 1;
        } else {
            if (targetWidth == -1) {
                return minSampleSize;
            } else {
                return maxSampleSize;
            }
        }
    }

    /**
     * Runs before every write. An empty pathCache means this instance has recorded no file yet, so
     * any file already in the directory cannot be reached by key and is deleted; once a write has
     * been recorded, the directory is left as it is.
     */
    private void prepareCacheDir(File cacheDirectory) {
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        } else {
            if (pathCache.size() == 0) {
                File[] files = cacheDirectory.listFiles();
                if (null != files && files.length > 0) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Uses binary units: the size is divided by 1, 1024, 1024² or 1024³ according to the
     * thresholds and formatted with the pattern plus that unit's suffix. Example: 1,536 falls in
     * the second branch and prints 1536 / 1024 = 1.5 in that pattern. Zero returns a fixed string
     * with no number.
     */
    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat(
                StringDecoder.decode(new byte[]{}, 171)
        );
        String fileSizeString = com.shared.text.StringDecoder.decode(new byte[]{}, 190);
        if (size == 0) {
            return fileSizeString;
        }
        if (size < 1024) {
            fileSizeString = com.shared.text.StringDecoder.decode(new byte[]{}, 131);
            return df.format((double) size) + fileSizeString;
        } else if (size < 1048576) {
            fileSizeString = StringDecoder.decode(new byte[]{}, 192);
            return df.format((double) size / 1024.0) + fileSizeString;
        } else if (size < 1073741824) {
            fileSizeString = com.shared.text.StringDecoder.decode(new byte[]{}, 137);
            return df.format((double) size / 1048576.0) + fileSizeString;
        } else {
            fileSizeString = com.shared.text.StringDecoder.decode(new byte[]{}, 52);
            return df.format((double) size / 1073741824.0) + fileSizeString;
        }
    }

    /**
     * Full-resolution decode of in-memory image bytes; the result is null when BitmapFactory
     * cannot read the data.
     */
    public static Bitmap decodeBytes(byte[] data) {
        final BitmapFactory.Options op = new BitmapFactory.Options();
        Bitmap imgBit = null;
        Reference<Bitmap> bitmapReference;
        op.inSampleSize = 1;
        ByteArrayInputStream tInputStringStream = new ByteArrayInputStream(data);
        Bitmap bt = BitmapFactory.decodeStream(tInputStringStream, null, op);
        // The local bt still holds the bitmap strongly, so get() returns that same bitmap.
        bitmapReference = new SoftReference<>(bt);
        imgBit = bitmapReference.get();
        try {
            tInputStringStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgBit;
    }

    /**
     * startLoad calls this only after isCachedOnDisk, and the mapping is checked again here. The
     * failure path calls the listener directly on the caller's thread, unlike the handler-posted
     * callbacks everywhere else in this class.
     */
    private void loadFromDisk(final String url, final LoadListener listener) {
        if (null != pathCache && pathCache.get(url) != null) {
            BackgroundExecutor.getInstance().submit(new CacheLoadTask(this, url, listener));
        } else {
            listener.onLoadFail(url, StringDecoder.decode(new byte[]{}, 80));
        }
    }


    private float memoryMb = 0.0f;

    /**
     * memoryMb is computed once from Runtime.maxMemory in MB and reused. The first tier at or
     * above it is returned: a 192 MB heap gives 256, 700 gives 1024, 4096 gives 2048.
     */
    private int pickCacheSize() {
        if (memoryMb == 0.0f) {
            double maxMemory = Runtime.getRuntime().maxMemory() * 1.0;
            double maxMemoryMB = maxMemory / (1024 * 1024);
            memoryMb = (float) maxMemoryMB;
        }
        if (memoryMb <= minSize) {
            return minSize;
        } else if (memoryMb <= smallSize) {
            return smallSize;
        } else if (memoryMb <= mediumSize) {
            return mediumSize;
        } else if (memoryMb <= largeSize) {
            return largeSize;
        } else {
            return maxSize;
        }
    }


    /**
     * Encodes result to bytes, aiming under MAX_COMPRESSED_BYTES, writes those bytes to disk under
     * url and returns the bitmap they came from. Images with alpha go through PNG and, if still
     * too large, a resample; others go through the JPEG quality loop.
     */
    private Bitmap compressBitmap(Context context, int quality, String url, Bitmap result) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (result.hasAlpha()) {
                Logger2.logDebugMessage(
                        StringDecoder.decode(new byte[]{}, 157),
                        StringDecoder.decode(new byte[]{}, 94));
                // JPEG 不支持透明通道
                result.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream);
            } else {
                Logger2.logDebugMessage(
                        StringDecoder.decode(new byte[]{}, 16),
                        StringDecoder.decode(new byte[]{}, 106));
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // The stream is empty at first, so the first pass is entered only through quality
                // == 90, the value onResponse passes. Later passes run while the output exceeds
                // 81,920 bytes and quality is above 5. Trace: encode at 90, 85, and down to at
                // most 10; after 10, quality becomes 5 and the loop stops. If the first encode is
                // already small enough, only one pass runs.
                while (byteArrayOutputStream.toByteArray().length > MAX_COMPRESSED_BYTES && quality > 5 || quality == 90) {
                    // 循环判断压缩后图片是否超过 限制大小
                    byteArrayOutputStream.reset();
                    result.compress(format, quality, byteArrayOutputStream);
                    quality -= 5;// 每次降低5个百分点
                }
            }
            // 只有 PNG 结果过大时才降采样重新压缩
            if (result.hasAlpha() && byteArrayOutputStream.toByteArray().length > MAX_COMPRESSED_BYTES) {
                Logger2.logDebugMessage(
                        com.shared.text.StringDecoder.decode(new byte[]{}, 189),
                        StringDecoder.decode(new byte[]{}, 131) + formatFileSize(byteArrayOutputStream.toByteArray().length)
                );
                // Bounds-only decode of the PNG bytes, to get the dimensions for the sample factor
                // without allocating pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
                // Example: a 1000 by 1000 image gives 1,000,000 / 65,536 ≈ 15.3, whose square root
                // is about 3.9, ceiled to 4, a power of two, so the decode is 250 by 250.
                options.inSampleSize = computePowerOfTwoSampleSize(options, -1, DEFAULT_SAMPLE_BYTES);
                options.inJustDecodeBounds = false;
                // RGB_565 has no alpha channel, so the resampled PNG is opaque and uses two bytes
                // per pixel while decoded.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream);
                // The caller gets back the resampled bitmap; the bitmap passed in is not recycled
                // here.
                result = bitmap;
            }
            // Both branches reach this write, and writeToDisk records the pathCache entry only if
            // the write succeeds.
            writeToDisk(context, url, byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void removeListeners(String url) {
        listenersByUrl.remove(url);
    }

    /**
     * Counts as cached only if the mapped file fully decodes, which happens here on the calling
     * thread; a path whose file is gone or unreadable counts as not cached and leads to a new
     * download.
     */
    private boolean isCachedOnDisk(String url) {
        return pathCache.get(url) != null && null != BitmapFactory.decodeFile(pathCache.get(url));
    }


    /**
     * Casts what SingletonBase.getInstance returns for this class.
     */
    public static ImageLoader getInstance() {
        return (ImageLoader) getInstance(ImageLoader.class);
    }

    /**
     * Each new instance starts with an empty pathCache of 500 entries, since LruCache counts one
     * per entry by default. Its first writeToDisk therefore clears the cache directory through
     * prepareCacheDir.
     */
    @Deprecated
    public ImageLoader() {
        pathCache = new LruCache<>(500);
    }

    /**
     * Does nothing for keys that are no longer registered. Otherwise every waiting listener gets
     * the message on the handler, and then the key is removed, so a later startLoad for it starts
     * a fresh download.
     */
    private void notifyLoadFail(String url, String msg) {
        if (listenersByUrl.containsKey(url)) {
            ThreadUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The set is read again inside the runnable, because listeners may have joined
                    // between posting and running.
                    final CopyOnWriteArraySet<LoadListener> listenerList = listenersByUrl.get(url);
                    if (listenerList != null && listenerList.size() > 0) {
                        for (LoadListener listener : listenerList) {
                            // 发送异常给图片加载的发起方
                            listener.onLoadFail(url, msg);
                        }
                        listenerList.clear();
                    }
                    // 加所有的观察者移走
                    forgetListeners(ImageLoader.this, url);
                }
            });
        }
    }

    /**
     * 把结果的副本分发给该 url 的所有监听器，然后回收原图。
     */
    private void notifyLoadSuccess(final String url, final Bitmap result) {
        if (listenersByUrl.containsKey(url)) {
            ThreadUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final CopyOnWriteArraySet<LoadListener> listenerList = listenersByUrl.get(url);
                    if (listenerList != null && listenerList.size() > 0) {
                        for (LoadListener listener : listenerList) {
                            Bitmap bitmap = null;
                            try {
                                // Each listener gets its own mutable RGB_565 copy, which it can
                                // keep or recycle on its own; the copy drops any alpha channel.
                                bitmap = result.copy(Bitmap.Config.RGB_565, true);
                                if (null != bitmap) {
                                    listener.onLoadSuccess(url, bitmap);
                                } else {
                                    listener.onLoadFail(url, StringDecoder.decode(new byte[]{}, 146));
                                }
                            } catch (Exception e) {
                                listener.onLoadFail(url,  StringDecoder.decode(new byte[]{}, 83));
                            }
                        }
                        listenerList.clear();

                        // 加载成功 引用释放
                        Bitmap bitmap = result;
                        // The original is recycled only after every listener has had its copy, and
                        // only when the set was non-empty. A caller must finish with result, as
                        // onResponse does with compressAndSave, before this runnable runs.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // 加所有的观察者移走
                    forgetListeners(ImageLoader.this, url);
                }
            });
        }
    }

    /**
     * 将图片缓存到文件中
     */
    private void writeToDisk(Context context, String url, byte[] data) {
        // getDir creates the private directory if needed and returns the same one on later calls.
        File cacheDirectory = context.getDir(StringDecoder.decode(new byte[]{}, 70), Context.MODE_PRIVATE);
        File cacheFile = null;
        prepareCacheDir(cacheDirectory);
        try {
            // The file name comes from HexDigest.digestHex(url), not from the raw url.
            String fileName = HexDigest.digestHex(url);
            cacheFile = new File(cacheDirectory.getAbsolutePath(), fileName);
            Logger2.logDebugMessage(
                    StringDecoder.decode(new byte[]{}, 215),
                    StringDecoder.decode(new byte[]{}, 199) + cacheFile.getAbsolutePath()
            );
            FileOutputStream fos = new FileOutputStream(cacheFile);
            fos.write(data);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 108),
                    com.shared.text.StringDecoder.decode(new byte[]{}, 48) + formatFileSize(cacheFile.length()));
            fos.flush();
            fos.close();
            // The mapping is recorded only after the write and close succeed; an IOException
            // leaves pathCache unchanged, so isCachedOnDisk stays false for this url.
            pathCache.put(url, cacheFile.getAbsolutePath());
        } catch (IOException e) {
            Logger2.logDebugMessage(
                    com.shared.text.StringDecoder.decode(new byte[]{}, 45),
                    StringDecoder.decode(new byte[]{}, 113) + e.getMessage());
        }
    }


    /**
     * A key being present means its download is in progress. CopyOnWriteArraySet lets the handler
     * iterate a set while OkHttp callback threads and startLoad add to it.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadListener>> listenersByUrl = new ConcurrentHashMap<>();
    private LruCache<String, Bitmap> bitmapCache = new LruCache<>(500);

    /**
     * Delegates with priority 2 to loadImageWithPriority, which forwards to startLoad.
     */
    public void loadImage(Context context, final String url, final LoadListener listener) {
        int priority = 2;
        loadImageWithPriority(context, url, priority, listener);
    }

    /**
     * key is the lookup key for listenersByUrl, pathCache and the file name, and Glide also loads
     * it. url is only the address sent to OkHttp, which may have its last segment encoded.
     */
    public void startLoad(final Context context, final String key, final LoadListener listener) {
        String url = key;
        if (isCachedOnDisk(key)) {
            StringBuilder stringBuilder = new StringBuilder();
            String info = StringBuildHelper.appendDecodedStringBuild(new byte[]{}, 174, stringBuilder, key);

            Logger2.logDebugMessage(
                    StringDecoder.decode(new byte[]{}, 127),
                    info
            );
            // 有磁盘缓存
            loadFromDisk(key, listener);
        } else if (listenersByUrl.containsKey(key)) {

            StringBuilder stringBuilder = new StringBuilder();
            String info = StringBuildHelper.appendDecodedStringBuild(new byte[]{}, 82, stringBuilder, key);

            Logger2.logDebugMessage(
                    StringDecoder.decode(new byte[]{}, 38),
                    info
            );


            // 如果该任务正在加载中(存在与listenersByUrl中)，则将当前listener传入到对应url的集合中，不做额外处理。
            CopyOnWriteArraySet<LoadListener> listenerSet = listenersByUrl.get(key);
            if (listenerSet == null) {
                listenerSet = new CopyOnWriteArraySet<>();
            }
            // The listener joins the set that the running download will notify, so no second
            // request is made.
            listenerSet.add(listener);
        } else {

            try {
                // Adding 1 turns a missing separator (-1) into 0, so the test below skips
                // encoding; otherwise the index points just past the last separator.
                int separatorIndex = key.lastIndexOf(StringDecoder.decode(new byte[]{}, 231)) + 1;
                if (separatorIndex > 0) {

                    String lastPart = key.substring(separatorIndex);
                    boolean needEncode = needsEncoding(lastPart);
                    if (needEncode) {
                        // Only the part after the last separator is encoded, with the decoded
                        // charset name; everything before it is sent as given.
                        lastPart = URLEncoder.encode(lastPart, com.shared.text.StringDecoder.decode(new byte[]{}, 172));
                    }
                    url = key.substring(0, separatorIndex) + lastPart;
                }
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 20),
                        StringDecoder.decode(new byte[]{}, 255) + key);
                Logger2.logDebugMessage(com.shared.text.StringDecoder.decode(new byte[]{}, 200),
                        com.shared.text.StringDecoder.decode(new byte[]{}, 85) + url);
                final CopyOnWriteArraySet<LoadListener> listenerSet = new CopyOnWriteArraySet<>();
                listenerSet.add(listener);
                // Registering before enqueueing lets startLoad calls for this key made during the
                // download join this set instead of starting another request.
                listenersByUrl.put(key, listenerSet);
                Request request = new Request.Builder().get().url(url).build();
                // OkHttp runs these callbacks on its own background threads, which is why the
                // blocking decodes and the Glide wait below can happen here.
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        notifyLoadFail(key, com.shared.text.StringDecoder.decode(new byte[]{}, 0)
                        + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The whole body is read into memory; its length drives the size
                            // decisions below.
                            byte[] data = response.body().bytes();
                            final BitmapFactory.Options op = new BitmapFactory.Options();
                            op.inJustDecodeBounds = true;
                            ByteArrayInputStream tInputStringStream = new ByteArrayInputStream(data);
                            BitmapFactory.decodeStream(tInputStringStream, null, op);
                            tInputStringStream.close();
                            // Integer division: 409,600 bytes gives 5 - 1 = 4, and anything under
                            // 81,920 bytes gives -1.
                            int workloadMultiplier = data.length / MAX_COMPRESSED_BYTES - 1;
                            // Pixel budget of 262,144: a 4000 by 3000 image gets factor 7, rounded
                            // up to 8, so it decodes at 500 by 375.
                            op.inSampleSize = computePowerOfTwoSampleSize(op, -1, MAX_SAMPLE_BYTES);
                            int excessSizeMultiplier = op.inSampleSize * op.inSampleSize;
                            if (op.inSampleSize > 1) {
                                // Dividing by the square of the factor estimates the size after
                                // downsampling. Example: 2,097,152 bytes at factor 8 gives 32,768,
                                // then 0 - 1 = -1.
                                workloadMultiplier = data.length / excessSizeMultiplier / MAX_COMPRESSED_BYTES - 1;
                            }
                            Logger2.logDebugMessage(com.shared.text.StringDecoder.decode(new byte[]{}, 203),
                                    com.shared.text.StringDecoder.decode(new byte[]{}, 254)
                                            + formatSize(data.length));
                            if (workloadMultiplier > 1) {
                                Logger2.logDebugMessage(com.shared.text.StringDecoder.decode(new byte[]{}, 110),
                                        com.shared.text.StringDecoder.decode(new byte[]{}, 119) + op.inSampleSize);
                            }
                            op.inJustDecodeBounds = false;
                            // The else branch is reached only when the factor is 1 (at most
                            // 262,144 pixels) and the body is under 81,920 bytes; such files are
                            // stored exactly as downloaded.
                            if (op.inSampleSize >= 2 || (workloadMultiplier >= 0)) {
                                tInputStringStream = new ByteArrayInputStream(data);
                                Bitmap imgBit = BitmapFactory.decodeStream(tInputStringStream, null, op);
                                tInputStringStream.close();
                                if (imgBit != null) {
                                    Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 149),
                                            com.shared.text.StringDecoder.decode(new byte[]{}, 50));
                                    // Saving comes before notifying because notifyLoadSuccess
                                    // recycles imgBit after copying it. The bitmap compressAndSave
                                    // returns is not used; listeners get copies of imgBit.
                                    compressAndSave(ImageLoader.this, context, 90, key, imgBit);
                                    notifySuccessFor(ImageLoader.this, key, imgBit);
                                    return;
                                }
                                notifyLoadFailFor(ImageLoader.this, key, StringDecoder.decode(new byte[]{}, 51));
                                return;
                            } else {
                                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 186),
                                        StringDecoder.decode(new byte[]{}, 42));
                                // 写入磁盘
                                writeToDiskFor(ImageLoader.this, context, key, data);
                            }
                            Logger2.logDebugMessage(com.shared.text.StringDecoder.decode(new byte[]{}, 86),
                                    StringDecoder.decode(new byte[]{}, 120)
                                            + (String) getPathCache(ImageLoader.this).get(key));
                            // After a raw write the path comes from pathCache. If that write
                            // failed there is no mapping, so new File throws NullPointerException,
                            // and the outer catch reports failure.
                            File pathFile = new File((String) getPathCache(ImageLoader.this).get(key));
                            Logger2.logDebugMessage(com.shared.text.StringDecoder.decode(new byte[]{}, 49),
                                    pathFile.exists() + StringDecoder.decode(new byte[]{}, 72)
                                            + (String) getPathCache(ImageLoader.this).get(key)
                                            + com.shared.text.StringDecoder.decode(new byte[]{}, 133)
                                            + pathFile.getTotalSpace()
                            );
                            // Decodes the stored file, falling back to the in-memory bytes when
                            // the file yields null.
                            Bitmap bt = BitmapFactory.decodeFile((String) getPathCache(ImageLoader.this).get(key));
                            if (bt == null) {
                                Logger2.logDebugMessage(com.shared.text.StringDecoder.decode(new byte[]{}, 51),
                                        com.shared.text.StringDecoder.decode(new byte[]{}, 201));
                                bt = decodeBytes(data);
                            }
                            // Full-size decode of the downloaded bytes; this is the value tested
                            // and delivered below.
                            tInputStringStream = new ByteArrayInputStream(data);
                            bt = BitmapFactory.decodeStream(tInputStringStream);
                            tInputStringStream.close();

                            if (bt != null) {
                                notifySuccessFor(ImageLoader.this, key, bt);
                                return;
                            }
                            // Last resort: Glide loads the original key, not the encoded url. A
                            // failure while waiting is printed and leaves bitmapRes null, which
                            // ends in the failure report below.
                            Future bitmap = Glide.with(context)
                                    .asBitmap()
                                    .load(key)
                                    .submit();
                            Bitmap bitmapRes = null;
                            try {
                                //此方法会阻塞当前线程，所以需要放到异步线程中。
                                bitmapRes = (Bitmap) bitmap.get();

                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (null != bitmapRes) {
                                notifySuccessFor(ImageLoader.this, key, bitmapRes);
                                return;
                            }
                            notifyLoadFailFor(ImageLoader.this, key, StringDecoder.decode(new byte[]{}, 51));

                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Any throwable while handling the response, including a failed decode
                            // or a missing pathCache entry, is reported with its message;
                            // notifyLoadFail also unregisters the key.
                            notifyLoadFailFor(ImageLoader.this, key, com.shared.text.StringDecoder.decode(new byte[]{}, 99)
                                    + e.getMessage());
                        }
                    }
                });
            } catch (Throwable e) {
                // When the failure happens after registration, such as Request.Builder.url
                // rejecting a malformed address, notifyLoadFail reports it and removes the key.
                notifyLoadFail(key, com.shared.text.StringDecoder.decode(new byte[]{}, 127)
                        + e.getMessage());
            }
        }
    }

    public void loadImageWithPriority(Context context, String key, int priority, final LoadListener listener) {
        startLoad(context, key, listener);
    }

    public interface LoadListener {
        void onLoadFail(String url, String msg);

        void onLoadSuccess(String url, Bitmap bitmap);
    }

    /**
     * The decoded pattern is compiled on every call; find() is true if it matches anywhere in the
     * segment, not only if it covers all of it.
     */
    public boolean needsEncoding(String key) {
        String pattern = com.shared.text.StringDecoder.decode(new byte[]{}, 86);
        Pattern patt = Pattern.compile(pattern);
        Matcher matcher = patt.matcher(key);
        return matcher.find();
    }


    /**
     * These static accessors give CacheLoadTask and the anonymous callback access to private
     * state. They return raw types, so callers cast the values, as CacheLoadTask does with paths.
     */
    public static ConcurrentHashMap getListeners(ImageLoader imageLoader) {
        return imageLoader.listenersByUrl;
    }

    public static void forgetListeners(ImageLoader imageLoader, String url) {
        imageLoader.removeListeners(url);
    }

    public static LruCache getPathCache(ImageLoader imageLoader) {
        return imageLoader.pathCache;
    }

    public static void notifyLoadFailFor(ImageLoader imageLoader, String url, String msg) {
        imageLoader.notifyLoadFail(url, msg);
    }

    public static void notifySuccessFor(ImageLoader imageLoader, String url, Bitmap result) {
        imageLoader.notifyLoadSuccess(url, result);
    }

    public static void writeToDiskFor(ImageLoader imageLoader, Context context, String url, byte[] data) {
        imageLoader.writeToDisk(context, url, data);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /**
     * Returns the bitmap whose bytes were written: the resampled one if a PNG was resampled,
     * otherwise the input.
     */
    public static Bitmap compressAndSave(ImageLoader imageLoader, Context context, int quality, String key, Bitmap result) {
        return imageLoader.compressBitmap(context, quality, key, result);
    }
}
