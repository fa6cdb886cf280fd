/*
 * Routes between screens with ARouter while passing Fragment instances through the shared
 * FragmentStore holder rather than through route arguments. Each navigate helper first puts a
 * fragment into the store under a key from StringDecoder.decode, then builds and navigates to the
 * target path, so the store write comes before the destination starts. The read helpers fetch from
 * the same shared holder. The find helpers resolve a path straight to a Fragment and give null
 * when the route yields anything else.
 */
package app.ui.base.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.router.core.launcher.RouteNavigator
import app.scheduler.FragmentStore
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.common.codec.text.StringDecoder

// ==================== 目标 Context 包装 ====================

/**
 * 包装任何 Context
 */
fun Context.wrapContext(): NavContext = NavContext(this)

/**
 * 从 Fragment 获取上下文
 */
fun Fragment.wrapFragmentRouter(): NavContext = NavContext(requireActivity())

// ==================== 全局路由配置 ====================

/**
 * 集中注册和配置
 */
fun configureRouter(config: FragmentStore.() -> Unit) {
    // config runs with the shared store as receiver, so what it registers is seen by every helper
    // here.
    FragmentStore.FragmentStoreHolder.get().config()
}

/**
 * 获取默认 Arouter
 */
fun getDefaultRouter(): ARouter = RouteNavigator.getInstance()

// ==================== 路由扩展函数 ====================

/**
 * Kotlin 惯用跳转
 */
fun NavContext.navigateFragment(
    path: String,
    fragmentProvider: () -> Fragment
) {
    // The provider runs once per navigation, so each call stores whatever fragment it returns that
    // time.
    val fragment = fragmentProvider()
    FragmentStore.FragmentStoreHolder.get().put(StringDecoder.decode(byteArrayOf(), 45), fragment)
    // Navigation is started from the wrapped baseContext.
    router.build(path).navigation(baseContext)
}

/**
 * 获取存储的数据
 */
inline fun <reified T : Any> FragmentStore.getValue2(key: Any): T? {
    // The receiver is not used; the lookup goes to the shared holder, and a value of another type
    // yields null instead of throwing.
    return FragmentStore.FragmentStoreHolder.get().get(key) as? T
}

/**
 * 获取存储的参数
 */
/** The same, in the call form that takes the store first. */
@JvmName("takeValueFrom")
fun takeValue(store: FragmentStore, key: Any): Any? = store.get(key)?.also { store.put(key, it) }

/**
 * Reads the shared holder rather than the receiver, writes a non-null value back under the same
 * key, and casts without a check, so a wrong T fails only where the caller uses the result.
 */
fun <T : Any> FragmentStore.takeValue(key: Any):T? {
    val store = FragmentStore.FragmentStoreHolder.get()
    val value = store.get(key)
    if(value != null) {
        store.put(key,value)
    }

    return value as T?
}



/**
 * 扩展：带额外参数
 */
fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard {
    // Edits the postcard's own extras Bundle in place and returns the same postcard for chaining.
    extras.apply(block)
    return this
}



fun NavContext.navigateWithName(path:String,componentName:String){
    // componentName is itself a route path; navigation without a context returns the routed
    // object.
    val fragment = RouteNavigator.getInstance().build(componentName).navigation()
    // If that object is not a Fragment, nothing is stored and no navigation happens.
    if (fragment !is Fragment) return
    // 存储请求的fragment，这里传递的是参数
    FragmentStore.FragmentStoreHolder.get().put(StringDecoder.decode(byteArrayOf(), 55),fragment)
    router.build(path).navigation(baseContext)
}

@Deprecated("使用[ArouterContext]来跳")
fun RouteNavigator.navigateNamedFragment(path: String, componentName: String) {
    val fragment = RouteNavigator.getInstance().build(componentName).navigation()
    if (fragment !is Fragment) return
    FragmentStore.FragmentStoreHolder.get().put(StringDecoder.decode(byteArrayOf(), 55), fragment)
    RouteNavigator.getInstance().build(path).navigation()
}

@Deprecated("使用[ArouterContext]来跳")
fun RouteNavigator.navigateWithFragment(path: String, fragmentProvider: () -> Fragment) {
    // Here the provider runs inside the put call, under a key built with a different second
    // argument.
    FragmentStore.FragmentStoreHolder.get().put(StringDecoder.decode(byteArrayOf(), 10), fragmentProvider())
    RouteNavigator.getInstance().build(path).navigation()
}


inline fun <reified T : Fragment> RouteNavigator.findFragment(path: String): T? {
    // Gives null when the path routes to nothing or to a different type.
    return RouteNavigator.getInstance().build(path).navigation() as? T
}


inline fun <reified T : Fragment> RouteNavigator.findFragmentWith(path: String, crossinline block: Postcard.() -> Unit): T? {
    return RouteNavigator.getInstance().build(path)
        .apply {
            // The block configures the postcard, for example with withExtras, before navigation
            // creates the fragment.
            block()
        }
        .navigation() as? T
}
