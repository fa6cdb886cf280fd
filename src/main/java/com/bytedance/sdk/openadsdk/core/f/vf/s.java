/*
 * Downloads and caches plugin packages that are described by a JSON array of entries. The entry
 * point parses each entry into a vf record, takes a file lock in a temp directory, hands every
 * record to its own task and waits on a latch until all tasks have run, then clears the temp
 * directory. Per plugin, vf(Context, File, vf) checks configuration, version range and existing
 * files, downloads into the temp directory, renames the result into the cache directory and writes
 * a JSON info file to the data directory, returning a numeric result code. That code is reported
 * with the static timestamps v and ei, and it is passed to the callback x when one is set. A
 * positive response records the file name in uv_3, which later downloads consult.
 */
package com.bytedance.sdk.openadsdk.core.f.vf;

import shell.bridge.value.proto.adapter.impl.AdInteractionListener;
import shell.runtime.codec.text.table.TextDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.thread.uv;
import com.bytedance.sdk.component.thread.v;
import com.bytedance.sdk.component.utils.g;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.kk.cy;
import com.bytedance.sdk.openadsdk.kk.qv;
import com.guard.strings.decode.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件下载与缓存
 */
public class s {

    /**
     * Three subdirectory names, each starting with File.separator, under the base directory from
     * m(context): vf is for cached plugin files (cy), s_3 is for temporary downloads and the lock
     * file (qv), and m is for info files (x).
     */
    private static final String vf = AppUtils.buildDecodedText(new byte[]{}, 23,
            new StringBuilder().append(File.separator));
    private static final String s_3 = AppUtils.appendDecodedText(new byte[]{}, 151,
            AppUtils.newBuilder(File.separator));
    private static final String m = AppUtils.buildDecodedText(new byte[]{}, 1,
            AppUtils.newBuilder(File.separator));
    // 下载结束时间
    private static long v;
    // 下载开始时间
    private static long ei;
    /**
     * Sole instance, since the constructor is private; vf() returns it.
     */
    private static final s cy_3 = new s();
    /**
     * Stream on the lock file, opened when the lock is taken and kept open so the FileLock stays
     * held until s(Context) closes it after the batch.
     */
    private FileOutputStream qv_3;
    /**
     * Callback set through vf(Function); while it is null, every notification method returns
     * without doing anything.
     */
    private Function<SparseArray<Object>, Object> x;
    // 已通知加载的插件文件名
    private static final HashMap<String, String> uv_3 = new HashMap<>();

    private s() {

    }

    /**
     * Per-plugin record, filled from one JSON entry by m(JSONArray); the download step later
     * completes it by setting uv, x and fc and may overwrite the range bounds.
     */
    public static final class vf {
        // 插件 id
        public String vf;
        // 插件版本
        public int s;
        /**
         * Its value supplies the optional file name prefix; when it is empty and vf() is false,
         * the download step returns code 1.
         */
        public String cy;
        // 可用版本范围上限
        public int v;
        // 可用版本范围下限
        public int ei;
        /**
         * Passed together with the id to b_2.kk().vf once the callback response confirms the
         * plugin.
         */
        public String m;
        // 下载地址
        public String qv;
        // 加载方式
        public int b;
        /**
         * Set true on the mp_2.s path that returns code 10; after a fresh download it is true only
         * when s is below the installed version given by qv(plugin).
         */
        public boolean uv;
        /**
         * Holds what utils cy.vf returns for the stored file; it is set on both the cached path
         * and the downloaded path.
         */
        public String x;
        // 本地文件路径
        public String fc;

        private vf() {
        }

        /**
         * serialize data.
         */
        @Override
        public String toString() {
            try {
                // Serializes every field except m, qv and b; the same text becomes the info file
                // content and the callback payload. On JSONException the result is the empty
                // string.
                return new JSONObject()
                        .put(StringDecoder.decode(new byte[]{}, 106), vf)
                        .put(StringDecoder.decode(new byte[]{}, 47), s)
                        .put(TextDecoder.decode(new byte[]{}, 44), cy)
                        .put(StringDecoder.decode(new byte[]{}, 151), v)
                        .put(StringDecoder.decode(new byte[]{}, 26), ei)
                        .put(StringDecoder.decode(new byte[]{}, 8), uv)
                        .put(StringDecoder.decode(new byte[]{}, 70), x)
                        .put(TextDecoder.decode(new byte[]{}, 250), fc).toString();
            } catch (JSONException e) {
                // ignore
            }
            return "";
        }

