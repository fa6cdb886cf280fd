package app.viewmodel

import app.ui.base.BaseActivity2

/** Activity base whose content is its data binding: [setupBinding] sets it up when the activity is created. */
abstract class BaseActivity : BaseActivity2() {

    abstract fun setupBinding()

    override fun setupContent() = setupBinding()
}
