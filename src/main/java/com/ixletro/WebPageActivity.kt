/*
 * Hosts two fragments obtained by route. It takes a NavRequest left in FragmentStore's params
 * source and passes itself to that request's exportTo. It stores the request again under another
 * key, then builds one fragment for the main container and one for the tab container. If no
 * request is found, the activity finishes at once. Activity results go to a WebViewModel created
 * lazily.
 */
package com.ixletro

import app.router.core.launcher.RouteNavigator
import core.text.codec.strings.decoder.StringDecoder
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.scheduler.FragmentStore
import app.nav.launch.Navigator
import app.nav.launch.WebViewModel

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.mykj.mjqlzs.R
import com.strings.text.codec.TextDecoder

/**
 * WebPageActivity - 网页页面的 Activity
 */
@Route(path = "/pipe/page/web")
class WebPageActivity : BaseActivity() {

    @JvmField
    var enabled: Boolean = false

    private val fragmentContainerId = R.id.fzo

    private val tabContainerId = R.id.kk_

    @JvmField
    var title: String = ""

    @JvmField
    var subtitle: String = ""

    @JvmField
    var path: String = ""

    @JvmField
    var cacheKey: String = TextDecoder.decode(byteArrayOf(), 47)

    /**
     * Created on first access through NewInstanceFactory, so WebViewModel must have a no-argument
     * constructor.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    override fun setupContent() {
        setContentView(R.layout.pob)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentStore = FragmentStore
        fragmentStore.getParamsSource()
        // getAndClear removes the entry, so reading the same key again finds nothing. The safe
        // cast gives null for a missing or differently typed value, which the check below handles.
        val routerParam = fragmentStore.getParamsSource()
            .getAndClear(StringDecoder.decode(byteArrayOf(), 27)) as? Navigator.NavRequest
        if (routerParam == null) {
            finish()
            return
        }
        routerParam.exportTo(this)
        // Puts the same request back into the params source under a different key after it was
        // cleared above, so later readers of that key can get it.
        fragmentStore.getParamsSource().store(TextDecoder.decode(byteArrayOf(), 75), routerParam)
        val fragment = RouteNavigator.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 234))
            .navigation() as BaseFragment
        val tabFragment = RouteNavigator.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 216))
            .navigation() as BaseFragment
        replaceFragment(fragment, fragmentContainerId)
        replaceFragment(tabFragment, tabContainerId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Replaces whatever occupies the container with a fade transition; commit schedules the change
     * rather than running it immediately.
     */
    private fun replaceFragment(fragment: BaseFragment, containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }
}
