/*
 * Exposes an HttpURLConnection's response stream as a ResponseBody, wrapping it once in
 * ConnectionInputStream together with the connection. bytes and string both drain that single
 * stream, so only the first read returns content. string closes the body when it finishes, while
 * bytes leaves it open. close shuts the stream and then disconnects.
 */
package com.bytedance.sdk.component.net.call.impl;

import app.codec.strings.runtime.core.StringDecoder;

import com.bytedance.sdk.component.net.core.MediaType;
import com.bytedance.sdk.component.net.core.ResponseBody;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * 拿到响应之后的处理
 */
public class HttpResponseBody extends ResponseBody {
    public HttpURLConnection connection;
    public InputStream inputStream = null;

    public HttpResponseBody(HttpURLConnection con) throws IOException {
        super();
        connection = con;
        // getInputStream can throw here, for example on an error status, so construction fails and
        // callers such as HttpConnectionResponse.body must handle the exception.
        inputStream = new ConnectionInputStream(connection.getInputStream(),connection);
    }

    @Override
    public MediaType contentType() {
        if (connection.getContentType() != null) {
            // The Content-Type header is parsed as is; with no header the result is null.
            return MediaType.parse(connection.getContentType());
        }
        return null;
    }

    @Override
    public long contentLength() {
        try {
            // HttpURLConnection gives -1 when the length is unknown; an exception here gives 0.
            return connection.getContentLength();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public InputStream byteStream() {
        return inputStream;
    }

    @Override
    public byte[] bytes() {
        ByteArrayOutputStream baos = null;
        try {
            byte[] buffer = new byte[1024];
            int iRead = -1;
            baos = new ByteArrayOutputStream();
            // Reads in chunks of up to 1024 bytes until end of stream. A 2500-byte body might
            // arrive as 1024, 1024 and 452.
            while ((iRead = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, iRead);
            }
            return baos.toByteArray();
        } catch (Exception e) {
            // A failure partway through drops whatever was already read and returns an empty
            // array.
            return new byte[0];
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Throwable ignore) {
                //ignore
            }
        }
    }

    //注意：以字符串方式解析资源，那么就会关闭inputstream了
    @Override
    public String string() {
        try {
            // The reader uses the platform default charset.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuffer sb = new StringBuffer();
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line terminators, and each line is re-joined with a constant
                // suffix.
                sb.append(line + StringDecoder.decode(new byte[]{},85));
            }
            String result = sb.toString();
            // The body is closed only on success; on an exception the method returns an empty
            // string and leaves the stream open.
            close();
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void close() {
        try {
            // If closing the stream throws, disconnect is skipped.
            inputStream.close();
            connection.disconnect();
        } catch (Exception e) {
            //ignore
        }
    }
}
