/*
 * Hosts one fragment resolved through a route. setupContent reads a route string from the intent
 * extras and removes an entry from them. It then resolves the route with the remaining extras as
 * arguments and places the result in the container when it is a Fragment. If the extras are
 * missing, the string is absent, or the route yields no Fragment, the activity pops its back stack
 * or finishes.
 */
package com.quatetix.container

import app.ui.base.BaseActivity
import app.crash.AppLogger
import app.crash.FragmentNavigator
import app.crash.WindowUtils
import core.text.crypt.base.impl.StringDecoder
import app.router.core.launcher.RouteNavigator
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mykj.mjqlzs.R
import com.text.codec.util.TextDecoder

/**
 * Fragment 支持
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {

    companion object {
        @JvmField
        val ROUTE_PATH: String = StringDecoder.decode(byteArrayOf(), 78)
    }

    override fun onBeforeCreate(savedInstanceState: Bundle?) {
        // Runs before the content is set up, so the window is already transparent and immersive
        // when the fragment is attached.
        WindowUtils.setTransparentImmersive(window)
        findViewById<Toolbar>(R.id.ia_)
    }

    override fun setupContent() {
        val arguments = intent.extras

        val targetFragment: Fragment? = if (arguments == null) {
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 217))
            null
        } else {
            val argUri = arguments.getString(StringDecoder.decode(byteArrayOf(), 180))
            if (argUri == null) {
                AppLogger.debug(TextDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 55))
                null
            } else {
                AppLogger.warn(TextDecoder.decode(byteArrayOf(), 142), TextDecoder.decode(byteArrayOf(), 23) + argUri)
                arguments.remove(StringDecoder.decode(byteArrayOf(), 183))
                // The remaining extras become the destination's arguments. Any result that is not
                // a Fragment, including null, becomes null below.
                val destination = RouteNavigator.getInstance().build(argUri).with(arguments).navigation()
                when(destination) {
                    is Fragment -> destination
                    else -> null
                }
            }
        }
        AppLogger.warn(StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 183) + targetFragment)
        if (targetFragment != null) {
            // Replaces whatever occupies the view returned by getContainerId, which a subclass may
            // redirect.
            FragmentNavigator.replaceFragment(supportFragmentManager, targetFragment, getContainerId())
        } else {
            popOrFinish()
        }
    }

    /**
     * With back stack entries, only the top one is popped and the activity stays open. With zero
     * entries the activity finishes.
     */
    fun popOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Defaults to the window's content view, so the fragment fills the activity. Subclasses
     * override this to host it in their own view.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }

}
