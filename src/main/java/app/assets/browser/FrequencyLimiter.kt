/*
 * Decides whether something may be shown based on how recently the app last synced, and caches
 * that yes/no answer for three hours; it also offers a percentage roll. canShowToday reads the
 * sync time and passes it to elapsedDays, which delegates to calendarDaysBetween. The result is
 * stored in the shared expiring cache, so later calls skip the blocking read.
 */
package app.assets.browser

import app.cache.AppInitializer
import app.network.cache.ExpiringValue
import app.network.log.AppLog

import com.util.strings.codec.ByteStringDecoder

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * 频率限制工具类
 * 用于按日期间隔和概率判断是否满足触发条件
 */
object FrequencyLimiter {

    private val dailyCache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3))

    /**
     * 判断今天是否满足条件（基于缓存判断）。
     *
     * 逻辑：
     * 1. 若缓存中无记录，则查询上一次同步时间；
     *    - 距离当前时间不足 1 天时返回 true，否则返回 false，并写入缓存（3 小时有效）；
     * 2. 若已有缓存，则直接返回缓存结果。
     */
    fun canShowToday(): Boolean = dailyCache.value ?: run {
        // Blocks the caller until the sync time is available, and is reached only on a cache miss.
        val recentlySynced = AppInitializer.lastSyncTime.blockingGet()
        // Example: a sync yesterday gives 1, so false; a sync earlier today gives 0, so true.
        val isWithinOneDay = elapsedDays(recentlySynced, System.currentTimeMillis()) < 1
        dailyCache.value = isWithinOneDay
        isWithinOneDay
    }

    /**
     * 计算上次同步时间到当前时间的间隔天数；
     * 同步时间小于 1000 或不早于当前时间时返回 0。
     */
    fun elapsedDays(syncLastAt: Long, nowMillis: Long): Int {
        // Values under 1000 count as never synced and give 0, which canShowToday turns into true.
        if (syncLastAt < 1000) return 0

        return if (nowMillis > syncLastAt) {
            calendarDaysBetween(syncLastAt, nowMillis).also {
                AppLog.printDebug(ByteStringDecoder.decode(byteArrayOf(), 248) + it)
            }.coerceAtLeast(0)
        } else {
            0
        }
    }

    /**
     * 判断当前随机触发是否命中概率。
     *
     * @param triggerPercent 触发概率（0~100）
     * @return true 表示随机命中
     */
    fun isWithinPercent(triggerPercent: Int): Boolean {
        // rand runs from 0 to 99, so 0 never hits, 100 or more always hits, and 30 hits about 30%
        // of the time.
        val rand = (Math.random() * 100).toInt()
        return rand < triggerPercent
    }

    /**
     * 计算两个时间戳之间的自然天数差（按自然日期计算，不考虑具体时分秒）。
     * 跨年时固定返回 365 天。
     */
    fun calendarDaysBetween(timestamp1: Long, timestamp2: Long): Int {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        calendar1.timeInMillis = timestamp1
        calendar2.timeInMillis = timestamp2

        val day1 = calendar1.get(Calendar.DAY_OF_YEAR)
        val day2 = calendar2.get(Calendar.DAY_OF_YEAR)
        val year1 = calendar1.get(Calendar.YEAR)
        val year2 = calendar2.get(Calendar.YEAR)

        // Any change of year, even across a single midnight, counts as 365 days, which makes
        // canShowToday return false.
        return if (year1 != year2) {
            365
        } else if (day1 != day2) {
            abs(day2 - day1)
        } else {
            0
        }
    }
}
