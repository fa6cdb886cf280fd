/*
 * Reads launch extras from an Intent to set ModuleLoader's debug and started flags, hands a module
 * name to the router's module service, and passes the intent and the four caller strings to
 * IntentTracker. Flags are set first, common parameters are registered only when one extra is null
 * or empty, and the launch is tracked on every call.
 */
package app.intent.handler

import android.content.Intent
import app.codec.StringDecoder
import app.databinding6.ModuleLoader
import app.router.bridge.RouterServices
import app.router.provider.ModuleService
import app.tracking.intent.IntentTracker
import app.usage.DailyUsageTracker
import com.strings.codec.core.StringDecryptor

/**
 * 处理意图中的额外参数，包括初始化状态设置和参数注册
 * Handles extra parameters from the intent, including initialization state setting and parameter registration
 */
object IntentExtrasHandler {
    fun handleIntent(intent: Intent, sClass: String, newsUrl: String, win: String, targetUrl: String) {
        // 从意图中获取模块名称和启动参数
        val moduleName = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 249))
        val name = intent.getStringExtra(StringDecryptor.decode(byteArrayOf(), 19))

        // 设置初始化状态
        ModuleLoader.instance.debug =
            moduleName == StringDecryptor.decode(byteArrayOf(), 132)
        // A start needs either extra to be non-empty; otherwise started is reset to false and no
        // usage is recorded.
        if (!moduleName.isNullOrEmpty() || !name.isNullOrEmpty()) {
            val moduleService: ModuleService? =
                RouterServices.getModuleService()
            // moduleName can be null when only name was given, so an empty string is passed; a
            // null service skips the call.
            moduleService?.setModuleName(moduleName.orEmpty())
            ModuleLoader.instance.started = true

            // 记录每日使用情况
            DailyUsageTracker.recordUsage()
        } else {
            ModuleLoader.instance.started = false
        }

        // 检查并注册意图参数
        val param = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 177))
        if (param.isNullOrEmpty()) {
            IntentTracker.registerCommonParameters(intent)
        }

        // 记录意图启动
        IntentTracker.trackIntentLaunch(
            intent, sClass, win, newsUrl, targetUrl
        )
    }
}
