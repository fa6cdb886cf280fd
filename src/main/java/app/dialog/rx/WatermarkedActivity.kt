package app.dialog.rx

/** Marks an activity whose views [app.hooks.WatermarkLifecycleCallbacks] watches. */
interface WatermarkedActivity
