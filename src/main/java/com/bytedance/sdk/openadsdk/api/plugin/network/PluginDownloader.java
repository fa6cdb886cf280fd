/*
 * Performs HTTPS downloads and requests through one shared instance that a holder class builds
 * lazily. downloadFile and request both first install a process-wide default SSL socket factory
 * backed by the platform's default trust store. They then open a connection with a 5-second
 * connect timeout and a custom hostname verifier, and disconnect in finally. downloadFile streams
 * a 200 response to disk via saveStream and reports results to an EventListener. request returns
 * the body as a string in a charset taken from a response header.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.Logger;
import com.protect.strings.runtime.StringDecoder;

import shield.text.codec.runtime.core.TextDecoder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PluginDownloader {

    /**
     * The JVM initializes Holder, and with it the single instance, only on the first getInstance
     * call, and class initialization makes that thread-safe.
     */
    public static final class Holder {
        private static final PluginDownloader sInstance = new PluginDownloader();

        public static PluginDownloader getInstance() {
            return sInstance;
        }
    }

    private PluginDownloader() {
    }

    /**
     * Downloads str into file str3 under directory str2. Listener codes: 0 with the saved path
     * after a successful save, 1 with the message of any exception, 2 if disconnect fails, and 3
     * from saveStream on a write error. A non-200 status, or false from saveStream without an
     * error, sends no event.
     */
    public void downloadFile(String str, String str2, String str3, EventListener eventListener) {
        HttpsURLConnection httpsURLConnection = null;
        try {
            URL url = new URL(str);
            // setDefaultSSLSocketFactory is static, so it replaces the factory for every
            // HttpsURLConnection created afterwards in the process; it must run before
            // openConnection for this connection to use it.
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(createTrustManager()));
            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            // The 5000 ms limit covers connecting only; no read timeout is set here.
            httpsURLConnection.setConnectTimeout(5000);
            httpsURLConnection.setHostnameVerifier(CertificateHostnameVerifier.INSTANCE);
            httpsURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 69));
            // getResponseCode sends the request; only status 200 is saved.
            if (httpsURLConnection.getResponseCode() == 200) {
                if (saveStream(httpsURLConnection.getInputStream(), str2, str3, eventListener)) {
                    eventListener.onEvent(0, new EventMessage(str2 + StringDecoder.decode(new byte[]{}, 47) + str3));
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
            eventListener.onEvent(1, new EventMessage(e.getMessage()));
        } finally {
            if (httpsURLConnection != null) {
                try {
                    httpsURLConnection.disconnect();
                } catch (Exception e2) {
                    eventListener.onEvent(2, new EventMessage(e2.getMessage()));
                }
            }
        }
    }

    public static PluginDownloader getInstance() {
        return Holder.getInstance();
    }

    /**
     * Reads the stream to its end in chunks of i bytes, or of 1 byte when i is zero or negative,
     * then closes it; a null stream gives null.
     */
    private static byte[] readBytes(InputStream inputStream, int i) throws IOException {
        if (inputStream == null) {
            return null;
        }
        byte[] bArr = new byte[i <= 0 ? 1 : i];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int read = inputStream.read(bArr);
        while (true) {
            if (read == -1) {
                break;
            }
            byteArrayOutputStream.write(bArr, 0, read);
            read = inputStream.read(bArr);
        }
        byteArrayOutputStream.close();
        inputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * When z is true and bArr is non-empty, sends bArr as the body with one method; otherwise
     * sends no body with the other method. Returns the decoded body for any 2xx status, and null
     * for other statuses or on any exception.
     */
    public String request(boolean z, String str, byte[] bArr) {
        HttpsURLConnection httpsURLConnection = null;
        try {
            URL url = new URL(str);
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(createTrustManager()));
            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setConnectTimeout(5000);
            httpsURLConnection.setHostnameVerifier(CertificateHostnameVerifier.INSTANCE);
            if (z && bArr != null && bArr.length != 0) {
                httpsURLConnection.setRequestMethod(TextDecoder.decode(new byte[]{}, 109));
                httpsURLConnection.setDoOutput(true);
                // Fixed-length streaming sends the body without buffering it to compute a length
                // header, and requires that exactly bArr.length bytes are written.
                httpsURLConnection.setFixedLengthStreamingMode(bArr.length);
                OutputStream bufferedOutputStream = new BufferedOutputStream(httpsURLConnection.getOutputStream());
                bufferedOutputStream.write(bArr);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            } else {
                httpsURLConnection.setRequestMethod(TextDecoder.decode(new byte[]{}, 246));
            }
            int responseCode = httpsURLConnection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                String headerField = httpsURLConnection.getHeaderField(StringDecoder.decode(new byte[]{}, 78));
                // When the header is absent or has no matching parameter, the decoded fallback
                // charset is used.
                String parseCharset = parseCharset(headerField, StringDecoder.decode(new byte[]{}, 13));
                // An unsupported charset name makes the String constructor throw; the catch below
                // turns that into null.
                return new String(readBytes(httpsURLConnection.getInputStream(), 1024), parseCharset);
            }
            return null;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        } finally {
            if (httpsURLConnection != null) {
                try {
                    httpsURLConnection.disconnect();
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Creates directory str if missing, overwrites file str2 inside it, and copies the stream in
     * 1024-byte chunks. Returns false for a null stream, for a directory that cannot be created,
     * or on a write error, which also sends event 3 and is logged. The finally block closes the
     * stream on every path past the null check.
     */
    public boolean saveStream(InputStream inputStream, String str, String str2, EventListener eventListener) {
        if (inputStream == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(str);
            // exists() is checked first because mkdirs() returns false for a directory that
            // already exists.
            if (!file.exists() && !file.mkdirs()) {
                return false;
            }
            File file2 = new File(file, str2);
            fileOutputStream = new FileOutputStream(file2);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            return true;
        } catch (Exception e) {
            eventListener.onEvent(3, new EventMessage(e.getMessage()));
            Logger.error(TextDecoder.decode(new byte[]{}, 48), TextDecoder.decode(new byte[]{}, 149), e);
            return false;
        } finally {
            // Closing again after a successful close has no effect, and exceptions here are
            // swallowed so the result already chosen stands.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused) {
                }
            }
            try {
                inputStream.close();
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Builds a context for the decoded protocol name with no key managers, the given trust manager
     * and the default source of randomness; security exceptions are rethrown as IOException.
     */
    private SSLSocketFactory createSocketFactory(X509TrustManager x509TrustManager) throws IOException {
        try {
            SSLContext sSLContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 155));
            sSLContext.init(null, new TrustManager[]{x509TrustManager}, null);
            return sSLContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(TextDecoder.decode(new byte[]{}, 6), e);
        }
    }

    // Returns the value of a matching "key=value" parameter after the first ';'-separated part, or the fallback.
    private static String parseCharset(String str, String str2) {
        if (str != null) {
            // The first part, the value itself, is skipped. A parameter counts only when splitting
            // yields exactly a key and a value, and the key must match exactly, case included.
            String[] split = str.split(StringDecoder.decode(new byte[]{}, 83), 0);
            for (int i = 1; i < split.length; i++) {
                String[] split2 = split[i].trim().split(TextDecoder.decode(new byte[]{}, 55), 0);
                if (split2.length == 2 && split2[0].equals(TextDecoder.decode(new byte[]{}, 151))) {
                    return split2[1];
                }
            }
        }
        return str2;
    }

    /**
     * Initializing with a null KeyStore loads the platform's default trusted certificates. The
     * factory must yield exactly one manager, and it must be an X509TrustManager. Otherwise an
     * IllegalStateException listing the managers escapes without being wrapped in IOException.
     */
    private X509TrustManager createTrustManager() throws IOException {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length == 1 && (trustManagers[0] instanceof X509TrustManager)) {
                return (X509TrustManager) trustManagers[0];
            }
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 165) + Arrays.toString(trustManagers));
        } catch (GeneralSecurityException e) {
            throw new IOException(TextDecoder.decode(new byte[]{}, 0), e);
        }
    }
}
