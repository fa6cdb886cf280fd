/*
 * Startup screen for the route declared below: it logs the application class name, reports
 * analytics events when the launching intent matches decoded action, category or extra values,
 * then makes the window transparent and immersive and shows a ProgressFragment over the whole
 * content area.
 */
package com.app.startup.main

import app.common.FragmentNavigator
import app.state.once.Marker
import app.databinding.mapper2.ProgressFragment
import app.crash.WindowUtils
import app.activity.AppManager
import app.util3.AppUtils
import core.common.text.codec.decoder.StringDecoder
import app.network.log.AppLog

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.codec.text.TextDecoder
import com.qq.e.base.IStart

@Route(path = "/startup/page/main")
class MainActivity : AppCompatActivity(), Marker, IStart {

    private fun createFragment(): Fragment = ProgressFragment()

    private fun handleIntent() {
        intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clearing the window background before super.onCreate leaves only the fragment's own
        // views to draw.
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        // Flags of 0 return the basic ApplicationInfo; className may be null, which string
        // concatenation prints as "null".
        val className = AppManager.getContext().packageManager.getApplicationInfo(packageName, 0).className
        AppLog.warnLine(StringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 92) + className)
        handleIntent()
        // A null category set makes the safe call yield null, so `== true` treats it as no match.
        if (intent.action == TextDecoder.decode(byteArrayOf(), 131)
            && intent.categories?.contains(StringDecoder.decode(byteArrayOf(), 102)) == true
        ) {
            val value = TextDecoder.decode(byteArrayOf(), 72)
            val key = StringDecoder.decode(byteArrayOf(), 144)
            AppUtils.reportEventMap(byteArrayOf(), 86, key, value)
        }
        // getStringExtra returns null when the extra is absent, so this branch is skipped.
        if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 9)) == TextDecoder.decode(byteArrayOf(), 105)) {
            val actionValue = TextDecoder.decode(byteArrayOf(), 179)
            val actionKey = TextDecoder.decode(byteArrayOf(), 4)
            // Two separate events are reported, one after the other.
            AppUtils.reportEventMap(byteArrayOf(), 137, actionKey, actionValue)
            val innerValue = StringDecoder.decode(byteArrayOf(), 219)
            val innerKey = StringDecoder.decode(byteArrayOf(), 22)
            AppUtils.reportEventMap(byteArrayOf(), 243, innerKey, innerValue)
        }
        WindowUtils.setTransparentImmersive(window)
        // Using android.R.id.content as the container places the fragment in the root view without
        // any setContentView layout.
        FragmentNavigator.replaceFragmentWithoutAnimation(
            supportFragmentManager,
            createFragment(),
            android.R.id.content,
            StringDecoder.decode(byteArrayOf(), 111)
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent()
    }
}
