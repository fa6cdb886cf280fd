package app.permission.activity

import androidx.lifecycle.LifecycleOwner

/** A [ProgressTask] that asks something of the page [target] (an activity or a fragment). */
abstract class ActivityPermissionBase<T : LifecycleOwner>(val target: T) : ProgressTask()