        /**
         * When true, an empty cy is accepted and a different file suffix is used for the stored
         * file.
         */
        public boolean vf() {
            return TextUtils.equals(vf, StringDecoder.decode(new byte[]{}, 234));
        }
    }

    /**
     * Exception carrying a numeric result code; vf(Context, vf) catches it and reports vf() as the
     * result code and the message as the report text.
     */
    public static final class s_2 extends Exception {
        private int vf;

        public s_2(int code, String msg) {
            super(msg);
            this.vf = code;
        }

        public int vf() {
            return vf;
        }
    }

    private static File m(Context context) {
        return com.bytedance.sdk.openadsdk.api.plugin.s_2.vf(context, StringDecoder.decode(new byte[]{}, 94),
                0);
    }

    private static File cy(Context context) {
        return new File(m(context), vf);
    }

    private static File qv(Context context) {
        return new File(m(context), s_3);
    }

    private static File x(Context context) {
        return new File(m(context), m);
    }

    /**
     * entrance.
     */
    public void vf(final JSONArray pluginArr) {
        // A null or empty array returns before any task is created.
        if (pluginArr == null || pluginArr.length() == 0) {
            return;
        }

        final Context context = if__2.getContext().getApplicationContext();
        // Parsing and the whole batch run inside this v task's run method, which swallows every
        // Throwable, so nothing reaches the caller.
        uv.s(new v(StringDecoder.decode(new byte[]{}, 6)) {
            @Override
            public void run() {
                try {
                    com.bytedance.sdk.openadsdk.core.f.vf.s.vf(s.this, context,
                            com.bytedance.sdk.openadsdk.core.f.vf.s.s(pluginArr));
                } catch (Throwable e) {
                    // ignore
                }
            }
        });
    }

    public static List s(JSONArray array) {
        return m(array);
    }

