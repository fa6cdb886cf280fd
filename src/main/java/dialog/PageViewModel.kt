package dialog

/** View model of the tab pages and containers built on [BaseBindingFragment]. */
class PageViewModel : BaseViewModel()
