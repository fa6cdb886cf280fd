/*
 * Hosts one Fragment in a single-screen activity. shouldInitialize runs loadFragment, which takes
 * an instance from the FragmentStore registry or else builds one by reflection from a class name
 * in this activity's manifest meta-data, logging how long that fallback took. onCreate sends
 * toolbar navigation and system back through popBackStackOrFinish, then, if isReady passes, puts
 * the fragment into containerId. findCachedView keeps view lookups by ID until clearViewCache.
 */
package com.base.ui

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.codec.builder.util.DecodedAppender
import app.codec.text.decode.impl.StringDecoder as CodecStringDecoder
import app.network.log.AppLog
import app.ui.base.BaseActivity
import app.scheduler.FragmentStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.mykj.mjqlzs.R
import com.text.codec.base.StringDecoder

@Route(path = "/base/page/container")
open class ContainerActivity : BaseActivity() {
    companion object {
        @JvmField
        val FRAGMENT_CLASS_KEY = CodecStringDecoder.decode(byteArrayOf(), 131)
        @JvmField
        val FRAGMENT_REGISTERED_KEY = CodecStringDecoder.decode(byteArrayOf(), 145)
    }

    /** 托管的 Fragment; 先取注册表中的实例, 否则按清单 meta-data 中的类名创建 */
    var fragment: Fragment? = null
        private set

    /**
     * 返回键/顶栏返回统一逻辑：
     * - 栈里有 Fragment → popBackStack
     * - 栈为空 (唯一一层) → finish Activity
     */
    private fun popBackStackOrFinish() {
        // onCreate adds its fragment with replace and no addToBackStack, so with only that
        // fragment the count is 0 and back finishes the activity; each later back-stack entry
        // takes one press to pop.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun loadFragment() {
        FragmentStore.registry()
        // A registry value that is not a Fragment becomes null through the safe cast and falls
        // through to the meta-data lookup.
        fragment = FragmentStore.registry().get(StringDecoder.decode(byteArrayOf(), 135)) as? Fragment
        if (fragment == null) {
            val label = StringDecoder.decode(byteArrayOf(), 219)
            val start = System.currentTimeMillis()
            try {
                val ai = packageManager.getActivityInfo(
                    ComponentName(this, javaClass),
                    PackageManager.GET_META_DATA
                )
                // A missing meta-data bundle, a missing key or an empty class name all leave
                // fragment null.
                fragment = ai.metaData?.getString(StringDecoder.decode(byteArrayOf(), 20))?.takeIf { it.isNotEmpty() }
                    ?.let { name ->
                        try {
                            // The class needs a public no-argument constructor; a missing class, a
                            // failing constructor or a non-Fragment result gives null instead of
                            // throwing.
                            Class.forName(name).getConstructor()?.newInstance() as? Fragment
                        } catch (_: Exception) {
                            null
                        }
                    }
            } catch (e: Exception) {
                fragment = null
            }
            // The elapsed time covers only the meta-data and reflection path; a registry hit logs
            // nothing.
            val duration = System.currentTimeMillis() - start
            val logger = AppLog.getLogger(CodecStringDecoder.decode(byteArrayOf(), 65))
            val builder = StringBuilder().append('[').append(label)
            DecodedAppender.appendDecodedLongVoid(byteArrayOf(), 171, builder, duration)
            logger.debugLine(builder.append(StringDecoder.decode(byteArrayOf(), 129)).toString())
        }
    }

    /**
     * Subclasses may change this before onCreate commits the transaction; by default the fragment
     * fills the window's content root.
     */
    var containerId: Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 返回键 (顶栏 / 系统返回) 统一走 popBackStackOrFinish
        findViewById<Toolbar>(R.id.ia_)?.setNavigationOnClickListener {
            popBackStackOrFinish()
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackStackOrFinish()
            }
        })

        // The back handlers are registered before this check, so back still works when onNotReady
        // runs and no fragment is attached.
        if (!isReady()) {
            onNotReady()
            return
        }
        fragment?.let { f ->
            supportFragmentManager.beginTransaction().also { tx ->
                tx.replace(containerId, f, f.javaClass.name)
                tx.commit()
            }
        }
    }

    override fun shouldInitialize(): Boolean {
        loadFragment()
        return fragment != null
    }

    /**
     * Only non-null lookups are cached, so an absent ID is searched again on every call, and
     * entries keep pointing at removed views until clearViewCache is called.
     */
    var viewCache:MutableMap<Int, View> = mutableMapOf()
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun setupContent() {}

    override fun clearViewCache() {
        viewCache.clear()
    }
}
