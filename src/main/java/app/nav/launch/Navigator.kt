/*
 * Routes navigation requests through the app's router: each entry point builds a route postcard
 * and either launches it or returns what it resolves to. navigate and resolveService first put the
 * request into the FragmentStore holder under a key, so the destination can read it from there.
 * resolveTarget instead passes title, path and payload as string extras. NavRequest carries those
 * fields and copies them onto web screens, with a different field mapping for each target.
 */
package app.nav.launch

import android.content.Context
import app.dialog.rx.BaseDialogFragment
import app.databinding.Logger
import app.router.core.launcher.RouteNavigator
import app.scheduler.FragmentStore
import app.ui.base.BaseFragment
import app.ui.base.fragment.NavContext
import com.alibaba.android.arouter.facade.Postcard
import com.ixletro.WebPageActivity
import com.text.codec.runtime.StringDecoder

object Navigator {
    @JvmField
    val BASE_ROUTE = app.codec.StringDecoder.decode(byteArrayOf(), 38)
    @JvmField
    val DEFAULT_TAG = StringDecoder.decode(byteArrayOf(), 119)

    @JvmStatic
    fun navigate(context: Context?, request: NavRequest) {
        FragmentStore.FragmentStoreHolder.get().put(app.codec.StringDecoder.decode(byteArrayOf(), 151), request)
        Logger.AppLog.logPair(StringDecoder.decode(byteArrayOf(), 109), app.codec.StringDecoder.decode(byteArrayOf(), 147) + request.title)
        // With a context, the route is built by that NavContext's router and launched with its
        // base context; with null, the global RouteNavigator instance is used.
        if (context != null) {
            val navContext = NavContext(context)
            val postcard: Postcard = navContext
                .router
                .build(app.codec.StringDecoder.decode(byteArrayOf(), 13))
            postcard.navigation(navContext.getBaseContext())
        } else {
            RouteNavigator.getInstance().build(StringDecoder.decode(byteArrayOf(), 217)).navigation()
        }
    }

    @JvmStatic
    fun resolveService(context: Context?, request: NavRequest): BaseFragment {
        FragmentStore.FragmentStoreHolder.get().put(StringDecoder.decode(byteArrayOf(), 0), request)
        // A null result throws NullPointerException here, and a result that is not a BaseFragment
        // fails the cast below with ClassCastException.
        val navigation = RouteNavigator.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 120)).navigation()
            ?: throw NullPointerException(app.codec.StringDecoder.decode(byteArrayOf(), 33))
        return navigation as BaseFragment
    }

    @JvmStatic
    fun resolveTarget(context: Context?, request: NavRequest): BaseDialogFragment? {
        val postcard = RouteNavigator.getInstance().build(app.codec.StringDecoder.decode(byteArrayOf(), 10))
            .withString(app.codec.StringDecoder.decode(byteArrayOf(), 233), request.title)
            .withString(app.codec.StringDecoder.decode(byteArrayOf(), 32), request.path)
        // The payload extra is added only when it is non-empty, so a payload of "" leaves it off.
        if (request.payload.length > 0) {
            postcard.withString(app.codec.StringDecoder.decode(byteArrayOf(), 4), request.payload)
        }
        // The safe cast yields null when the result is not a BaseDialogFragment.
        return postcard.navigation() as? BaseDialogFragment
    }

    /**
     * Only title is required; the other properties default to "" or false.
     */
    data class NavRequest(
        var title: String,
        var path: String = "",
        var extra: String = "",
        var payload: String = "",
        var animated: Boolean = false
    ) {
        /**
         * The target's title is taken from path, not from title.
         */
        fun bindTo(target: WebToolbarFragment) {
            target.title = this.path
        }

        fun copyTo(activity: WebPageActivity) {
            activity.title = this.title
            activity.path = this.payload
            activity.cacheKey = this.extra
            activity.enabled = this.animated
        }

        fun copyTo(fragment: WebFragment) {
            fragment.title = this.title
            fragment.url = this.payload
            fragment.subtitle = this.extra
            fragment.loadOnStart = this.animated
        }

        /**
         * Same mapping as copyTo for WebPageActivity, plus subtitle taken from path.
         */
        fun exportTo(activity: WebPageActivity) {
            activity.title = this.title
            activity.subtitle = this.path
            activity.path = this.payload
            activity.cacheKey = this.extra
            activity.enabled = this.animated
        }

    }
}
