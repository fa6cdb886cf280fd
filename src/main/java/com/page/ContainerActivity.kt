/*
 * Activity that hosts one fragment chosen by name from the intent, styling its title bar and
 * background from optional extras. onCreate reads the extras and wires the back icon to
 * onBackPressed. On a fresh start it asks ScreenNavigator for the fragment and adds it to the
 * container view, leaving through popOrFinish when none is created. Two private helpers register
 * callbacks with TaskFacade through small EventDispatcher subclasses.
 */
package com.page

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.filter.entry.RequestConfig
import app.base.page.core.databinding.ContainerBinding
import app.nav.launch2.ScreenNavigator
import app.events2.EventDispatcher
import app.tasks.log.TaskFacade
import app.databinding.impl.BindingMarker
import dialog.BaseBindingActivity
import dialog.PageViewModel
import app.codec.text.decode.impl.StringDecoder
import com.mykj.mjqlzs.R
import com.qq.e.base.IBase

class ContainerActivity : BaseBindingActivity<ContainerBinding, PageViewModel>(), IBase, BindingMarker {

    companion object {
        /**
         * Extra keys, decoded once when the companion is initialized.
         */
        @JvmField
        val EXTRA_PAGE: String = StringDecoder.decode(byteArrayOf(), 250)

        @JvmField
        val EXTRA_TITLE: String = com.alvotec.strings.core.StringDecoder.decode(byteArrayOf(), 174)

        @JvmField
        val EXTRA_TITLE_COLOR: String = StringDecoder.decode(byteArrayOf(), 78)

        @JvmField
        val EXTRA_BACKGROUND_COLOR: String = StringDecoder.decode(byteArrayOf(), 94)

        @JvmField
        val EXTRA_ARGUMENTS: String = StringDecoder.decode(byteArrayOf(), 119)
    }

    /** 通过 TaskFacade 注册回调，回调触发时执行 callback */
    private fun registerStartListener(callback: () -> Unit) {
        TaskFacade.getInstance().dispatch(
            this, 
            StringDecoder.decode(byteArrayOf(), 246),
            ResultCallback(callback)
        )
    }
    
    /** 通过 TaskFacade 注册回调，回调触发时执行 callback */
    private fun registerStopListener(callback: () -> Unit) {
        TaskFacade.getInstance().dispatch(
            this, 
            StringDecoder.decode(byteArrayOf(), 186),
            ActionCallback(callback)
        )
    }

    private fun popOrFinish() {
        // Prefers undoing a fragment transaction; the activity closes only when the back stack is
        // empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras and a missing key both give an empty title.
        binding.title.text = intent.extras?.getString(StringDecoder.decode(byteArrayOf(), 7), "") ?: ""
        // Only null extras skip this block; if extras exist without the key, the default -1 is
        // applied, which as an ARGB int is opaque white.
        intent.extras?.getInt(com.alvotec.strings.core.StringDecoder.decode(byteArrayOf(), 180), -1)?.also {
            binding.title.setTextColor(it)
            binding.backIcon.imageTintList = ColorStateList.valueOf(it)
        }
        // The background goes on the first child of the content frame, the view set as the
        // activity's content; without the extra, R.color.y5b is used.
        intent.extras?.getInt(StringDecoder.decode(byteArrayOf(), 236), getColor(R.color.y5b))?.also {
            val rootView = findViewById<View>(android.R.id.content)
            (rootView as? ViewGroup)?.getChildAt(0)?.setBackgroundColor(it)
        }
        binding.backIcon.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // Throws if the intent carries no fragment name.
            val fragmentName = intent.getStringExtra(com.alvotec.strings.core.StringDecoder.decode(byteArrayOf(), 41))!!
            val fragment = ScreenNavigator.createFragment(this, fragmentName)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().add(R.id.z3u, fragment).commit()
            } else {
                popOrFinish()
            }
        }
    }

    /** 两个回调方法都在调用父类实现后执行 callback */
    private class ResultCallback(private val callback: () -> Unit) : EventDispatcher() {
        override fun onDestroy(event: RequestConfig) {
            super.onDestroy(event)
            // If both onDestroy and onClear fire, callback runs twice.
            callback()
        }
        
        override fun onClear(event: RequestConfig) {
            super.onClear(event)
            callback()
        }
    }
    
    /** 两个回调方法都在调用父类实现后执行 callback */
    private class ActionCallback(private val callback: () -> Unit) : EventDispatcher() {
        override fun onDestroy(event: RequestConfig) {
            super.onDestroy(event)
            callback()
        }
        
        override fun onClear(event: RequestConfig) {
            super.onClear(event)
            callback()
        }
    }
}
