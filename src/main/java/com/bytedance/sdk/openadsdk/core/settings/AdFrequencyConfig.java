/*
 * Holds ad frequency settings at two levels: per-placement values (source id, priority, counts,
 * wait time, placement key) read once from JSON into final instance fields, and process-wide
 * static switches, limits, timeouts and four lists of inclusive integer ranges. updateFromJson and
 * loadFromStorage fill the statics, saveToStorage writes them back, and toJson writes one
 * instance's values. The check methods reach a placement's instance through
 * AdModel.getAdFrequencyConfig and combine it with the static switches. Until one of the two
 * loaders has run, every static int is 0 and every range list is empty, so the enabled checks
 * return false and range checks match nothing.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdFrequencyConfig类用于管理广告的频率控制配置，包括范围列表、次数限制等
 */
public class AdFrequencyConfig {
    // 全局开关：是否启用激励视频广告
    private static int rewardEnabled;
    // 全局开关：是否启用插屏广告
    private static int interstitialEnabled;
    // 全局开关：是否启用横幅广告
    private static int bannerEnabled;
    // 全局开关：是否启用开屏广告
    private static int splashEnabled;
    // 广告源ID
    private final int sourceId;
    // 广告优先级
    private final int priority;
    // 广告加载次数
    private final int loadCount;
    // 最大展示次数限制
    private static int maxCount;
    // 最小展示次数限制
    private static int minCount;
    // 每日总限额
    private static int limitPerDay;
    // 主限制次数
    private static int primaryLimit;
    // 次限制次数
    private static int secondaryLimit;
    // 主最大展示次数
    private static int primaryMaxCount;
    // 次最大展示次数
    private static int secondaryMaxCount;
    // 默认范围列表，每项为[开始, 结束]
    private static final ArrayList<int[]> defaultTimeRanges = new ArrayList<>();
    // 次要范围列表
    private static final ArrayList<int[]> secondaryTimeRanges = new ArrayList<>();
    // 屏蔽范围列表
    private static final ArrayList<int[]> blockedTimeRanges = new ArrayList<>();
    // 保留范围列表
    private static final ArrayList<int[]> reservedTimeRanges = new ArrayList<>();
    // 重试次数
    private static int retryTimes;
    // 展示间隔时间（毫秒）
    private static int intervalMillis;
    // 请求超时时间（毫秒）
    private static int timeoutMillis;
    // 该广告的抓取次数
    private final int fetchCount;
    // 该广告的等待时间
    private final int waitSeconds;
    // 广告位key
    private final String placementKey;

