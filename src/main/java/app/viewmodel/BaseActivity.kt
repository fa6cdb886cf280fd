package app.viewmodel

import android.os.Bundle
import app.ui.base.BaseActivity2

/**
 * Activity base whose content is its data binding: [setupBinding] sets it up when the activity is created,
 * then [initData] reads the start data, [hideSystemBars] styles the window and [onAttachView] joins the views.
 */
abstract class BaseActivity : BaseActivity2() {

    private var savedState: Bundle? = null

    abstract fun setupBinding()

    open fun initData(savedInstanceState: Bundle?) {}

    open fun hideSystemBars() {}

    open fun onAttachView() {}

    override fun onBeforeCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
    }

    override fun setupContent() {
        setupBinding()
        initData(savedState)
        hideSystemBars()
        onAttachView()
    }
}
