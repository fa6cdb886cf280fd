package app.ui.base2

import app.ui.base.BaseActivity2

/** Base of the screens without a content view of their own: [release] runs once as the screen goes away. */
abstract class BaseActivity : BaseActivity2() {

    abstract fun release()

    override fun setupContent() {}

    override fun onCleanup() = release()
}
