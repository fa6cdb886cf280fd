package app.ui.base.fragment

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import app.router.core.launcher.RouteNavigator

/**
 * 包装上下文，提供统一的导航方法
 */
class NavContext(context: Context) : ContextWrapper(context) {
    val router = RouteNavigator.getInstance() // 获取路由实例

    /**
     * 统一导航方法
     * @param path 路由路径
     * @param block Postcard 的扩展函数，用于设置参数
     * @return 导航结果
     */
    fun navigate(path: String, block: Postcard.() -> Unit): Any? {
        return router.build(path).apply(block).navigation(baseContext)
    }
}
