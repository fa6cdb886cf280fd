package app.binding.mapper

/** View model of the binding pages of this package (see [dialog.BaseViewModel]). */
open class BaseViewModel : dialog.BaseViewModel()
