// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.GzipUtils, which this repository lacks: gzip and gunzip (UTF-8 text) with java.util.zip; null when the bytes are not gzip.
package com.bytedance.sdk.openadsdk.core.device2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static String gzipDecompress(byte[] p0) {
        if (p0 == null) return null;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(p0))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
    public static byte[] gzipCompress(byte[] p0) {
        if (p0 == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(p0);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
