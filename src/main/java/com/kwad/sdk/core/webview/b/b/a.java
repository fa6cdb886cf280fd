/*
 * Starts a download of the package at info.packageUrl and reports its progress to a listener. The
 * listener's c is called before the download is set up, its d when the finished task's vW() equals
 * -3, and its e for any other status or when the download throws. Each step also sends a
 * hybrid-load report through b.a: state 1 before starting, and fail state 1 for either kind of
 * failure.
 */
package com.kwad.sdk.core.webview.b.b;

import app.runtime.codec.strings.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.context.m;
import com.strings.codec.text.TextDecoder;

public final class a {

    public interface a_2 {
        void c(com.kwad.sdk.g.a.b info);

        void d(com.kwad.sdk.g.a.b info);

        void e(com.kwad.sdk.g.a.b info);

    }

    // 下载 packageUrl 对应的包，结果通过 listener 回调
    public static void a(final com.kwad.sdk.g.a.b info, @NonNull final a_2 listener) {
        c.d(TextDecoder.decode(new byte[]{}, 182),
                StringDecoder.decode(new byte[]{}, 219) + info.packageUrl);
        // listener.c runs synchronously, before any downloader setup, so it fires even if the
        // setup calls below throw.
        listener.c(info);
        // info.aO is called before the state-1 report, which computes its interval as the current
        // time minus info.Lq().
        info.aO(System.currentTimeMillis());
        com.kwad.sdk.core.webview.b.c.b.a(info, 1);
        r.ac(
                m.Sb());
        r.wV();
        r.ba(info.packageUrl)
                .f(info)
                .aY(info.aOD)
                .bd(true)
                .a(new com.kwad.framework.filedownloader.m() {
                    @Override
                    public final void c(com.kwad.framework.filedownloader.a_2 task) {
                        super.c(task);
                        // Only status -3 is treated as success; any other status goes to
                        // listener.e and is reported with fail state 1 and the numeric status
                        // appended to the message.
                        if (task.vW() == -3) {
                            listener.d(info);
                        } else {
                            listener.e(info);
                            com.kwad.sdk.core.webview.b.c.b.a(info, 0, 1, TextDecoder.decode(new byte[]{}, 86) + task.vW());
                        }
                    }

                    @Override
                    public final void a(com.kwad.framework.filedownloader.a_2 task, Throwable e) {
                        super.a(task, e);
                        // 下载失败
                        com.kwad.sdk.core.webview.b.c.b.a(info, 0, 1, e.getMessage());
                        // On an exception the listener is handed task.getTag() cast to the info
                        // type, not the captured info, and the report carries the exception's
                        // message.
                        listener.e((com.kwad.sdk.g.a.b) task.getTag());
                    }
                }).start();
    }
}
