/*
 * Static helpers that supply the SDK context, wrap an HTTP client in a `d`, and build that client.
 * `vf()` assembles the client from a disk-cache config sized from the heap limit, a thread
 * executor, and a fetcher. The fetcher runs each task synchronously through the shared core
 * client, optionally records timing marks, and copies response headers. It returns every outcome,
 * success or thrown failure, as a `qv` result and does not rethrow.
 */
package com.bytedance.sdk.openadsdk.v;

import android.content.Context;

import com.app.text.cipher.StringCipher;
import com.bytedance.sdk.component.thread.uv;
import com.bytedance.sdk.component.s.vf.g;
import com.bytedance.sdk.component.s.vf.n;
import com.bytedance.sdk.component.s.vf.q;
import com.bytedance.sdk.component.s.vf.x;
import com.bytedance.sdk.component.x.cy;
import com.bytedance.sdk.component.x.d;
import com.bytedance.sdk.component.digest.s;
import com.bytedance.sdk.component.x.m.s_2;
import com.bytedance.sdk.component.cache4.vf_2;
import com.bytedance.sdk.component.x.p;
import com.bytedance.sdk.component.x.qv_2;
import com.bytedance.sdk.component.fetch.http.qv;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.playback.v;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class vf {

    @ATSMethod
    public static Context getContext() {
        return if__2.getContext();
    }

    @ATSMethod
    public static d vf(Context context, p httpClient) {
        return s_2.vf(context, httpClient);
    }
    @ATSMethod
    public static p vf() {
        // Heap limit is converted to int, then clamped to between 5 MiB and 10 MiB: 256 MiB gives
        // 16 MiB, capped to 10 MiB; 64 MiB gives 4 MiB, raised to 5 MiB.
        int size = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue();
        int minCacheSize = Math.min(size / 16, 10 * 1024 * 1024);
        minCacheSize = Math.max(minCacheSize, 5 * 1024 * 1024);

        // Passes the clamped size as the first argument and a fixed 40 MiB as the third, with the
        // directory taken from `v.x()`.
        vf_2 mDiskCacheConfig = new vf_2(minCacheSize, 0, 40 * 1024 * 1024L, true, true, new File(v.x()));
        // Builder chain: cache config, then the executor from `uv.vf()`, then the fetcher; the
        // final `vf()` builds the client.
        return new com.bytedance.sdk.component.x.m.cy.vf().vf(mDiskCacheConfig).vf(uv.vf()).vf(new qv_2() {

            @Override
            public qv call(cy fetchTask) {
                // Taken before the request is built, so the first timing mark includes request
                // setup.
                long cyWallClock = System.currentTimeMillis();
                n clientConfig = com.bytedance.sdk.openadsdk.core.if_.cy.vf().s().x();
                // Request comes from the task's `vf()` plus one fixed name/value pair.
                g req = new g.vf()
                        .vf(fetchTask.vf())
                        .vf()
                        .vf(StringCipher.decode(new byte[]{}, 124), StringCipher.decode(new byte[]{64}, 41))
                        .s();
                // Timing is recorded only when `fetchTask.m()` is true; every later timing update
                // is null-checked for that reason.
                com.bytedance.sdk.component.x.s.cy connectionTime = null;
                if (fetchTask.m()) {
                    connectionTime = new com.bytedance.sdk.component.x.s.cy();
                }
                if (connectionTime != null) {
                    connectionTime.vf(cyWallClock);
                }
                q response = null;
                String errorInfo = "";
                try {
                    // Runs synchronously, so any exception thrown here is caught below.
                    response = clientConfig.vf(req).vf();
                    if (connectionTime != null) {
                        connectionTime.s(System.currentTimeMillis());
                    }
                    if (fetchTask.qv() != null) {
                        fetchTask.qv().vf(3, null);
                    }
                    Map<String, String> headers = vf(fetchTask, response);
                    // The whole body is read into memory; a null body is recorded as length 0.
                    byte[] content = response.x().qv();
                    // Written after the headers are copied, so it replaces any server header with
                    // the same key.
                    headers.put(StringCipher.decode(new byte[]{}, 8), String.valueOf(content != null ? content.length :0));
                    qv data = new qv(response.m(), content, errorInfo, headers);
                    if (connectionTime != null) {
                        connectionTime.m(System.currentTimeMillis());
                    }
                    data.vf(connectionTime);
                    return data;
                } catch (Throwable e) {
                    // Any `Throwable`, including one from header copying or body reading, becomes
                    // a result instead of propagating.
                    return vf(connectionTime, e);
                } finally {
                    // Runs on every outcome; `response` is still null if execution itself threw.
                    s.vf(response);
                }
            }

            private qv vf(com.bytedance.sdk.component.x.s.cy connectionTime, Throwable e) {
                com.bytedance.sdk.component.utils.n.s(StringCipher.decode(new byte[]{}, 199), e.getMessage());
                if (connectionTime != null) {
                    connectionTime.m(System.currentTimeMillis());
                }
                // Failure result uses code 0 and carries the throwable, with the final timing mark
                // already set.
                qv data = new qv(0, e, StringCipher.decode(new byte[]{}, 3));
                data.vf(connectionTime);
                return data;
            }

            private Map<String, String> vf(cy fetchTask, q response) {
                Map<String, String> headers = new HashMap<>();
                // Headers are copied only when `fetchTask.s()` is true; otherwise the map starts
                // empty but still receives the length entry.
                if (fetchTask.s()) {
                    x headersAll = response.uv();
                    for (int i = 0, len = headersAll.vf(); i < len; i++) {
                        String headerKey = headersAll.vf(i);
                        String headerValue = headersAll.s(i);
                        // Entries with a null name are skipped.
                        if (headerKey != null) {
                            headers.put(headerKey, headerValue);
                        }
                    }
                }
                return headers;
            }
        }).vf();
    }

}