    /**
     * 构造函数，从JSON对象初始化广告配置
     * @param jsonObject 包含广告配置信息的JSON对象
     */
    public AdFrequencyConfig(JSONObject jsonObject) {
        // optInt falls back when the key is missing or not numeric, so sourceId becomes -1 and the
        // other counts become 0; the -1 keeps every "source id > 0" check false for a placement
        // that has no id.
        sourceId = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 86), -1);
        priority = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 42), 0);
        loadCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 233), 0);
        fetchCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 154), 0);
        waitSeconds = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 28), 0);
        // optString returns the decoded fallback only when the key is absent; the fields are
        // final, so a config never changes after construction.
        placementKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, 59), TextDecoder.decode(new byte[]{}, 125));
    }

    /**
     * 获取展示间隔（秒）
     * @return 展示间隔时间（秒）
     */
    public static int getIntervalSeconds() {
        // Integer division truncates toward zero: 1500 ms gives 1, and any value from 0 to 999
        // gives 0.
        return intervalMillis / 1000;
    }

    /**
     * 获取最大展示次数限制
     * @return 最大展示次数
     */
    public static int getMaxCount() {
        // This and the other static getters return 0 until updateFromJson or loadFromStorage
        // assigns a value; their defaults (3, 2, 5, 5000 and so on) apply only once a loader runs.
        return maxCount;
    }

    /**
     * 获取每日限额
     * @return 每日限额
     */
    public static int getLimitPerDay() {
        return limitPerDay;
    }

    /**
     * 判断是否启用横幅广告
     * @return 是否启用横幅广告
     */
    public static boolean isBannerEnabled() {
        // Only exactly 1 counts as enabled; updateFromJson forces out-of-range values to 1, but
        // loadFromStorage keeps whatever integer was stored.
        return bannerEnabled == 1;
    }

    /**
     * 判断是否启用开屏广告
     * @return 是否启用开屏广告
     */
    public static boolean isSplashEnabled() {
        return splashEnabled == 1;
    }

    /**
     * 判断是否启用插屏广告
     * @return 是否启用插屏广告
     */
    public static boolean isInterstitialEnabled() {
        return interstitialEnabled == 1;
    }

    /**
     * 获取重试次数
     * @return 重试次数
     */
    public static int getRetryTimes() {
        return retryTimes;
    }

    /**
     * 获取请求超时时间
     * @return 超时时间（毫秒）
     */
    public static int getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * 从JSON对象更新全局广告配置
     * @param jsonObject 包含全局广告配置信息的JSON对象
     */
    public static void updateFromJson(JSONObject jsonObject) {
        // When the nested object is missing, the method returns without touching any static, so
        // previous settings stay in force.
        JSONObject configObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 157));
        if (configObject != null) {
            // Fields are assigned in sequence, so an exception partway through leaves the earlier
            // fields updated and the later ones at their old values, and the exception is
            // swallowed.
            try {
                // 解析激励视频广告开关
                rewardEnabled = configObject.optInt(StringDecoder.decode(new byte[]{}, 145), 1);
                // Any value other than 0 or 1 becomes 1, so a malformed switch turns the ad type
                // on; only an explicit 0 turns it off. For example, 2 or -1 both become 1.
                if (rewardEnabled < 0 || rewardEnabled > 1) {
                    rewardEnabled = 1;
                }
                // 解析插屏广告开关
                interstitialEnabled = configObject.optInt(StringDecoder.decode(new byte[]{}, 217), 1);
                // Same coercion as the reward switch: only 0 or 1 are kept.
                if (interstitialEnabled < 0 || interstitialEnabled > 1) {
                    interstitialEnabled = 1;
                }
                // 解析最大展示次数
                maxCount = configObject.optInt(StringDecoder.decode(new byte[]{}, 135), 3);
                // 解析最小展示次数
                minCount = configObject.optInt(TextDecoder.decode(new byte[]{}, 69), 2);
                // 解析每日限额
                limitPerDay = configObject.optInt(TextDecoder.decode(new byte[]{}, 234), 5);
                // 解析主限制次数
                primaryLimit = configObject.optInt(TextDecoder.decode(new byte[]{}, 70), 0);
                // 解析次限制次数
                secondaryLimit = configObject.optInt(StringDecoder.decode(new byte[]{}, 135), 3);
                // 解析主最大展示次数
                primaryMaxCount = configObject.optInt(TextDecoder.decode(new byte[]{}, 32), 3);
                // 解析次最大展示次数
                secondaryMaxCount = configObject.optInt(TextDecoder.decode(new byte[]{}, 122), 3);
                // 解析横幅广告开关
                bannerEnabled = configObject.optInt(TextDecoder.decode(new byte[]{}, 3), 1);
                // Same 0-or-1 coercion for the banner switch.
                if (bannerEnabled < 0 || bannerEnabled > 1) {
                    bannerEnabled = 1;
                }
                // 解析重试次数
                retryTimes = configObject.optInt(TextDecoder.decode(new byte[]{}, 221), 3);
                // 解析开屏广告开关
                splashEnabled = configObject.optInt(StringDecoder.decode(new byte[]{}, 135), 1);
                // Same 0-or-1 coercion for the splash switch.
                if (splashEnabled < 0 || splashEnabled > 1) {
                    splashEnabled = 1;
                }
                // 解析请求超时时间
                timeoutMillis = configObject.optInt(StringDecoder.decode(new byte[]{}, 11), 5000);
                // 解析展示间隔时间
                intervalMillis = configObject.optInt(StringDecoder.decode(new byte[]{}, 253), 0);
                // The list is replaced only when the config supplies a non-empty array; it is
                // cleared first, so older entries are dropped and the new entries keep the array's
                // order.
                JSONArray defaultRangesArray = configObject.optJSONArray(TextDecoder.decode(new byte[]{}, 206));
                if (defaultRangesArray != null && defaultRangesArray.length() > 0) {
                    defaultTimeRanges.clear();
                    for (int i = 0; i < defaultRangesArray.length(); i++) {
                        JSONArray timeRange = defaultRangesArray.optJSONArray(i);
                        // Entries that are not two-element arrays are skipped; if all are skipped,
                        // the list ends up empty after the clear, and checks against it return
                        // false for every value.
                        if (timeRange != null && timeRange.length() == 2) {
                            // optInt turns a non-numeric element into 0, so ["a", 5] becomes {0,
                            // 5}; no start <= end check is made, and a reversed pair such as {500,
                            // 0} can never match.
                            int[] rangeArray = new int[]{timeRange.optInt(0), timeRange.optInt(1)};
                            defaultTimeRanges.add(rangeArray);
                        }
                    }
                } else {
                    // 默认范围
                    defaultTimeRanges.add(new int[]{0, 500});
                }
                JSONArray secondaryRangesArray = configObject.optJSONArray(TextDecoder.decode(new byte[]{}, 169));
                if (secondaryRangesArray != null && secondaryRangesArray.length() > 0) {
                    secondaryTimeRanges.clear();
                    for (int i = 0; i < secondaryRangesArray.length(); i++) {
                        JSONArray timeRange = secondaryRangesArray.optJSONArray(i);
                        if (timeRange != null && timeRange.length() == 2) {
                            int[] rangeArray = new int[]{timeRange.optInt(0), timeRange.optInt(1)};
                            secondaryTimeRanges.add(rangeArray);
                        }
                    }
                } else {
                    // With the array missing or empty, {0, 500} is appended without clearing, so
                    // any ranges already in the list remain beside it.
                    secondaryTimeRanges.add(new int[]{0, 500});
                }
                // Blocked ranges follow the same replace-or-append rules as the default list.
                JSONArray blockedRangesArray = configObject.optJSONArray(TextDecoder.decode(new byte[]{}, 194));
                if (blockedRangesArray != null && blockedRangesArray.length() > 0) {
                    blockedTimeRanges.clear();
                    for (int i = 0; i < blockedRangesArray.length(); i++) {
                        JSONArray timeRange = blockedRangesArray.optJSONArray(i);
                        if (timeRange != null && timeRange.length() == 2) {
                            int[] rangeArray = new int[]{timeRange.optInt(0), timeRange.optInt(1)};
                            blockedTimeRanges.add(rangeArray);
                        }
                    }
                } else {
                    // 默认范围
                    blockedTimeRanges.add(new int[]{0, 500});
                }
                // Reserved ranges follow the same replace-or-append rules as the default list.
                JSONArray reservedRangesArray = configObject.optJSONArray(StringDecoder.decode(new byte[]{}, 51));
                if (reservedRangesArray != null && reservedRangesArray.length() > 0) {
                    reservedTimeRanges.clear();
                    for (int i = 0; i < reservedRangesArray.length(); i++) {
                        JSONArray timeRange = reservedRangesArray.optJSONArray(i);
                        if (timeRange != null && timeRange.length() == 2) {
                            int[] rangeArray = new int[]{timeRange.optInt(0), timeRange.optInt(1)};
                            reservedTimeRanges.add(rangeArray);
                        }
                    }
                } else {
                    // 默认范围
                    reservedTimeRanges.add(new int[]{0, 500});
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 获取最小展示次数限制
     * @return 最小展示次数
     */
    public static int getMinCount() {
        return minCount;
    }

    /**
     * 获取指定广告的抓取次数
     * @param adModel 广告模型
     * @return 抓取次数
     */
    public static int getFetchCount(AdModel adModel) {
        // A null model or a model without a config gives 0, which makes both isEligible overloads
        // return false.
        AdFrequencyConfig config = findConfig(adModel);
        return config == null ? 0 : config.fetchCount;
    }

    /**
     * 获取指定广告的等待时间
     * @param adModel 广告模型
     * @return 等待时间
     */
    public static int getWaitSeconds(AdModel adModel) {
        AdFrequencyConfig config = findConfig(adModel);
        return config == null ? 0 : config.waitSeconds;
    }

    /**
     * 获取指定广告的源ID
     * @param adModel 广告模型
     * @return 源ID，未找到配置时返回-1
     */
    public static int getSourceId(AdModel adModel) {
        // The -1 fallback keeps every "source id > 0" test false when no config is found.
        AdFrequencyConfig config = findConfig(adModel);
        return config == null ? -1 : config.sourceId;
    }

    /**
     * 根据类型获取最大展示次数
     * @param type 类型标识
     * @return 最大展示次数
     */
    public static int getMaxCountByType(boolean type) {
        // true selects the primary maximum and false the secondary one; isEligible passes its flag
        // straight through to here.
        if (type) {
            return primaryMaxCount;
        } else {
            return secondaryMaxCount;
        }
    }

    /**
     * 查找指定广告模型的配置
     * @param adModel 广告模型
     * @return 广告频率配置对象，未找到时返回null
     */
    private static AdFrequencyConfig findConfig(AdModel adModel) {
        // A null model short-circuits here; a non-null model whose getAdFrequencyConfig returns
        // null is handled by callers in the same way.
        if (adModel == null) {
            return null;
        }
        return adModel.getAdFrequencyConfig();
    }

    /**
     * 获取指定广告模型的广告位key
     * @param adModel 广告模型
     * @return 广告位key，未找到配置时返回默认值
     */
    public static String getPlacementKey(AdModel adModel) {
        AdFrequencyConfig config = findConfig(adModel);
        // Without a config, the decoded constant is returned rather than null.
        return config == null ? StringDecoder.decode(new byte[]{}, 102) : config.placementKey;
    }

    /**
     * 判断是否允许展示激励视频广告
     * @param data 数据对象
     * @param flag 标志位
     * @return 是否允许
     */
    private static boolean isRewardAllowed(AdModel data, boolean flag) {
        // With flag false, the global reward switch is ignored and only the per-placement test
        // decides. The placement needs a priority of exactly 1 and a positive source id: priority
        // 1 with id 7 passes, priority 2 fails, and id -1 fails.
        if (flag && rewardEnabled != 1) {
            return false;
        }
        return getPriority(data) == 1 && getSourceId(data) > 0;
    }

    /**
     * 判断是否允许展示插屏广告
     * @param data 数据对象
     * @param flag 标志位
     * @return 是否允许
     */
    private static boolean isInterstitialAllowed(AdModel data, boolean flag) {
        // Same rule as the reward check, but gated by the interstitial switch when flag is true.
        if (flag && interstitialEnabled != 1) {
            return false;
        }
        return getPriority(data) == 1 && getSourceId(data) > 0;
    }

    /**
     * 检查指定的值是否在范围内
     * @param getVideoDuration 标志位，true表示使用reservedTimeRanges，false表示使用blockedTimeRanges
     * @param value 要检查的值
     * @return 是否在指定范围内
     */
    private static boolean isInTimeRange(boolean getVideoDuration, int value) {
        // Both bounds are inclusive and the first matching range returns: with {0, 500}, both 0
        // and 500 match, while 501 and -1 do not. An empty list gives false.
        if (getVideoDuration) {
            for (int[] range : reservedTimeRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        } else {
            for (int[] range : blockedTimeRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将广告配置保存到存储中
     * @param storage 存储对象
     */
    public static void saveToStorage(PreferenceStore storage) {
        // Each static int goes under its own key, and each range list is written as a string set
        // of "start<separator>end" entries. An exception stops the remaining writes silently.
        try {
            storage.putInt(StringDecoder.decode(new byte[]{}, 119), rewardEnabled);
            storage.putInt(TextDecoder.decode(new byte[]{}, 129), interstitialEnabled);
            storage.putInt(TextDecoder.decode(new byte[]{}, 33), maxCount);
            storage.putInt(TextDecoder.decode(new byte[]{}, 50), minCount);
            storage.putInt(TextDecoder.decode(new byte[]{}, 24), limitPerDay);
            storage.putInt(StringDecoder.decode(new byte[]{}, 206), primaryLimit);
            storage.putInt(StringDecoder.decode(new byte[]{}, 62), secondaryLimit);
            storage.putInt(StringDecoder.decode(new byte[]{}, 18), primaryMaxCount);
            storage.putInt(TextDecoder.decode(new byte[]{}, 148), secondaryMaxCount);
            storage.putInt(TextDecoder.decode(new byte[]{}, 106), bannerEnabled);
            storage.putInt(TextDecoder.decode(new byte[]{}, 108), retryTimes);
            storage.putInt(TextDecoder.decode(new byte[]{}, 224), splashEnabled);
            storage.putInt(TextDecoder.decode(new byte[]{}, 32), timeoutMillis);
            storage.putInt(StringDecoder.decode(new byte[]{}, 138), intervalMillis);
            // Empty lists are skipped, so any set stored earlier under that key is left as it was.
            if (!defaultTimeRanges.isEmpty()) {
                Set<String> timeRangeSet = new HashSet<>();
                for (int[] rangeArray : defaultTimeRanges) {
                    if (rangeArray != null && rangeArray.length == 2) {
                        // The HashSet drops the list's order and merges identical pairs;
                        // loadFromStorage splits on its own decoded separator, so the two
                        // separators must match for a pair to be read back.
                        timeRangeSet.add(rangeArray[0] + TextDecoder.decode(new byte[]{}, 229) + rangeArray[1]);
                    }
                }
                storage.putStringSet(StringDecoder.decode(new byte[]{}, 239), timeRangeSet);
            }
            if (!secondaryTimeRanges.isEmpty()) {
                Set<String> timeRangeSet = new HashSet<>();
                for (int[] rangeArray : secondaryTimeRanges) {
                    if (rangeArray != null && rangeArray.length == 2) {
                        timeRangeSet.add(rangeArray[0] + StringDecoder.decode(new byte[]{}, 106) + rangeArray[1]);
                    }
                }
                storage.putStringSet(TextDecoder.decode(new byte[]{}, 28), timeRangeSet);
            }
            if (!blockedTimeRanges.isEmpty()) {
                Set<String> timeRangeSet = new HashSet<>();
                for (int[] rangeArray : blockedTimeRanges) {
                    if (rangeArray != null && rangeArray.length == 2) {
                        timeRangeSet.add(rangeArray[0] + TextDecoder.decode(new byte[]{}, 247) + rangeArray[1]);
                    }
                }
                storage.putStringSet(TextDecoder.decode(new byte[]{}, 74), timeRangeSet);
            }
            if (!reservedTimeRanges.isEmpty()) {
                Set<String> timeRangeSet = new HashSet<>();
                for (int[] rangeArray : reservedTimeRanges) {
                    if (rangeArray != null && rangeArray.length == 2) {
                        timeRangeSet.add(rangeArray[0] + StringDecoder.decode(new byte[]{}, 45) + rangeArray[1]);
                    }
                }
                storage.putStringSet(TextDecoder.decode(new byte[]{}, 161), timeRangeSet);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 将广告配置写入JSON对象
     * @param jSONObject 目标JSON对象
     */
    public void toJson(JSONObject jSONObject) {
        try {
            // Only the six instance fields are written; on a JSONException, keys already put stay
            // in the target object.
            jSONObject.put(TextDecoder.decode(new byte[]{}, 77), sourceId);
            jSONObject.put(TextDecoder.decode(new byte[]{}, 189), priority);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 45), loadCount);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 71), fetchCount);
            jSONObject.put(TextDecoder.decode(new byte[]{}, 176), waitSeconds);
            jSONObject.put(TextDecoder.decode(new byte[]{}, 72), placementKey);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 获取指定广告模型的加载次数
     * @param adModel 广告模型
     * @return 加载次数
     */
    public static int getLoadCount(AdModel adModel) {
        // A missing config gives 0, so isBannerAllowed fails for that model.
        AdFrequencyConfig config = findConfig(adModel);
        return config == null ? 0 : config.loadCount;
    }

    /**
     * 判断是否允许展示开屏广告
     * @param data 广告模型数据
     * @param flag 标志位
     * @return 是否允许
     */
    public static boolean isSplashAllowed(AdModel data, boolean flag) {
        // The splash check reads the wait value, not the priority: it must be exactly 1 and the
        // source id must be positive. A true flag also requires the global splash switch.
        if (flag && splashEnabled != 1) {
            return false;
        }
        return getWaitSeconds(data) == 1 && getSourceId(data) > 0;
    }

    /**
     * 判断是否允许展示广告
     * @param type 类型
     * @param adModel 广告模型
     * @param z 标志位
     * @return 是否允许展示
     */
    public static boolean isAllowed(boolean type, AdModel adModel, boolean z) {
        // The checks are short-circuited in order: the reward or interstitial check chosen by
        // type, then banner, then splash. The first one that passes returns true, and the same
        // flag gates every global switch.
        return isAllowedByType(type, adModel, z) || isBannerAllowed(adModel, z) || isSplashAllowed(adModel, z);
    }

    /**
     * 判断激励视频广告是否启用
     * @return 是否启用
     */
    public static boolean isRewardEnabled() {
        // Exactly 1 means enabled; before any loader runs, the value is 0 and this returns false.
        return rewardEnabled == 1;
    }

    /**
     * 根据类型获取展示限制
     * @param type 广告类型
     * @return 展示限制值
     */
    public static int getLimitByType(boolean type) {
        // true gives primaryLimit and false gives secondaryLimit.
        if (type) {
            return primaryLimit;
        }
        return secondaryLimit;
    }

    /**
     * 检查指定的值是否在范围内
     * @param type 标志位，true表示使用isInRangeList，false表示使用isInTimeRange
     * @param getVideoDuration 传给所选检查方法的标志位
     * @param value 要检查的值
     * @return 是否在指定范围内
     */
    public static boolean isInRange(boolean type, boolean getVideoDuration, int value) {
        // The two flags pick one of four lists: (true, true) secondary, (true, false) default,
        // (false, true) reserved, (false, false) blocked. Each list is checked with inclusive
        // bounds.
        if (type) {
            return isInRangeList(getVideoDuration, value);
        }
        return isInTimeRange(getVideoDuration, value);
    }

    /**
     * 检查指定的值是否在范围列表中
     * @param getVideoDuration 标志位，true表示使用secondaryTimeRanges，false表示使用defaultTimeRanges
     * @param value 要检查的值
     * @return 是否在指定范围内
     */
    private static boolean isInRangeList(boolean getVideoDuration, int value) {
        // Same inclusive first-match scan as isInTimeRange, over the secondary or default list.
        if (getVideoDuration) {
            for (int[] range : secondaryTimeRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        } else {
            for (int[] range : defaultTimeRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否满足广告展示条件
     * @param secondaryTimeRangesIndex 索引值
     * @param adModel 广告模型
     * @param z 标志位
     * @return 是否满足条件
     */
    public static boolean isEligible(int secondaryTimeRangesIndex, AdModel adModel, boolean z) {
        // getFetchCount is evaluated twice, once for the positivity test and once for the
        // threshold. With a fetch count of 5000, z true and a primary maximum of 3, the threshold
        // is 5000 - 3000 = 2000: an index of 2 gives 2000 >= 2000 and passes, and an index of 1
        // fails.
        return getFetchCount(adModel) > 0 && secondaryTimeRangesIndex * 1000 >= getFetchCount(adModel) - getMaxCountByType(z) * 1000;
    }

    /**
     * 判断是否满足广告展示条件
     * @param index 索引值
     * @param adModel 广告模型
     * @return 是否满足条件
     */
    public static boolean isEligible(int index, AdModel adModel) {
        // The index is scaled by 1000 and compared with the raw fetch count: with a count of 2500,
        // an index of 3 passes (3000) and an index of 2 fails (2000). A count of 0 always fails.
        return getFetchCount(adModel) > 0 && index * 1000 >= getFetchCount(adModel);
    }

    /**
     * 从存储中加载广告配置
     * @param storage 存储对象
     */
    public static void loadFromStorage(PreferenceStore storage) {
        // The int defaults match those used by updateFromJson, but no 0-or-1 coercion is applied
        // to the switches here. Each range list is replaced only when its stored set is non-empty,
        // and otherwise keeps its current contents.
        try {
            rewardEnabled = storage.getInt(StringDecoder.decode(new byte[]{}, 169), 1);
            interstitialEnabled = storage.getInt(TextDecoder.decode(new byte[]{}, 196), 1);
            maxCount = storage.getInt(TextDecoder.decode(new byte[]{}, 156), 3);
            minCount = storage.getInt(TextDecoder.decode(new byte[]{}, 142), 2);
            limitPerDay = storage.getInt(StringDecoder.decode(new byte[]{}, 133), 5);
            primaryLimit = storage.getInt(StringDecoder.decode(new byte[]{}, 124), 0);
            secondaryLimit = storage.getInt(StringDecoder.decode(new byte[]{}, 33), 3);
            primaryMaxCount = storage.getInt(StringDecoder.decode(new byte[]{}, 36), 3);
            secondaryMaxCount = storage.getInt(TextDecoder.decode(new byte[]{}, 159), 3);
            bannerEnabled = storage.getInt(TextDecoder.decode(new byte[]{}, 111), 1);
            retryTimes = storage.getInt(StringDecoder.decode(new byte[]{}, 8), 3);
            splashEnabled = storage.getInt(TextDecoder.decode(new byte[]{}, 242), 1);
            timeoutMillis = storage.getInt(StringDecoder.decode(new byte[]{}, 82), 5000);
            intervalMillis = storage.getInt(StringDecoder.decode(new byte[]{}, 1), 0);
            // A string set has no defined iteration order, so the rebuilt list may not follow the
            // order the ranges had before saving.
            Set<String> timeRangeSet = storage.getStringSet(TextDecoder.decode(new byte[]{}, 182), null);
            if (timeRangeSet != null && !timeRangeSet.isEmpty()) {
                defaultTimeRanges.clear();
                for (String timeRange : timeRangeSet) {
                    // String.split treats the separator as a regular expression; entries that do
                    // not split into exactly two parts are skipped.
                    String[] timeRangeParts = timeRange.split(StringDecoder.decode(new byte[]{}, 148));
                    if (timeRangeParts.length == 2) {
                        // A part that is not an integer makes parseInt throw. The catch then ends
                        // loading, leaving this list partly filled and the later lists untouched.
                        int[] rangeArray = new int[]{Integer.parseInt(timeRangeParts[0]), Integer.parseInt(timeRangeParts[1])};
                        defaultTimeRanges.add(rangeArray);
                    }
                }
            }
            // Secondary ranges are restored by the same split-and-parse steps.
            Set<String> timeRangeSet2 = storage.getStringSet(TextDecoder.decode(new byte[]{}, 93), null);
            if (timeRangeSet2 != null && !timeRangeSet2.isEmpty()) {
                secondaryTimeRanges.clear();
                for (String timeRange : timeRangeSet2) {
                    String[] timeRangeParts = timeRange.split(StringDecoder.decode(new byte[]{}, 129));
                    if (timeRangeParts.length == 2) {
                        int[] rangeArray = new int[]{Integer.parseInt(timeRangeParts[0]), Integer.parseInt(timeRangeParts[1])};
                        secondaryTimeRanges.add(rangeArray);
                    }
                }
            }
            // Blocked ranges are restored by the same split-and-parse steps.
            Set<String> timeRangeSet3 = storage.getStringSet(TextDecoder.decode(new byte[]{}, 186), null);
            if (timeRangeSet3 != null && !timeRangeSet3.isEmpty()) {
                blockedTimeRanges.clear();
                for (String timeRange : timeRangeSet3) {
                    String[] timeRangeParts = timeRange.split(TextDecoder.decode(new byte[]{}, 21));
                    if (timeRangeParts.length == 2) {
                        int[] rangeArray = new int[]{Integer.parseInt(timeRangeParts[0]), Integer.parseInt(timeRangeParts[1])};
                        blockedTimeRanges.add(rangeArray);
                    }
                }
            }
            // Reserved ranges are restored by the same split-and-parse steps.
            Set<String> timeRangeSet4 = storage.getStringSet(TextDecoder.decode(new byte[]{}, 86), null);
            if (timeRangeSet4 != null && !timeRangeSet4.isEmpty()) {
                reservedTimeRanges.clear();
                for (String timeRange : timeRangeSet4) {
                    String[] timeRangeParts = timeRange.split(StringDecoder.decode(new byte[]{}, 205));
                    if (timeRangeParts.length == 2) {
                        int[] rangeArray = new int[]{Integer.parseInt(timeRangeParts[0]), Integer.parseInt(timeRangeParts[1])};
                        reservedTimeRanges.add(rangeArray);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取指定广告模型的优先级
     * @param data 广告模型数据
     * @return 优先级，未找到配置时返回0
     */
    public static int getPriority(AdModel data) {
        // A missing config gives priority 0, which fails the reward and interstitial checks, since
        // they need exactly 1.
        AdFrequencyConfig config = findConfig(data);
        return config == null ? 0 : config.priority;
    }

    /**
     * 根据类型检查是否允许展示广告
     * @param type 类型
     * @param data 数据对象
     * @param flag 标志位
     * @return 是否允许展示
     */
    public static boolean isAllowedByType(boolean type, AdModel data, boolean flag) {
        // true routes to the reward check and false to the interstitial check, each gated by its
        // own switch when flag is true.
        if (type) {
            return isRewardAllowed(data, flag);
        }
        return isInterstitialAllowed(data, flag);
    }

    /**
     * 判断是否允许展示横幅广告
     * @param adModel 广告模型对象
     * @param z 标志位
     * @return 是否允许展示
     */
    public static boolean isBannerAllowed(AdModel adModel, boolean z) {
        // The banner check needs a load count of exactly 1 and a positive source id; a true z also
        // requires the global banner switch.
        if (z && bannerEnabled != 1) {
            return false;
        }
        return getLoadCount(adModel) == 1 && getSourceId(adModel) > 0;
    }
}