    /**
     * A null array gives an empty list, and elements that are not JSON objects are skipped, so the
     * list can be shorter than the array.
     */
    private static List<vf> m(JSONArray array) {
        ArrayList<vf> pluginInfoList = new ArrayList<>();
        if (array == null) {
            return pluginInfoList;
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                vf plugin = new vf();
                // The id passes through vf(String), which maps three alias ids onto one id.
                plugin.vf = vf(item.optString(TextDecoder.decode(new byte[]{}, 137)));
                plugin.s = item.optInt(TextDecoder.decode(new byte[]{}, 7));
                plugin.m = item.optString(TextDecoder.decode(new byte[]{}, 190));
                plugin.qv = item.optString(TextDecoder.decode(new byte[]{}, 177));
                plugin.cy = item.optString(TextDecoder.decode(new byte[]{}, 192));
                // Range bounds are parsed by s(String); a missing or non-numeric value becomes 0,
                // so with both bounds at 0 only version 0 passes s(plugin).
                plugin.ei = s(item.optString(StringDecoder.decode(new byte[]{}, 90)));
                plugin.v = s(item.optString(StringDecoder.decode(new byte[]{}, 92)));
                // A missing load type defaults to -2, which reaches the default branch of the
                // install-type switch, so the server status decides.
                plugin.b = item.optInt(StringDecoder.decode(new byte[]{}, 115), -2);

                pluginInfoList.add(plugin);
            }
        }
        return pluginInfoList;
    }

    public static void vf(s pluginCache, Context context, List pluginInfoList) {
        pluginCache.vf(context, pluginInfoList);
    }

    private void vf(final Context context, List<vf> pluginInfos) {

        // Serializes batches inside this process; the file lock taken by vf(Context) additionally
        // excludes other processes.
        synchronized (StringDecoder.decode(new byte[]{}, 137)) {
            try {
                // If the lock cannot be taken the method returns, but the finally block still runs
                // s(context).
                if (!vf(context)) {
                    return;
                }

                int nums = pluginInfos.size();

                // The latch is sized to the list, and each task counts it down after its work, so
                // await returns only once every plugin's task has run; an empty list gives a zero
                // count and returns at once.
                final CountDownLatch latch = new CountDownLatch(nums);
                for (final vf info : pluginInfos) {
                    uv.s(new v(TextDecoder.decode(new byte[]{}, 15)) {
                        @Override
                        public void run() {
                            com.bytedance.sdk.openadsdk.core.f.vf.s.vf(s.this, context, info);
                            latch.countDown();
                        }
                    });
                }
                latch.await();

            } catch (Exception e) {
                // Any exception here is reported with an empty id and code 14, then passed to n.s.
                com.bytedance.sdk.openadsdk.core.tt.g.vf().vf("",
                        7010, 0, "", 14,
                        e.getMessage(), 0L);

                n.s(StringDecoder.decode(new byte[]{}, 222),
                        new StringBuilder(
                                TextDecoder.decode(new byte[]{}, 179)).append(e).toString());
            } finally {
                //清理一下旧文件内容
                s(context);
            }
        }
    }

    public static void vf(s pluginCache, Context context, vf pluginInfo) {
        pluginCache.vf(context, pluginInfo);
    }

    private void vf(Context context, vf pluginInfo) {
        int resultCode = 0;
        String msg = "";
        try {
            // When the gate refuses, no download happens and the code is 20, with a message built
            // from a b_2 value and the load type.
            if (!vf(context, pluginInfo.b, pluginInfo.vf)) {
                resultCode = 20;
                msg = new StringBuilder()
                        .append(b_2.kk().f())
                        .append(StringDecoder.decode(new byte[]{}, 161))
                        .append(pluginInfo.b)
                        .toString();
            } else {
                File tmpDir = qv(context);
                resultCode = vf(context, tmpDir, pluginInfo);
                // The callback is notified only when the gate passed and the download step
                // returned normally.
                vf(pluginInfo, resultCode);
            }
        } catch (s_2 plugException) {
            // A thrown s_2 supplies the code and message, and the callback receives event 1004 for
            // this id.
            resultCode = plugException.vf();
            msg = plugException.getMessage();
            vf(pluginInfo.vf, 1004);
        }
        // Duration v - ei comes from static timestamps shared by every task, set around the most
        // recent download call.
        int pluginType = vf(pluginInfo) ? 7010 : 0;
        com.bytedance.sdk.openadsdk.core.tt.g.vf().vf(pluginInfo.vf,
                pluginType, pluginInfo.s, pluginInfo.qv, resultCode, msg,
                (v - ei));
    }

    public void vf(Function<SparseArray<Object>, Object> callback) {
        this.x = callback;
    }

    /**
     * 通过回调通知插件事件
     */
    public void vf(String name, int id) {
        // Without a callback nothing is sent.
        if (x == null) {
            return;
        }
        SparseArray<Object> plugin = qv.vf().vf(3, name).s();
        SparseArray<Object> event = cy.vf().vf(false)
                .vf(id).vf(plugin).s();

        // The argument layout depends on mp_2.s. When it lies in [6800, 7000), the event is
        // wrapped directly; otherwise it goes under key -99999979. For example, 6900 takes the
        // first form and 7000 takes the second.
        SparseArray<Object> args = mp_2.s < 7000 && mp_2.s >= 6800 ?
                qv.vf(event).vf(1).vf(Void.class).s() :
                qv.vf().vf(1).vf(Void.class)
                        .vf(-99999979, event).s();

        x.apply(args);
    }

    private void vf(vf pluginInfo, int resultCode) {
        // Codes 21 and 18 make s(pluginInfo, resultCode) false, so those results never reach the
        // callback.
        if (x == null || !s(pluginInfo, resultCode)) {
            return;
        }

        String pluginInfoJsonStr = pluginInfo.toString();
        SparseArray<Object> plugin = qv.vf().vf(2, pluginInfoJsonStr)
                .vf(3, pluginInfo.vf).s();

        // Codes 6 (fresh download), 10 (mp_2.s path) and 16 (cached file) count as success, giving
        // event code 0; every other code gives 1004.
        boolean succeed = resultCode == 6 ||
                resultCode == 10 || resultCode == 16;
        SparseArray<Object> event = cy.vf().vf(succeed)
                .vf(succeed ? 0 : 1004)
                .vf(plugin).s();

        try {
            // The layout is chosen by kk.m.qv.vf(mp_2.s): either the event is wrapped directly, or
            // it is placed under key -99999979.
            SparseArray<Object> arg = com.bytedance.sdk.openadsdk.kk.m.qv.vf(mp_2.s) ?
                    qv.vf(event).vf(1)
                            .vf(SparseArray.class).s() : qv
                    .vf().vf(1).vf(SparseArray.class)
                    .vf(-99999979, event).s();

            PluginValueSet response = null;
            Object ret = x.apply(arg);
            // A SparseArray reply is converted through AdInteractionListener; a PluginValueSet is
            // accepted as is only under the same mp_2.s condition. Any other reply leaves response
            // null.
            if (ret instanceof SparseArray) {
                response = new AdInteractionListener((SparseArray) ret).toValueSet();
            } else if (com.bytedance.sdk.openadsdk.kk.m.qv.vf(mp_2.s) &&
                    ret instanceof PluginValueSet) {
                response = (PluginValueSet) ret;
            }

            // Only a true value at key 4 with a known file path records the file name under the id
            // and forwards id and m. Later, a download whose target name equals that entry returns
            // 21.
            if (response != null && response.booleanValue(4)
                    && pluginInfo.fc != null) {
                uv_3.put(pluginInfo.vf, new File(pluginInfo.fc).getName());
                vf(pluginInfo.vf, pluginInfo.m);

                uv_3.values();
            }

        } catch (Exception e) {
            // Exceptions from the callback or the conversion go to n.m and are not rethrown.
            n.m(TextDecoder.decode(new byte[]{}, 113), new StringBuilder(
                    TextDecoder.decode(new byte[]{}, 220)).append(e.getMessage()).toString());
        }

    }

    private static void vf(String name, String path) {
        if (name == null) {
            return;
        }

        b_2.kk().vf(name, path);
    }

    // status

    private boolean vf(Context context, int installType, String pluginId) {
        // Server status for this id; the decisions below map it to accept or refuse.
        int status = b_2.kk().f().vf(pluginId);

        // When b_2.kk().l() is true, the server status alone decides and the load type is ignored.
        if (b_2.kk().l()) {
            return this.vf(status);
        }

        // -1 或未知的加载方式时使用服务端下发的状态
        if (installType != -1) {
            // Types 1 to 3 are kept, and 4 and 5 are refused. Any other type takes the server
            // status, with 3 turned into 1. For example, type -2 with status 3 becomes 1, which
            // passes only when g.qv is true.
            switch (installType) {
                case 1:
                case 2:
                case 3:
                    break;
                case 4:
                case 5:
                    return false;
                default:
                    installType = status == 3 ? 1 : status;
                    break;
            }
        } else {
            // With -1 the status is used unchanged, so status 3 is refused here, unlike in the
            // default branch above.
            installType = status;
        }

        return vf(installType);
    }

    /**
     * Status 1 also requires g.qv(context); statuses 3, 4 and 5 refuse; any other value, including
     * 0 and 2, accepts.
     */
    private boolean vf(int status) {
        switch (status) {
            case 1:
                if (!g.qv(if__2.getContext())) {
                    return false;
                }
                break;
            case 3:
            case 4:
            case 5:
                return false;
        }
        return true;
    }

    /**
     * Returns false only for codes 21 and 18.
     */
    private boolean s(vf pluginInfo, int resultCode) {
        vf(pluginInfo);

        return resultCode != 21 && resultCode != 18;
    }

    /**
     * 获取文件锁，避免同时下载插件
     */
    private boolean vf(Context context) {
        // tryLock does not block. It yields null when another process holds the lock, and it
        // throws OverlappingFileLockException when this JVM already holds it; that exception lands
        // in the catch and gives false.
        try {
            File tempDir = qv(context);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            File lockFile = new File(tempDir, TextDecoder.decode(new byte[]{}, 130));
            if (!lockFile.exists()) {
                lockFile.createNewFile();
            }
            // Rechecked after createNewFile, since creation can fail without throwing.
            if (!lockFile.exists()) {
                n.s(StringDecoder.decode(new byte[]{}, 201),
                        TextDecoder.decode(new byte[]{}, 47));
                return false;
            }
            this.qv_3 = new FileOutputStream(lockFile);
            FileLock lock = qv_3.getChannel().tryLock();
            if (lock != null && lock.isValid()) {
                return true;
            } else {
                n.s(TextDecoder.decode(new byte[]{}, 15),
                        TextDecoder.decode(new byte[]{}, 36));

                qv_3.close();
                return false;
            }
        } catch (Throwable e) {
            if (qv_3 != null) {
                try {
                    qv_3.close();
                } catch (IOException ioException) {
                    // ignore
                }
            }
            n.s(TextDecoder.decode(new byte[]{}, 40),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 243)).append(e).toString());
            return false;
        }
    }

    /**
     * 当前已安装的插件版本
     */
    private static int qv(vf plugin) {
        // Installed version: the constant 7010 for the special id; otherwise the version parsed
        // from the id's entry in b_2.kk().k(), or 0 when there is no entry. A fresh download
        // compares s against it to set uv.
        int status = 0;
        if (vf(plugin)) {
            status = 7010;
        } else if (b_2.kk().k().has(plugin.vf)) {
            JSONObject config = b_2.kk().k().optJSONObject(plugin.vf);
            if (config != null) {
                status = s(config.optString(StringDecoder.decode(new byte[]{}, 124)));
            }
        }
        return status;
    }

    /**
     * True when the offered version equals the configured one (7010 for the special id), which
     * makes the download step return 18 without downloading.
     */
    private static boolean m(vf plugin) {
        if (vf(plugin)) {
            return 7010 == plugin.s;
        } else {
            JSONObject config = b_2.kk().k().optJSONObject(plugin.vf);
            int versionCode = 0;
            if (config != null) {
                versionCode = s(config.optString(StringDecoder.decode(new byte[]{}, 236)));
            }
            return versionCode == plugin.s;
        }
    }

    /**
     * Inclusive range check. For example, with ei 3, v 5 and a configured "4", it returns true.
     * Without a config entry the version is 0, so it passes only when ei is 0 or below.
     */
    private static boolean s(vf plugin) {
        int version = 0;
        if (vf(plugin)) {
            version = mp_2.s;
        } else if (b_2.kk().k().has(plugin.vf)) {
            JSONObject config = b_2.kk().k().optJSONObject(plugin.vf);
            if (config != null) {
                version = s(config.optString(StringDecoder.decode(new byte[]{}, 52)));
            }
        }
        return version >= plugin.ei && version <= plugin.v;
    }

    private static boolean vf(vf plugin) {
        return TextDecoder.decode(new byte[]{}, 191).equals(plugin.vf);
    }

    /**
     * Looks for a file named from the version beside the parent of the file from plugin.s_2.vf; a
     * match makes the download step return 21. A null file gives false.
     */
    private static boolean s(int version) {
        File oldFile = com.bytedance.sdk.openadsdk.api.plugin.s_2.vf(if__2.getContext());
        if (oldFile == null) {
            return false;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(oldFile.getParent());
        if (AppUtils.fileExists(AppUtils.buildDecodedPath(new byte[]{}, 84, sb, version))) {
            return true;
        }
        return false;
    }

    // helper

    public static String s() {
        // Appends a suffix chosen by ABI to a fixed prefix; an ABI matching none of the three
        // values adds no suffix.
        String abi = com.bytedance.sdk.openadsdk.core.f.s.s.vf();

        String suffix = TextDecoder.decode(new byte[]{}, 170).equals(abi) ?
                TextDecoder.decode(new byte[]{}, 186) : StringDecoder.decode(new byte[]{}, 13).equals(abi) ?
                TextDecoder.decode(new byte[]{}, 218) : TextDecoder.decode(new byte[]{}, 207).equals(abi) ?
                TextDecoder.decode(new byte[]{}, 208) : "";

        return new StringBuilder().append(TextDecoder.decode(new byte[]{}, 200)).append(suffix).toString();
    }

    /**
     * Three alias ids collapse to one id; any other value, including null, is returned unchanged.
     */
    public static String vf(String pluginId) {
        if (StringDecoder.decode(new byte[]{}, 14).equals(pluginId) ||
                TextDecoder.decode(new byte[]{}, 83).equals(pluginId) ||
                TextDecoder.decode(new byte[]{}, 227).equals(pluginId)) {
            return StringDecoder.decode(new byte[]{}, 67);
        }

        return pluginId;
    }

    /**
     * 检查并下载插件，返回结果码
     */
    private static int vf(Context context, File tempDownloadDir, vf plugin) throws s_2 {
        try {
            if (plugin == null || TextUtils.isEmpty(plugin.qv)) {
                return 2;
            }

            if (TextUtils.isEmpty(plugin.vf)) {
                return 12;
            }

            // 未在配置中的插件不下载
            if (!vf(plugin) && !b_2.kk().k().has(plugin.vf)) {
                return 17;
            }

            if (m(plugin)) {
                return 18;
            }

            if (s(plugin.s)) {
                return 21;
            }

            if (!s(plugin)) {
                return 19;
            }

            File dataDir = x(context);
            if (!dataDir.exists()) {
                dataDir.mkdirs();
            }

            if (vf(plugin)) {
                // When mp_2.s is at least the offered version, nothing is downloaded: the range
                // collapses to mp_2.s, an info file is written and 10 is returned whatever the
                // write result. For example, mp_2.s 7100 with s 7050 gives 10, and s 7200
                // continues below.
                if (mp_2.s >= plugin.s) {
                    String pluginName = com.bytedance.sdk.component.utils.cy.s(plugin.vf);
                    StringBuilder baseNameSb = new StringBuilder();
                    baseNameSb.append(TextDecoder.decode(new byte[]{}, 201)).append(pluginName).append(StringDecoder.decode(new byte[]{}, 191)).
                            append(mp_2.s).append(TextDecoder.decode(new byte[]{}, 107)).append(mp_2.s);
                    String baseName = baseNameSb.toString();
                    plugin.ei = mp_2.s;
                    plugin.v = mp_2.s;
                    plugin.uv = true;

                    File tmpInfoFile = new File(dataDir,
                            new StringBuilder().append(baseName)
                                    .append(TextDecoder.decode(new byte[]{}, 22)).toString());
                    vf(tmpInfoFile, plugin);

                    return 10;
                }
            }

            if (TextUtils.isEmpty(plugin.cy) && !plugin.vf()) {
                return 1;
            }

            String pluginName = com.bytedance.sdk.component.utils.cy.s(plugin.vf);
            StringBuilder fileName = new StringBuilder();

            // The file name is an optional prefix derived from cy, then the plugin name, ei and v,
            // so a changed range or cy yields a new name and a new download.
            String signature = com.bytedance.sdk.component.utils.cy.s(plugin.cy);
            if (!TextUtils.isEmpty(signature)) {
                fileName.append(signature).append(StringDecoder.decode(new byte[]{}, 198));
            }

            fileName.append(pluginName).append(StringDecoder.decode(new byte[]{}, 175))
                    .append(plugin.ei).append(StringDecoder.decode(new byte[]{}, 87)).append(plugin.v);
            String baseName = fileName.toString();

            File dir = cy(context);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileSuffix = plugin.vf()
                    ? TextDecoder.decode(new byte[]{88, 106, 112, 100, 75, 65, 53, 75, 77, 101, 111, 61, 10}, 46)
                    : TextDecoder.decode(new byte[]{}, 134);
            File file = new File(dir, baseName + fileSuffix);
            // A file already in the cache fills x and fc and returns 16 without downloading; uv is
            // left as it was.
            if (file.exists()) {
                plugin.x = com.bytedance.sdk.component.utils.cy.vf(file);
                plugin.fc = file.getAbsolutePath();
                return 16;
            } else {
                // A name already confirmed through the callback returns 21 instead of downloading
                // again.
                if (file.getName().equals(uv_3.get(plugin.vf))) {
                    return 21;
                }

                // 上报开始下载
                int pluginType = 0;
                if (vf(plugin)) {
                    pluginType = 7010;
                }
                // Reports the start of the download with code 7 and zero duration.
                com.bytedance.sdk.openadsdk.core.tt.g.vf().vf(plugin.vf,
                        pluginType, plugin.s,
                        plugin.qv, 7, "", 0L);

                File tmpFile = new File(tempDownloadDir, baseName);
                // The downloader writes to the temp directory under baseName, which is the path
                // tmpFile names.
                com.bytedance.sdk.component.v.s.s dc = com.bytedance.sdk.openadsdk.core.if_.cy.vf().s().qv();
                dc.vf(plugin.qv);
                dc.vf(tempDownloadDir.getAbsolutePath(), baseName);

                // ei is stamped before the call and v only after success, so after a failure v
                // keeps its earlier value.
                ei = System.currentTimeMillis();

                com.bytedance.sdk.component.v.s_2 result = dc.vf();
                // A null result or a false ei() throws code 9, with a message built from the
                // result or a fixed text.
                if (result == null || !result.ei()) {
                    throw new s_2(9, result != null ?
                            (new StringBuilder()).append(result.vf()).append(StringDecoder.decode(new byte[]{}, 74)).append(result.s()).toString()
                            : StringDecoder.decode(new byte[]{}, 60));
                }
                v = System.currentTimeMillis();

                if (!tmpFile.exists()) {
                    return 13;
                }

                // Older files whose names contain the plugin name are deleted before the rename;
                // the new file also contains that name and would be removed if this ran
                // afterwards.
                vf(dir, pluginName);
                vf(dataDir, pluginName);
                if (tmpFile.renameTo(file)) {
                    File tmpInfoFile = new File(dataDir, tmpFile.getName() + StringDecoder.decode(new byte[]{}, 177));
                    plugin.x = com.bytedance.sdk.component.utils.cy.vf(file);
                    plugin.fc = file.getAbsolutePath();
                    plugin.uv = plugin.s < qv(plugin);
                    // Code 6 when the info file is written, 15 when the write fails; the cached
                    // file stays in place either way.
                    return vf(tmpInfoFile, plugin) ? 6 : 15;
                } else {
                    return 5;
                }
            }

        } catch (Exception e) {
            n.s(StringDecoder.decode(new byte[]{}, 197), new StringBuilder(
                    StringDecoder.decode(new byte[]{}, 106)).append(e).toString());
            // An s_2 is rethrown unchanged, and any other exception becomes code 14 with its
            // message.
            if (e instanceof s_2) {
                throw e;
            }
            throw new s_2(14, e.getMessage());
        }
    }

    /**
     * Returns false when an IOException occurs while opening or writing the file.
     */
    private static boolean vf(File file, vf plugin) {
        try {
            FileWriter fw = new FileWriter(file);
            fw.write(plugin.toString());
            fw.close();
            return true;
        } catch (IOException e) {
            n.s(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 157));
        }
        return false;
    }

    /**
     * Removes a fixed substring and parses what remains; null or unparseable text gives 0. For
     * example, "12" with no such substring gives 12, and "abc" gives 0.
     */
    private static int s(String versionStr) {
        if (versionStr != null) {
            try {
                int versionCode = Integer.parseInt(versionStr.replace(TextDecoder.decode(new byte[]{}, 128), ""));
                return versionCode;
            } catch (Exception e) {
                // ignore
            }
        }

        return 0;
    }

    private static void vf(File dir, final String key) {
        // listFiles is used only for the filter's side effect: each name containing the key is
        // deleted, and the filter returns false, so the returned array is empty and dropped. The
        // match is by substring, so a key contained in another plugin's name also deletes that
        // plugin's files.
        dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {

                if (name != null && name.contains(key)) {
                    new File(dir, name).delete();
                    n.s(TextDecoder.decode(new byte[]{}, 56),
                            TextDecoder.decode(new byte[]{}, 241).concat(name));
                }
                return false;
            }
        });
    }

    private void s(Context context) {
        // Closing the stream releases the file lock taken by vf(Context).
        if (qv_3 != null) {
            try {
                qv_3.close();
            } catch (Exception e) {
                n.vf(e);
            }
        }

        File tempDir = qv(context);
        if (tempDir.exists()) {

            File[] files = tempDir.listFiles();
            for (File f : files) {
                try {
                    // Every entry in the temp directory is deleted except the one whose name
                    // equals a fixed decoded string; a failure on one entry does not stop the
                    // loop.
                    if (!TextDecoder.decode(new byte[]{}, 65).equals(f.getName())) {
                        f.delete();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }

    }

    /**
     * Returns the single shared instance.
     */
    public static s vf() {
        return cy_3;
    }
}
