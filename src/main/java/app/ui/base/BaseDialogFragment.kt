package app.ui.base

/** The dialog base of the binding dialogs: [BiddingUtil] under the name its subclasses use. */
typealias BaseDialogFragment = BiddingUtil
