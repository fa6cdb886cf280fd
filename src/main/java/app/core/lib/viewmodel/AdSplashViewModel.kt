package app.core.lib.viewmodel

import app.viewmodel.CoroutineViewModel

/** The full-screen ad page's view model: the page keeps its state in its start parameters, so it adds nothing. */
class AdSplashViewModel : CoroutineViewModel()
