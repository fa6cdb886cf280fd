package app.ads.controller.slot

/** The ad slot request that the task facade and its binders hand on with a lifecycle binding. */
open class AdSlot2
