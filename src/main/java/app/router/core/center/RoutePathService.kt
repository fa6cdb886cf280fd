package app.router.core.center

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

/**
 * Keeps a path that is no route path ("/group/name") from stopping the router: such a path names
 * no route, so it is looked up under a group of its own and found nowhere.
 */
@Route(path = "/router/service/path")
class RoutePathService : PathReplaceService {
    override fun forString(path: String): String =
        if (path.startsWith("/") && path.indexOf('/', 1) > 1) path else "/unrouted/$path"

    override fun forUri(uri: Uri): Uri = uri

    override fun init(context: Context?) {}
}
