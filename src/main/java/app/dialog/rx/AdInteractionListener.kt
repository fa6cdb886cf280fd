package app.dialog.rx

/** The routed dialog that [app.nav.launch.Navigator] resolves: a [BaseDialogFragment]. */
typealias AdInteractionListener = BaseDialogFragment
