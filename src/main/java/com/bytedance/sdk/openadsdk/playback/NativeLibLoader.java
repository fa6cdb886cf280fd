/*
 * Loads a native library by name, trying in turn a reflective Runtime call with this class's
 * loader, System.loadLibrary, and then files under the SDK library path. If no usable file exists
 * there, it extracts the library from an archive in that path. Failures are sent to EventReporter
 * with the library name unless the host is a system app. A failure on the reflective route turns
 * that route off for later calls. isSystemApp computes its answer once and caches it.
 */
package com.bytedance.sdk.openadsdk.playback;

import app.codec.strings.text.decode.StringDecoder;

import android.content.Context;

import app.codec.builder.text.util.TextUtils2;
import com.bytedance.sdk.component.io.stream.util.CloseUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.abi.AbiSelector;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.text.codec.runtime.TextDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLibLoader {
    private static Method loadMethod;
    /**
     * Evaluated at class initialization, so the SDK context must already be available when this
     * class is first used; the reflective route starts enabled only if the plugin lib directory
     * exists.
     */
    private static boolean reflectionEnabled = getLibDir().exists();
    private static Boolean systemAppCache;

    // Loads the library through a Runtime method taking the path and this class's loader.
    private static boolean loadViaReflection(String libName) {
        try {
            // The Method is looked up once and then reused.
            if (loadMethod == null) {
                loadMethod = Runtime.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 23), String.class, ClassLoader.class);
                loadMethod.setAccessible(true);
            }
            // A loader that is not a BaseDexClassLoader throws here, which lands in the catch and
            // disables the reflective route.
            final BaseDexClassLoader classLoader = (BaseDexClassLoader) NativeLibLoader.class.getClassLoader();
            if (loadMethod != null) {
                if (classLoader != null) {
                    final String libraryPath = classLoader.findLibrary(libName);
                    // Reflective loads are serialised on the class lock.
                    synchronized (NativeLibLoader.class) {
                        loadMethod.invoke(null, libraryPath, classLoader);
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any throwable, including a failed lookup, cast or invoke, switches this route off,
            // so later loadLibrary calls go straight to System.loadLibrary.
            reflectionEnabled = false;
            final JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt(TextDecoder.decode(new byte[]{}, 162), libName);
                jSONObject.putOpt(TextDecoder.decode(new byte[]{}, 133), TextDecoder.decode(new byte[]{}, 250));
            } catch (JSONException ex) {
            }
            EventReporter.getInstance().reportErrorDetail(StringDecoder.decode(new byte[]{}, 83), jSONObject, e);
        }
        return false;
    }

    public static File getLibDir() {
        return new File(PluginDirs.getRootDir(SdkContext.getContext()), StringDecoder.decode(new byte[]{}, 196));
    }

    public static void loadLibrary(String libName) {
        try {
            // A false return from the reflective route, or the route being disabled, falls through
            // to System.loadLibrary.
            if (!(reflectionEnabled && loadViaReflection(libName))) {
                System.loadLibrary(libName);
            }
        } catch (Throwable th) {
            // The boolean result is ignored, and a throwable rethrown by loadFromPath leaves
            // loadLibrary through this catch.
            handleLoadFailure(libName, th);
        }
    }

    /**
     * Tries an already-extracted file first; otherwise extracts from the archive and checks a
     * second candidate path. Returns false after reporting when the archive or the extracted file
     * is missing.
     */
    private static boolean handleLoadFailure(String libName, Throwable th) {
        final String libDir = SdkVersion.getLibraryPath(SdkContext.getContext());
        final String fileName = TextUtils2.appendDecodedAndBuild(new byte[]{}, 75, new StringBuilder(TextDecoder.decode(new byte[]{}, 223)).append(libName));
        final File file = new File(libDir, TextDecoder.decode(new byte[]{}, 170).concat(String.valueOf(fileName)));
        // Zero-length files count as absent here and for the archive and candidate checks below.
        if (file.exists() && file.length() > 0) {
            return loadFromPath(libName, file.getAbsolutePath());
        }
        final File file2 = new File(libDir, StringDecoder.decode(new byte[]{}, 39));
        if (!(!file2.exists() || file2.length() <= 0)) {
            extractLibrary(file2, file, fileName);
            final File file3 = new File(libDir, StringDecoder.decode(new byte[]{}, 240).concat(String.valueOf(fileName)));
            if (!(!file3.exists() || file3.length() <= 0)) {
                try {
                    // Once the file is in place, the plain load is retried before falling back to
                    // loading it by path.
                    System.loadLibrary(libName);
                    return true;
                } catch (Throwable unused) {
                    return loadFromPath(libName, file3.getAbsolutePath());
                }
            } else {
                reportLoadFailure(libName, TextUtils2.buildDecodedText(new byte[]{}, 85, TextUtils2.newBuilderWithString(fileName)), th);
            }
        } else {
            reportLoadFailure(libName, TextDecoder.decode(new byte[]{}, 49), th);
        }
        return false;
    }

    public static boolean isSystemApp() {
        Boolean bool = systemAppCache;
        if (bool != null) {
            return bool;
        }
        // Cached as false before the lookup, so an exception still leaves a stored answer and the
        // query is never retried.
        systemAppCache = Boolean.FALSE;
        try {
            final Context context = SdkContext.getContext();
            // ApplicationInfo.FLAG_SYSTEM
            if ((context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).applicationInfo.flags & 1) != 0) {
                systemAppCache = Boolean.TRUE;
            }
        } catch (Exception e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 235), e);
        }
        return systemAppCache;
    }

    private static boolean loadFromPath(String libName, String path) {
        try {
            System.load(path);
            return true;
        } catch (Throwable th) {
            // Deleting the file means the next handleLoadFailure call finds nothing there and
            // extracts it again from the archive.
            new File(path).delete();
            final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 156)).append(libName);
            reportLoadFailure(libName, TextUtils2.appendDecodedAndBuild(new byte[]{}, 194, builder), th);
            // The failure is reported and then rethrown, so callers also see it.
            throw th;
        }
    }

    private static void extractLibrary(final File file, final File file2, final String str) {
        Throwable t2;
        try {
            final ZipFile zipFile = new ZipFile(file);
            // Looks first for an entry under the ABI chosen by AbiSelector, then for a fallback
            // entry name; with neither present the method returns without writing anything.
            ZipEntry zipEntry = zipFile.getEntry(new StringBuilder(TextDecoder.decode(new byte[]{}, 16)).append(AbiSelector.getAbi()).append(TextDecoder.decode(new byte[]{}, 236)).append(str).toString());
            if (zipEntry == null) {
                zipEntry = zipFile.getEntry(StringDecoder.decode(new byte[]{}, 3).concat(String.valueOf(str)));
            }
            if (zipEntry == null) {
                return;
            }
            file2.getParentFile().mkdirs();
            FileOutputStream fileOutputStream = null;
            InputStream inputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file2);
                inputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                // Copies in chunks of 102400 bytes until read returns -1.
                final byte[] array = new byte[102400];
                while (true) {
                    final int read = inputStream.read(array);
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(array, 0, read);
                }
                CloseUtils.closeQuietly(inputStream);
                CloseUtils.closeQuietly(bufferedOutputStream);
                CloseUtils.closeQuietly(fileOutputStream);
            } catch (Throwable th) {
                t2 = th;
                CloseUtils.closeQuietly(inputStream);
                CloseUtils.closeQuietly(bufferedOutputStream);
                CloseUtils.closeQuietly(fileOutputStream);
                throw t2;
            }
        } catch (Throwable th) {
            // Any failure, including opening the archive, is only logged; the caller then finds
            // the target file missing or empty.
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 94), th);
        }
    }

    private static void reportLoadFailure(final String libName, final String message, final Throwable th) {
        // For one specific library name, a failure also clears AdRuntimeState.nativeLibAvailable,
        // even when reporting is skipped.
        if (TextDecoder.decode(new byte[]{}, 6).equals(libName)) {
            AdRuntimeState.nativeLibAvailable = false;
        }
        // System apps skip the error report.
        if (!isSystemApp()) {
            final JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt(StringDecoder.decode(new byte[]{}, 57), libName);
                jSONObject.putOpt(StringDecoder.decode(new byte[]{}, 49), message);
            } catch (JSONException e) {
            }
            EventReporter.getInstance().reportErrorDetail(TextDecoder.decode(new byte[]{}, 33), jSONObject, th);
        }
    }
}
