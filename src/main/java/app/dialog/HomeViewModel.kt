package app.dialog

import app.binding.mapper.BaseViewModel

/** View model of the home page (app.binding.generated.HomeFragment). */
class HomeViewModel : BaseViewModel()
