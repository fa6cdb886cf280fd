package com.bytedance.sdk.openadsdk.core.video.qv;

import app.codec.data.strings.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.m.qv;
import com.bytedance.sdk.component.thread.v;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.j_2;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.report2.g;
import com.bytedance.sdk.openadsdk.core.pitaya.b;
import com.bytedance.sdk.openadsdk.core.pitaya.ei;
import com.bytedance.sdk.openadsdk.core.pitaya.m_2;
import com.bytedance.sdk.openadsdk.core.pitaya.p;
import com.bytedance.sdk.openadsdk.core.pitaya.uv;
import com.bytedance.sdk.openadsdk.kk.vf_2;
import com.bytedance.sdk.openadsdk.stats.fc;
import com.alvotec.text.table.TextDecoder;

import org.json.JSONObject;

public class s {
    private static volatile com.bykv.vk.openvk.component.video.api.cy.vf s_3;
    private static volatile com.bykv.vk.openvk.component.video.api.cy.vf vf_4;

    private static void m(final qv downloadTask, final com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener, final yr ad) {
        try {
            final long startTime = System.currentTimeMillis();
            int adType = ad != null ? hs.ei(ad) : 0;

            boolean pluginEnabled = b.vf();
            if (s(adType) && pluginEnabled) {
                if (if__2.vf(10003) == null) {
                    vf(downloadTask, listener, ad, startTime, pluginEnabled);
                    return;
                }
                m_2 pluginService = AutoService.vf(m_2.class);
                if (pluginService != null && pluginService.qv()) {
                    final JSONObject adInfo = new p().vf(downloadTask);
                    pluginService.vf(StringDecoder.decode(new byte[]{}, 111), adInfo, new uv() {
                        @Override
                        public PluginValueSet vf(int type, ei event) {
                            g.vf();
                            g.vf(event == null ? null : event.qv(), adInfo);
                            return com.bytedance.sdk.openadsdk.core.video.qv.s.vf(type, event, downloadTask, listener, startTime, ad);
                        }
                    });
                } else {
                    vf(downloadTask, -1000, -8,
                            TextDecoder.decode(new byte[]{}, 30), null,
                            System.currentTimeMillis() - startTime);
                    qv(downloadTask, listener, ad);
                }
                return;
            }

            vf(downloadTask, listener, ad, startTime, pluginEnabled);

        } catch (Exception e) {
            n.m(new StringBuilder(StringDecoder.decode(new byte[]{}, 223)).append(e.getMessage()).toString());
        }
    }



    private static void qv(final qv downloadTask, final com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener, final yr ad) {
        downloadTask.x(6000);
        downloadTask.uv(6000);
        downloadTask.ei(6000);
        if (ad != null) {
            if (com.bytedance.sdk.openadsdk.core.video.m.vf.vf(ad)) {
                return;
            }
            if (downloadTask.m() == 400) {
                m(downloadTask, ad);
                return;
            }
            s(downloadTask, ad);
        }
        final long startTime = SystemClock.elapsedRealtime();
        final com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 callback = new com.bykv.vk.openvk.component.video.api.cy.vf.vf_2() {
            @Override
            public void vf(qv task, int code) {
                if (listener != null) {
                    listener.vf(task, code);
                }
                if (ad != null) {
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, ad, elapsed);
                }
                n.vf(TextDecoder.decode(new byte[]{}, 99),
                        new Object[]{});
            }

            @Override
            public void s(qv task, int code) {
                if (listener != null) {
                    listener.vf(task, code);
                }
                if (ad != null) {
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, ad);
                }
                n.vf(TextDecoder.decode(new byte[]{}, 231),
                        new Object[]{});
            }

