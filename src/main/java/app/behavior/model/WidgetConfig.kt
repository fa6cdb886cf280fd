/*
 * Holds a widget and behavior configuration that Gson reads from JSON, using the `ConfigKey` alias
 * of `SerializedName` to map each JSON key onto a Kotlin property. The scalar settings have
 * defaults, while each trigger event (unlock, timer, home, charging changes, widget added or
 * removed, wallpaper events) carries its own nullable `BehaviorConfig`, where null means no config
 * was given for it.
 */
package app.behavior.model

import com.google.gson.annotations.SerializedName as ConfigKey
import app.codec.StringDecoder

/**
 * The `BehaviorConfig`, `LaunchConfig` and `WidgetStyle` parameters have no defaults, so Kotlin
 * callers must pass them explicitly. `materialGroups`, `materialList` and `backupMaterials` carry
 * no `ConfigKey`, so Gson matches them by their property names. The `var` properties can be
 * reassigned after parsing, while the `val` ones cannot.
 */
data class WidgetConfig(

    @ConfigKey("cfg_refresh_cd")
    var refreshCooldown: Long = 36000L,
    @ConfigKey("mid_lottie_time")
    var midLottieTime: Int = 0,
    @ConfigKey("max")
    var max: Int = 10,
    @ConfigKey("tw_cd")
    var twCooldown: Int = 10,
    @ConfigKey("mid_adpos")
    var midAdPos: String="",
    @ConfigKey("wallpaper_widget_config")
    // 壁纸挂件配置
    var wallpaperWidgetConfig: LaunchConfig?,
    @ConfigKey("wallpaperTimer")
    // 壁纸定时
    var wallpaperTimer: app.behavior.model.BehaviorConfig?,
    @ConfigKey("wallpaperShown")
     // 壁纸展示
    var wallpaperShown: app.behavior.model.BehaviorConfig?,
    // 小组件移除
    @ConfigKey("widgetRemoved")
    val widgetRemoved: app.behavior.model.BehaviorConfig?,
    // 充电连接
    @ConfigKey("powerConnected")
    val powerConnected: app.behavior.model.BehaviorConfig?,
    @ConfigKey("widget_laun_app")
    val widgetLaunchApp: WidgetStyle?,
    // 解锁
    @ConfigKey("unlock")
    val unlock: app.behavior.model.BehaviorConfig?,
    @ConfigKey("selfLaunch")
    val selfLaunch: app.behavior.model.BehaviorConfig?,
    // 定时
    @ConfigKey("timer")
    val timer: app.behavior.model.BehaviorConfig?,
    // 回到桌面
    @ConfigKey("home")
    val home: app.behavior.model.BehaviorConfig?,
    @ConfigKey("widgetAdded")
    // 桌面小组件添加
    val widgetAdded: app.behavior.model.BehaviorConfig?,
    // 切断充电
    @ConfigKey("powerDisconnected")
    val powerDisconnected: app.behavior.model.BehaviorConfig?,
    @ConfigKey("background")
    val background: app.behavior.model.BehaviorConfig?,
    @ConfigKey("adTimeout")
    var adTimeout: Int =  3,
    @ConfigKey("mid_type")
    var midType: String = "",
    @ConfigKey("background_time")
    var backgroundTime: Int = 1,
     @ConfigKey("laun_mid_rate")
     var launMidRate: String = StringDecoder.decode(byteArrayOf(),93),
     @ConfigKey("widget_cd")
     var widgetCd:Int = 1,

     @ConfigKey("shortcut_config")
     var shortcutConfig:LaunchSlotConfig? = null,

    @ConfigKey("materials")
    var materials:HashMap<String,List<MenuItem>>? = null,

     var materialGroups:HashMap<String,List<MenuItem>>? = null,
    var materialList:List<MenuItem>? = null,
    var backupMaterials:List<MenuItem>? = null

)
