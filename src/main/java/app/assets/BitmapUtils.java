/*
 * Static bitmap helpers that load images from files, raw resources or HTTP, encode them to PNG,
 * rescale them, and save HTTP response bodies to files. The two download methods run the network
 * work on a new single-thread executor and make the caller wait on a one-count latch, which the
 * worker releases at the end of its try or in its catch. downloadBitmap hands its decoded image
 * back through the static cachedBitmap field via cacheBitmap, so it returns whatever that field
 * holds when the latch opens. compressToLimit re-encodes scaled copies with a shrinking factor and
 * reports progress through Logger2.
 */
package app.assets;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import com.shared.strings.codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.text.base.common.TextAppender;
import sdk.text.core.common.strings.StringCipher;

public final class BitmapUtils {

    /**
     * Shared between downloadBitmap's worker thread and its caller; only cacheBitmap writes it,
     * and downloadBitmap reads it after the latch opens.
     */
    private static Bitmap cachedBitmap;
    /**
     * Used for both the connect and the read timeout, so each phase may take up to 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * Byte ceiling that compressToLimit aims for; 32768 bytes is 32 KiB.
     */
    private static final int MAX_PNG_BYTES = 32768;
    /**
     * Subtracted from the scale factor while the factor is above this value; at or below it the
     * loop halves the factor instead.
     */
    private static final float SCALE_STEP = 0.1f;
    /**
     * PNG is lossless, so Android's encoder ignores this quality value for that format.
     */
    private static final int PNG_QUALITY = 100;

    private BitmapUtils() {
    }

