package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.decoder.text.StringDecoder;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferencesUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 配置注册中心（静态工具类）
 * <p>
 * 功能概述：
 * 1. 注册和管理所有配置项（ConfigItem）
 * 2. 支持按 Key 分组的配置项批量保存/加载
 * 3. 应用 JSON 配置到对应的 ConfigItem
 * <p>
 * 线程安全说明：
 * - 使用 ConcurrentHashMap 和 CopyOnWriteArraySet 存储配置项
 * - preferences 的懒加载初始化不保证线程安全
 */
public final class ConfigRegistry {

    /**
     * 按配置标识符（key）分组存储配置项的 Map
     * <p>
     * 结构说明：
     * - Key：配置项的标识符字符串
     * - Value：该 Key 下的所有 ConfigItem 集合（支持同一 Key 下多个配置项）
     * <p>
     * 使用 CopyOnWriteArraySet 保证迭代时不会抛出 ConcurrentModificationException
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();

    /**
     * SharedPreferences 实例（懒加载）
     * 首次访问时通过 getPreferences() 初始化，后续直接复用
     */
    private static SharedPreferences preferences = null;

    /**
     * 获取 SharedPreferences 实例（懒加载）
     *
     * @return SharedPreferences 实例，调用 PreferencesUtils.getSharedPreferences() 初始化
     */
    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PreferencesUtils.getSharedPreferences(StringDecoder.decode(new byte[]{}, 238));
        }
        return preferences;
    }

    /**
     * 注册一个配置项到注册中心
     * <p>
     * 配置项与其 Key 关联，Key 为空时不注册。
     *
     * @param <T>  配置值的类型
     * @param item 要注册的配置项实例（不能为 null）
     */
    public static <T> void registerItem(@NonNull ConfigItem<T> item) {
        String key = item.getKey();

        // Key 为空时不注册
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // 获取该 Key 下已有的配置项集合
        Set<ConfigItem> items = getItemsForKey(key);

        // 如果该 Key 下没有配置项，创建新集合
        if (items == null) {
            items = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, items);
        }

        items.add(item);
    }

    /**
     * 将所有配置项的当前值写入 SharedPreferences
     * <p>
     * 执行说明：
     * 1. 遍历所有已注册的配置项
     * 2. 每个配置项自行将自己的值写入 SharedPreferences 的 Editor
     * 3. 调用 editor.commit() 同步提交
     * <p>
     * 异常会上报，不向外抛出。
     *
     * @param context Android 上下文
     */
    @WorkerThread
    public static synchronized void saveAll(Context context) {
        try {
            SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                writeAll(editor);        // 将所有配置项的值写入 Editor
                editor.commit();         // 同步提交到磁盘
            }
        } catch (Throwable tr) {
            ServiceProvider.reportSdkCaughtException(tr);
        }
    }

    /**
     * 从 SharedPreferences 加载所有配置项的值
     * <p>
     * 遍历所有已注册的配置项，让它们各自从 SharedPreferences 中读取自己的值。
     *
     * @param context Android 上下文
     */
    @WorkerThread
    public static synchronized void loadAll(Context context) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            readAll(preferences);
        }
    }

    /**
     * 获取指定 Key 下的所有配置项集合（私有辅助方法）
     *
     * @param key 配置标识符
     * @return 该 Key 下的配置项集合；若 Key 为空或无配置项则返回 null
     */
    @Nullable
    private static Set<ConfigItem> getItemsForKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            return itemsByKey.get(key);
        }
        return null;
    }

    /**
     * 将 JSON 配置应用到对应的配置项
     * <p>
     * 执行流程：
     * 1. 遍历注册中心中所有的 Key
     * 2. 对每个 Key，检查 JSON 中是否有该 Key 的配置
     * 3. 若有，则调用该 Key 下所有 ConfigItem 的 parseJson 方法更新值
     *
     * @param json 配置 JSON 对象
     */
    public static void applyJson(JSONObject json) {
        // 防止 JSON 为 null 导致的 NPE
        if (json == null) {
            return;
        }

        // 遍历所有已注册的配置项 Key
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);

            // 跳过无效的 Key（无配置项或空集合）
            if (items == null || items.isEmpty()) {
                continue;
            }

            // 若 JSON 中有该 Key 的配置，应用到该 Key 下的所有配置项
            if (json.has(key)) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        item.parseJson(json);  // 调用 ConfigItem 的 parseJson 方法更新值
                    }
                }
            }
        }
    }

    /**
     * 将所有 ConfigItem 的当前值写入 SharedPreferences.Editor（私有辅助方法）
     * <p>
     * 执行流程：
     * 1. 遍历所有已注册的配置项
     * 2. 对每个配置项调用 saveTo 方法，将值写入 Editor
     *
     * @param editor SharedPreferences.Editor（用于批量写入）
     */
    private static void writeAll(SharedPreferences.Editor editor) {
        // 防止 Editor 为 null 导致的 NPE
        if (editor != null) {
            for (String key : itemsByKey.keySet()) {
                Set<ConfigItem> items = itemsByKey.get(key);

                // 跳过空集合
                if (items == null || items.isEmpty()) {
                    continue;
                }

                // 对该 Key 下的所有配置项，调用 saveTo 方法写入值
                for (ConfigItem item : items) {
                    if (item != null) {
                        item.saveTo(editor);
                    }
                }
            }
        }
    }

    /**
     * 从 SharedPreferences 读取所有 ConfigItem 的值（私有辅助方法）
     * <p>
     * 执行流程：
     * 1. 遍历所有已注册的配置项
     * 2. 对每个配置项调用 loadFrom 方法，从 SharedPreferences 读取值
     * <p>
     * 异常处理：
     * - 若任何一个配置项读取失败，不影响其他项的读取
     *
     * @param preferences SharedPreferences（用于读取已保存的配置）
     */
    private static void readAll(SharedPreferences preferences) {
        // 防止 SharedPreferences 为 null 导致的 NPE
        if (preferences != null) {
            for (String key : itemsByKey.keySet()) {
                Set<ConfigItem> items = itemsByKey.get(key);

                // 跳过空集合
                if (items == null || items.isEmpty()) {
                    continue;
                }

                // 对该 Key 下的所有配置项，调用 loadFrom 方法读取值
                for (ConfigItem item : items) {
                    if (item == null) {
                        continue;
                    }
                    try {
                        item.loadFrom(preferences);  // 从 SharedPreferences 读取该配置项的值
                    } catch (Exception e) {
                        Logger2.printStackTraceOnly(e);  // 记录异常但不中断其他项的读取
                    }
                }
            }
        }
    }

    /**
     * 从 SharedPreferences 加载单个配置项的值
     * <p>
     * 读取失败时仅打印异常堆栈。
     *
     * @param context Android 上下文
     * @param item    要加载的配置项实例
     */
    public static void loadItem(Context context, ConfigItem<?> item) {
        if (item != null) {
            SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                try {
                    item.loadFrom(preferences);  // 加载单个配置项的值
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
        }
    }
}
