package app.router.core.launcher

import android.app.Application
import android.os.Handler
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.utils.DefaultLogger

/** What the router's start sets: the application, its process, the main handler and the interceptor service. */
object RouteCore {
    @JvmField
    var logger: ILogger = DefaultLogger()

    @JvmField
    var application: Application? = null

    @JvmField
    var processName: String? = null

    @Volatile
    @JvmField
    var initFlag = false

    @JvmField
    var handler: Handler? = null

    @JvmField
    var interceptor: InterceptorService? = null
}