    /**
     * Encodes losslessly into an in-memory buffer. When autoRecycle is true the bitmap is recycled
     * right after compress, so the caller must not draw or reuse it afterwards; the returned bytes
     * come from the stream, not the bitmap, so they stay valid.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean autoRecycle) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        if (autoRecycle) {
            bitmap.recycle();
        }
        byte[] result = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null for a null path, a missing file, or content BitmapFactory cannot decode.
     */
    public static Bitmap decodeFile(String filePath) {
        if (filePath == null) return null;

        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Any exception, including an unknown resource id, is swallowed and yields null. The
     * TypedValue only receives the resource's metadata and is then discarded.
     */
    public static Bitmap decodeResource(Resources resources, int resId) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resId, new TypedValue());
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception ignored) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    // Downloads on a background thread and blocks until it finishes.
    public static Bitmap downloadBitmap(String url) {
        // One count; the worker counts it down in the try after the response is handled, or in the
        // catch, which lets await below return.
        CountDownLatch countDownLatch = new CountDownLatch(1);

        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                InputStream inputStream = null;
                try {
                    URL urlObj = new URL(url);
                    httpURLConnection = (HttpURLConnection) urlObj.openConnection();
                    httpURLConnection.setReadTimeout(TIMEOUT_MS);
                    httpURLConnection.setConnectTimeout(TIMEOUT_MS);
                    httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 129));

                    int responseCode = httpURLConnection.getResponseCode();
                    // Only a 200 response is decoded and cached; any other status skips
                    // cacheBitmap and goes straight to the countdown.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = httpURLConnection.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // The result reaches the caller thread through the static field; because
                        // this write comes before countDown, it is visible to the caller once
                        // await returns.
                        cacheBitmap(bitmap);
                    }
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    // The finally block runs after the countdown, so the caller may already be
                    // returning while the connection is still being closed.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            // If the caller is interrupted, the wait ends early and the current field value is
            // returned before the worker has finished.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return cachedBitmap;
    }

    // Scales the bitmap down until its PNG encoding fits in MAX_PNG_BYTES.
    public static Bitmap compressToLimit(Bitmap bitmap) {
        // Holds the latest encoding; each loop test reads its current length.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String logTag = StringCipher.decode(new byte[]{}, 83);
        String logMessage = StringCipher.decode(new byte[]{}, 182);

        Logger2.logDebugMessage(logTag, logMessage);

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float scaleFactor = 1.0f;

        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, baos);

        if (baos.toByteArray().length > MAX_PNG_BYTES) {
            // Taking the square root treats byte size as proportional to pixel area: a 131072-byte
            // encoding gives sqrt(32768 / 131072) = 0.5, which halves each side.
            scaleFactor = (float) Math.sqrt((double) MAX_PNG_BYTES / baos.toByteArray().length);
        }

        Bitmap result = bitmap;
        // Factors are absolute relative to the original size. Starting from 0.5, later rounds try
        // roughly 0.4, 0.3 and 0.2, and each further round below 0.1 halves the factor.
        while (baos.toByteArray().length > MAX_PNG_BYTES) {
            if (scaleFactor <= 0) {
                break;
            }

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale(scaleFactor, scaleFactor);

            // Each round scales the untouched input with filtering enabled, so quality does not
            // degrade from round to round; earlier scaled copies are simply replaced.
            result = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, scaleMatrix, true);

            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(StringDecoder.decode(new byte[]{}, 173)).append(scaleFactor);
            TextAppender.appendLabeledInt(new byte[]{}, 102, messageBuilder, originalWidth);
            TextAppender.appendLabeledValue(new byte[]{}, 227, messageBuilder, originalHeight);
            // The size appended here is still the previous round's encoding, because baos is reset
            // and refilled only after this log call.
            messageBuilder.append(StringCipher.decode(new byte[]{}, 161)).append(baos.toByteArray().length);
            Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 1), messageBuilder.toString());

            baos.reset();
            result.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, baos);

            if (scaleFactor > SCALE_STEP) {
                scaleFactor -= SCALE_STEP;
            } else {
                scaleFactor = scaleFactor * 0.5f;
            }
        }

        logTag = StringDecoder.decode(new byte[]{}, 77);
        logMessage = StringDecoder.decode(new byte[]{}, 189);

        Logger2.logDebugMessage(logTag, logMessage);
        // Returns the input itself when its first encoding already fits; otherwise it returns the
        // last scaled copy, which can still exceed the limit if the loop left through the break.
        return result;
    }

    /**
     * Stores the bitmap and returns it, so the download worker publishes its result in one call.
     */
    public static Bitmap cacheBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
        return cachedBitmap;
    }

    /**
     * Computes separate x and y ratios, so the output is exactly width by height and the aspect
     * ratio is not kept. For example, 200x100 to 50x50 uses factors 0.25 and 0.5.
     */
    public static Bitmap scaleBitmap(Bitmap original, int width, int height) {
        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) width / originalWidth, (float) height / originalHeight);

        Bitmap scaledBitmap = Bitmap.createBitmap(original, 0, 0, originalWidth, originalHeight, matrix, true);

        scaledBitmap.getWidth();
        scaledBitmap.getHeight();
        return scaledBitmap;
    }

    // Downloads to the given file on a background thread and blocks until it finishes.
    public static String downloadFile(String url, final String filePath) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Built before the worker starts; the returned absolute path comes from this object
        // whatever the download outcome.
        final File outputFile = new File(filePath);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                InputStream inputStream = null;

                FileOutputStream outputStream = null;
                try {
                    // Opening the stream creates or truncates the file before any network request
                    // is made.
                    outputStream = new FileOutputStream(outputFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    URL urlObj = new URL(url);
                    httpURLConnection = (HttpURLConnection) urlObj.openConnection();
                    httpURLConnection.setReadTimeout(TIMEOUT_MS);
                    httpURLConnection.setConnectTimeout(TIMEOUT_MS);
                    httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 87));

                    int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = httpURLConnection.getInputStream();

                        // Copies in 1024-byte chunks; read returns -1 at the end of the stream,
                        // which ends the loop.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The path is returned whether or not any bytes were written.
        return outputFile.getAbsolutePath();
    }
}
