/*
 * Uploads one file plus optional text fields to a URL over HTTPS and reports the result through
 * UploadCallback. upload opens the connection, applies caller headers and installs a socket
 * factory built from the platform's default trust manager. It then streams one body: a header
 * section keyed by a random BOUNDARY, the raw file bytes, one section per form field and a closing
 * section. readResponse reads the whole reply and picks onSuccess or onFailure; any exception
 * along the way becomes onFailure(-1, message).
 */
package com.bytedance.sdk.openadsdk.upload;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.playback.FileUtils;
import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 上传文件
 */
public class FileUploader {

    /**
     * Builds an SSLContext whose only trust manager is the one given; any failure is rethrown
     * unchecked so that upload's catch reports it as onFailure(-1, ...).
     */
    private static SSLSocketFactory createSocketFactory(final X509TrustManager manager) {
        try {
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 13));
            context.init(null, new TrustManager[]{manager}, null);
            return context.getSocketFactory();
        } catch (Throwable e) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 6), e);
        }
    }

    /**
     * A null KeyStore makes the factory use the system trust store; anything but exactly one
     * X509TrustManager throws, and that error is logged and turned into a null return instead of
     * propagating.
     */
    private static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(ByteDecoder.decode(new byte[]{}, 93)
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Throwable e) {
            LogUtils2.logError(ByteDecoder.decode(new byte[]{}, 197), e);
            return null;
        }
    }

    public void upload(String url, File file, Map<String, String> fields, UploadCallback callback, Map<String, String> extraHeaders) {
        HttpsURLConnection connection = null;
        DataOutputStream dos = null;
        // A fresh UUID per call separates the body's sections; the same value goes into the header
        // set below and into every section written later.
        String BOUNDARY = UUID.randomUUID().toString(); 
        try {
            URL uri = new URL(url);
            connection = (HttpsURLConnection) uri.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 194));
            // Both timeouts are in milliseconds: 20 seconds to wait for data and 10 seconds to
            // connect.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(10000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            // 添加自定义 header
            if (extraHeaders != null) {
                // Caller headers are set first, so if one shares its name with the header set
                // below, the later value replaces it.
                for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 123) + BOUNDARY);
            connection.setSSLSocketFactory(createSocketFactory(createDefaultTrustManager()));
            connection.connect();

            OutputStream outputStream = connection.getOutputStream();
            dos = new DataOutputStream(outputStream);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 230));
            // The opening section carries BOUNDARY and the file name, and the next line adds
            // file.length(), so a 2048-byte file writes 2048 there before its raw bytes follow.
            sb.append(BOUNDARY).append(StringDecoder.decode(new byte[]{118,98,102,50,108,80,75,52,122,119,112,101,72,50,109,90,111,112,105,86,99,90,104,48,118,55,85,84,80,43,49,73,66,47,72,79,107,110,54,57,67,48,86,43,98,107,75,101,101,47,65,102,53,113,112,90,84,69,80,105,100,68,80,87,98,89,85,66,102,86,110,54,74,114,84,53,10,75,73,101,69,10}, 6)).append(file.getName());

            sb.append(ByteDecoder.decode(new byte[]{34,47,39,105,14,94,56,-10,-72,-96,-65,114,67,121,126,-45,115,-122,81,88,-28,-101,25,-69,-23,25,100,115,-108,68,-21,-23,-115,-36,-22,54,-77,87,-58,114,60,-44,-61,-28,88,-113,-31,67,-83,2,-108,-23,-101,125}, 240)).append(file.length()).append(ByteDecoder.decode(new byte[]{}, 91));
            dos.writeBytes(sb.toString());
            dos.flush();
            FileUtils.copyFileToStream(dos, file);
            dos.writeBytes(StringDecoder.decode(new byte[]{}, 85));

            // 写入表单字段
            if (fields != null) {
                for (Map.Entry<String, String> entry : fields.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Entries with a null key or value are skipped and never reach the body.
                    if (value != null && key != null) {
                        writeFormField(dos, key, value, BOUNDARY);
                    }
                }
            }

            StringBuilder endSb = new StringBuilder(StringDecoder.decode(new byte[]{}, 119));
            endSb.append(BOUNDARY).append(StringDecoder.decode(new byte[]{114,89,67,80,105,65,61,61,10}, 124));
            dos.writeBytes(endSb.toString());
            dos.flush();
            // Closing the stream ends the request body, which must happen before readResponse asks
            // for the status.
            dos.close();
            // 读取响应
            readResponse(connection, callback);
        } catch (Throwable e) {
            // A bad URL, a non-HTTPS URL failing the cast, TLS setup errors and I/O errors all
            // land here as code -1 with the exception message, which may be null.
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 157), e);
            if (callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        } finally {
            // This runs on every path, and closeQuietly covers the case where an exception struck
            // before dos was closed above.
            if (connection != null) {
                connection.disconnect();
            }
            FileUtils.closeQuietly(dos);
        }
    }

    /**
     * Each field becomes its own section holding BOUNDARY, the key, value.length() and the value,
     * sent in a single writeBytes call.
     */
    private void writeFormField(DataOutputStream dos, String key, String value,
                                String BOUNDARY) throws IOException {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 15));
        sb.append(BOUNDARY);
        AppUtils.appendDecoded(new byte[]{}, 45, sb, key);
        sb.append(StringDecoder.decode(new byte[]{}, 224));
        sb.append(value.length());
        AppUtils.appendDecodedStrVoid(new byte[]{}, 49, sb, value);
        dos.writeBytes(sb.append(ByteDecoder.decode(new byte[]{}, 97)).toString());
    }

    /**
     * readLine drops line breaks, so a reply of "a\nb" arrives as "ab". For status 400 and above
     * getInputStream throws, so those reach the caller as onFailure(-1, message) from upload; only
     * other non-200 codes, such as 201, come here with their real status.
     */
    private void readResponse(HttpURLConnection connection, UploadCallback callback) throws IOException {
        int code = connection.getResponseCode();
        InputStream is = connection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        if (code == HttpURLConnection.HTTP_OK) {
            if (callback != null) {
                callback.onSuccess(sb.toString());
            }
        } else {
            if (callback != null) {
                callback.onFailure(code, sb.toString());
            }
        }
    }

    /**
     * code is the HTTP status, or -1 when an exception ended the upload.
     */
    public interface UploadCallback {
        void onSuccess(String response);

        void onFailure(int code, String msg);
    }
}
