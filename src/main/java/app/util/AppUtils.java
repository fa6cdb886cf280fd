/*
 * Static helpers for feature flags, network checks, sleeping and shutting the app down. Flags come
 * from getConfigInt, which uses the XmlConfig held by AdManager or, when that is null, parses one
 * from a tag in an XML file under the app's files directory. isConfigEnabled turns any value other
 * than 0 into true, and each isFeature...Enabled method looks up one decoded key and logs the
 * result. exitWithCallback runs an optional DoneCallback and then killAllProcesses, which removes
 * tasks, kills the other listed processes and finally its own.
 */
package app.util;

import ads.sdk.bridge.AdManager;
import app.assets.DebugLog;
import app.codec.StringDecoder;
import app.config3.XmlConfig;
import app.text.DecodedAppender;
import app.ui.callback.DoneCallback;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.strings.codec.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AppUtils {
    private static final String logTag = StringDecoder.decode(new byte[]{}, 192);


    /**
     * The callback runs synchronously before shutdown, and because killAllProcesses ends in
     * System.exit, work it schedules for later may never run; a null callback goes straight to the
     * kill.
     */
    public static void exitWithCallback(Activity activity, DoneCallback callback) {
        if (callback != null) {
            callback.onDone();
        }
        killAllProcesses(activity);
    }

    public static boolean isFeatureOneEnabled() {
        boolean enabled = isConfigEnabled(TextDecoder.decode(new byte[]{}, 240));
        DebugLog.logDebugChecked(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 89) + enabled);
        return enabled;
    }

    // 读取 XML 配置文件并获取指定标签的内容
    private static String readXmlValue(String tagName) {
        // 构建文件路径
        StringBuilder pathBuilder = new StringBuilder()
                .append(AdManager.getInstance().getContext().getFilesDir().getAbsolutePath()).append(File.separator);
        // The path is the files directory, a separator, then a decoded name appended to the same
        // builder; this is built outside the try, so an exception from AdManager or its context
        // reaches the caller.
        String filePath = DecodedAppender.appendDecodedAndBuild(new byte[]{}, 75, pathBuilder);
        File file = new File(filePath);

        // 创建 DocumentBuilderFactory 实例
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        // 初始化 Document 对象
        Document doc;

        // 初始化结果变量
        String result = null;

        // Any failure, such as a missing file, a parse error or no matching tag, is swallowed and
        // leaves result null.
        try {
            // 读取 XML 文件并获取指定标签的内容
            InputStream inputStream = new FileInputStream(file);
            // 使用 DocumentBuilder 解析 XML 文件
            doc = dbf.newDocumentBuilder().parse(inputStream);
            // 获取指定标签的元素
            Element rootElement = doc.getDocumentElement();
            NodeList nodeList = rootElement.getElementsByTagName(tagName);
            // Only the first matching element anywhere under the root is used; item(0) gives null
            // when none match, which leaves result null.
            Element element = (Element) nodeList.item(0);

            // 读取标签中的文本内容
            if (element != null) {
                // getTextContent joins the text of the element and all its descendants, so nested
                // markup is flattened into one string.
                result = element.getTextContent();
            }
        } catch (Exception ignored) {
        }

        // 返回读取到的内容
        return result;
    }

    /**
     * Same pattern as isFeatureOneEnabled with its own decoded key; the log line is written on
     * every call.
     */
    public static boolean isFeatureTwoEnabled() {
        boolean enabled = isConfigEnabled(TextDecoder.decode(new byte[]{}, 200));
        DebugLog.logDebugChecked(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 195) + enabled);
        return enabled;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        if (activity == null) {
            return false; // 如果Activity为空，直接返回false
        } else {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(TextDecoder.decode(new byte[]{}, 87));
            // getActiveNetworkInfo returns null when there is no default network, which maps to
            // false; a non-null info still gives false while it is not available.
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable(); // 如果网络信息不为空，返回网络是否可用的状态
            }
            return false; // 否则返回网络不可用
        }
    }
    /**
     * An interrupt ends the wait early; the exception is printed and swallowed, so the method
     * returns normally either way.
     */
    public static void sleepQuietly(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }

    /**
     * Shutdown runs in a fixed order: remove each app task, kill each listed process except this
     * one, finish the activity if needed, kill this process, then System.exit; activity must be
     * non-null because it supplies the service lookup.
     */
    public static void killAllProcesses(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 106));

        // 移除所有任务
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null) {
            for (ActivityManager.AppTask task : tasks) {
                DebugLog.logDebugMessage(TextDecoder.decode(new byte[]{}, 81), TextDecoder.decode(new byte[]{}, 98) + task.getTaskInfo());
                task.finishAndRemoveTask();
            }
        }

        // 获取运行中的进程
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();

        // 遍历进程并杀掉其他进程
        for (ActivityManager.RunningAppProcessInfo process : processInfos) {
            DebugLog.logDebugChecked(TextDecoder.decode(new byte[]{}, 84), TextDecoder.decode(new byte[]{}, 31) + process.processName);
            // The own pid is skipped here so this process lives long enough to finish the activity
            // and kill itself below.
            if (process.pid != android.os.Process.myPid()) {
                DebugLog.logDebugChecked(StringDecoder.decode(new byte[]{}, 63), TextDecoder.decode(new byte[]{}, 70) + process.processName);
                android.os.Process.killProcess(process.pid);
            }
        }

        // 结束 Activity 并杀掉当前进程
        if (!activity.isFinishing()) {
            activity.finish();
        }
        // System.exit is reached only if this kill has not already ended the process.
        android.os.Process.killProcess(android.os.Process.myPid());

        // 退出虚拟机
        System.exit(0);
    }

    public static boolean isFeatureThreeEnabled() {
        boolean enabled = isConfigEnabled(StringDecoder.decode(new byte[]{}, 144));
        DebugLog.logDebugChecked(TextDecoder.decode(new byte[]{}, 133), TextDecoder.decode(new byte[]{}, 121) + enabled);
        return enabled;
    }

    /**
     * Because getConfigInt returns -1 for a missing, empty or non-numeric value, such a key reads
     * as enabled; e.g. "0" gives false, while "2" or "abc" gives true.
     */
    private static boolean isConfigEnabled(String key) {
        return getConfigInt(key) != 0;
    }

    /**
     * Returns the key's integer, or -1 when no config is found or the value is empty or
     * unparseable; e.g. "5" gives 5, "" or "x" gives -1. The file is read only when AdManager
     * holds no config, and then on every such call, since the parsed result is not stored.
     */
    public static int getConfigInt(String key) {
        XmlConfig xmlConfig = AdManager.getInstance().getPrimaryAdData();

        // 如果 XmlConfig 为空，尝试从 XML 文件中获取
        if (xmlConfig == null) {
            // 从 XML 文件中读取配置内容
            String xmlString = readXmlValue(StringDecoder.decode(new byte[]{}, 180));
            // 如果获取到的字符串不为空且长度大于0，则解析成 XmlConfig
            if (xmlString != null && xmlString.length() > 0) {
                xmlConfig = XmlConfig.parse(xmlString);
            }
        }

        // 如果获取到的 XmlConfig 对象不为空，则获取指定键的值
        if (xmlConfig != null) {
            // The "" default makes a missing key and an empty value the same case.
            String configValue = xmlConfig.getValue(key, "");
            // 记录获取到的配置键和值
            String logTagText = TextDecoder.decode(new byte[]{}, 159);
            StringBuilder logBuilder = new StringBuilder();
            // The log text is decoded prefix, key, decoded separator and value, written before the
            // value is checked.
            DecodedAppender.appendDecodedStrVoid(new byte[]{}, 170, logBuilder, key);
            DebugLog.logDebugChecked(logTagText, logBuilder.append(TextDecoder.decode(new byte[]{}, 221)).append(configValue).toString());
            // 如果配置值为空，则返回默认值 -1
            if (TextUtils.isEmpty(configValue)) {
                return -1;
            } else {
                // parseInt throws for text like "1.5" or numbers outside the int range, which also
                // end as -1.
                try {
                    // 尝试将配置值转换为整数并返回
                    return Integer.parseInt(configValue);
                } catch (Exception e) {
                    // 发生异常时返回默认值 -1
                    return -1;
                }
            }
        }

        // 如果 XmlConfig 为空，则返回默认值 -1
        return -1;
    }

    /**
     * Like the other three flag methods, it logs on each call and reads a missing value as enabled
     * through isConfigEnabled.
     */
    public static boolean isFeatureFourEnabled() {
        boolean enabled = isConfigEnabled(TextDecoder.decode(new byte[]{}, 232));
        DebugLog.logDebugChecked(TextDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 56) + enabled);
        return enabled;
    }

}