            @Override
            public void vf(qv task, int code, String message) {
                if (listener != null) {
                    listener.vf(task, code, message);
                }
                if (ad != null) {
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, ad, elapsed, code, message);
                }
                n.vf(TextDecoder.decode(new byte[]{}, 55),
                        new Object[]{});
            }
        };
        try {
            downloadTask.xg();
            com.bykv.vk.openvk.component.video.api.cy.vf player = s(downloadTask);
            player.vf(if__2.getContext(), downloadTask, callback);
        } catch (Exception e) {
            if (listener != null) {
                n.vf(
                        TextDecoder.decode(new byte[]{}, 228),
                        new Object[]{});
                listener.vf(downloadTask, -1, e.getMessage());
            }
            if (ad != null) {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                s(downloadTask, ad, elapsed, -1, e.getMessage());
            }
            n.vf(e);
        }
    }

    /**
     * 按任务类型懒加载并返回对应的实现
     */
    private static com.bykv.vk.openvk.component.video.api.cy.vf s(
            qv downloadTask) {
        if (downloadTask.xg() == 1) {
            if (s_3 == null) {
                synchronized (s.class) {
                    if (s_3 == null) {
                        s_3 = new com.bytedance.sdk.component.n.s.s.vf();
                    }
                }
            }
            return s_3;
        }
        if (vf_4 == null) {
            synchronized (s.class) {
                if (vf_4 == null) {
                    vf_4 = new com.bykv.vk.openvk.component.video.vf.vf.s.vf();
                }
            }
        }
        return vf_4;
    }

    public static PluginValueSet vf(int type, ei event,
                                    qv downloadTask,
                                    com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener,
                                    long startTime, yr ad) {
        return s(type, event, downloadTask, listener, startTime, ad);
    }

    public static void vf(qv downloadTask, com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener, yr ad) {
        m(downloadTask, listener, ad);
    }

    public static void vf(qv downloadTask, yr ad) {
        m(downloadTask, ad);
    }

    public static void vf(qv downloadTask, yr ad, long duration, int errorCode, String errorMsg) {
        s(downloadTask, ad, duration, errorCode, errorMsg);
    }

    public static void vf(final qv downloadTask,
                          final com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener) {
        if (downloadTask == null) {
            s(null, listener, null);
            return;
        }
        downloadTask.x();
        downloadTask.p();
        final yr ad = vf(downloadTask);
        if (downloadTask.x() <= 0 && !downloadTask.p()) {
            s(downloadTask, listener, ad);
            return;
        }
        if (com.bytedance.sdk.openadsdk.pa.uv.vf()) {
            com.bytedance.sdk.openadsdk.pa.uv.vf(new v(StringDecoder.decode(new byte[]{}, 179)) {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, listener, ad);
                }
            });
        } else {
            m(downloadTask, listener, ad);
        }
    }

    /**
     * 处理插件加载异常，统一填充失败信息并尝试降级。
     */
    private static void vf(qv downloadTask, com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener,
                           yr ad, long startTime, boolean pluginEnabled) {
        vf(downloadTask, -1000, pluginEnabled ? -6 : -9,
                TextDecoder.decode(new byte[]{}, 198), null,
                System.currentTimeMillis() - startTime);
        qv(downloadTask, listener, ad);
    }

    private static void s(qv downloadTask,
                          com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener,
                          yr ad) {
        if (listener != null) {
            listener.vf(downloadTask, -100);
        }
        if (ad != null && (s(hs.ei(ad)) || vf(hs.ei(ad)))) {
            vf(downloadTask, ad, 0L);
        }
    }

    private static PluginValueSet s(int type, ei event,
                                    qv downloadTask,
                                    com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 listener,
                                    long startTime, yr ad) {
        try {
            if (event == null) {
                vf(downloadTask, -1000, -2,
                        StringDecoder.decode(new byte[]{}, 37), null,
                        System.currentTimeMillis() - startTime);
                qv(downloadTask, listener, ad);
                return null;
            }
            vf_2 config = event.m();
            if (config == null) {
                vf(downloadTask, -1000, -3,
                        StringDecoder.decode(new byte[]{}, 140), null,
                        System.currentTimeMillis() - startTime);
                qv(downloadTask, listener, ad);
                return null;
            }
            PluginValueSet valueSet = config.qv();
            if (valueSet == null) {
                vf(downloadTask, -1000, -4,
                        StringDecoder.decode(new byte[]{}, 74), null,
                        System.currentTimeMillis() - startTime);
                qv(downloadTask, listener, ad);
                return null;
            }

            JSONObject successJson = valueSet.objectValue(2, JSONObject.class);
            valueSet.stringValue(5);
            JSONObject resultJson = valueSet.objectValue(3, JSONObject.class);
            JSONObject errorJson = valueSet.objectValue(4, JSONObject.class);

            int playerType = -1000;
            int cacheStatus = -5;
            String errMsg = null;
            if (config.vf()) {
                if (successJson != null) {
                    playerType = successJson.optInt(TextDecoder.decode(new byte[]{}, 180), -1);
                    cacheStatus = successJson.optInt(StringDecoder.decode(new byte[]{}, 0), 200);
                    errMsg = TextDecoder.decode(new byte[]{}, 149);
                    p.vf(downloadTask, successJson, playerType, cacheStatus);
                }
            } else {
                cacheStatus = -5;
            }

            if (!config.vf() && errorJson != null) {
                errMsg = errorJson.toString();
            }
            vf(downloadTask, playerType, cacheStatus, errMsg, resultJson,
                    System.currentTimeMillis() - startTime);
            qv(downloadTask, listener, ad);
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    private static void vf(qv downloadTask, int resultCode, int cacheStatus,
                           String logStr, JSONObject resultJson, long duration) {
        JSONObject json = downloadTask.vf();
        try {
            json.put(TextDecoder.decode(new byte[]{}, 88), resultCode);
            json.put(StringDecoder.decode(new byte[]{}, 59), cacheStatus);
            json.put(StringDecoder.decode(new byte[]{}, 16), logStr);
            json.put(TextDecoder.decode(new byte[]{}, 191),
                    j_2.s());
            json.put(StringDecoder.decode(new byte[]{}, 186),
                    resultJson);
            json.put(TextDecoder.decode(new byte[]{}, 225), duration);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private static void m(qv downloadTask, yr ad) {
        if (!m(downloadTask)) {
            return;
        }
        String adType = hs.s(ad);
        JSONObject extJson = com.bytedance.sdk.openadsdk.x.s.qv.vf(downloadTask, null, -1,
                downloadTask.xg(), ad, -1L);
        com.bytedance.sdk.openadsdk.x.m.vf sessionEvent = new com.bytedance.sdk.openadsdk.x.m.b(downloadTask.q(),
                downloadTask.x());
        sessionEvent.vf(downloadTask);
        com.bytedance.sdk.openadsdk.x.s.qv.qv(new com.bytedance.sdk.openadsdk.x.m.s<com.bytedance.sdk.openadsdk.x.m.b>(ad,
                adType, extJson, sessionEvent));
    }

    public static yr vf(qv downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        Object adObj = downloadTask.cy(StringDecoder.decode(new byte[]{}, 214));
        return adObj instanceof yr ? (yr) adObj : null;
    }

    public static void vf(qv downloadTask, yr ad, long duration) {
        if (!m(downloadTask)) {
            return;
        }
        String adType = hs.s(ad);
        JSONObject extJson = com.bytedance.sdk.openadsdk.x.s.qv.vf(downloadTask, null, -1,
                downloadTask.xg(), ad, -1L);
        com.bytedance.sdk.openadsdk.x.m.p progressStats = new com.bytedance.sdk.openadsdk.x.m.p();
        progressStats.vf(downloadTask.q());
        progressStats.vf(downloadTask.x());
        progressStats.s(duration);
        progressStats.vf(downloadTask);
        if (downloadTask.be() == 1) {
            progressStats.m(1L);
        } else {
            progressStats.m(0L);
        }
        com.bytedance.sdk.openadsdk.x.s.qv.s(new com.bytedance.sdk.openadsdk.x.m.s<com.bytedance.sdk.openadsdk.x.m.p>(ad,
                adType, extJson, progressStats));
    }

    private static void s(qv downloadTask, yr ad) {
        if (!m(downloadTask)) {
            return;
        }
        long startTime = downloadTask.p()
                ? downloadTask.n()
                : downloadTask.x();
        String adType = hs.s(ad);
        JSONObject extJson = com.bytedance.sdk.openadsdk.x.s.qv.vf(downloadTask, null, -1,
                downloadTask.xg(), ad, -1L);
        com.bytedance.sdk.openadsdk.x.m.vf sourceStats = new com.bytedance.sdk.openadsdk.x.m.n(downloadTask.q(), startTime);
        sourceStats.vf(downloadTask);
        com.bytedance.sdk.openadsdk.x.s.qv.vf(new com.bytedance.sdk.openadsdk.x.m.s<com.bytedance.sdk.openadsdk.x.m.n>(ad,
                adType, extJson, sourceStats));
    }

    private static void s(qv downloadTask, yr ad, long duration,
                          int errorCode, String errorMsg) {
        if (!m(downloadTask)) return;
        String adType = hs.s(ad);
        JSONObject extJson = com.bytedance.sdk.openadsdk.x.s.qv.vf(downloadTask, null, -1,
                downloadTask.xg(), ad, -1L);

        fc errorEvent = new fc();
        errorEvent.vf(downloadTask.q());
        errorEvent.vf((long) downloadTask.x());
        errorEvent.s(duration);
        errorEvent.vf(errorCode);
        errorEvent.s(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
        errorEvent.m("");
        errorEvent.vf(downloadTask);

        com.bytedance.sdk.openadsdk.x.s.qv.m(new com.bytedance.sdk.openadsdk.x.m.s<fc>(ad, adType, extJson, errorEvent));
    }

    private static boolean m(qv downloadTask) {
        return true;
    }

    private static boolean s(int adType) {
        return adType == 8 || adType == 7;
    }

    private static boolean vf(int adType) {
        return adType == 3 || adType == 4;
    }
}
