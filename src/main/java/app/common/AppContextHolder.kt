package app.common

import android.app.Application
import android.content.Context

object AppContextHolder {
    /** The holder itself, as callers that take it for a singleton name it. */
    val instance: AppContextHolder get() = this

    /**
     * 全局 Application 实例。
     */
    private lateinit var app: Application

    /**
     * 统一化 Context，获取 Application 实例。
     * 注意：如果传入一个 Activity/Service，其返回值绝不会是 Activity/Service，而是 Application。
     */
    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        val app = context.applicationContext
        if (app is Application) {
            return app
        }
        return app as Application
    }

    fun getApplication(): Application {
        return app
    }

    fun getContext(): Context {
        return app
    }

    /**
     * 保存传入 Context 对应的 Application 实例
     */
    fun init(context: Context) {
        app = toApplication(context)
    }

}
