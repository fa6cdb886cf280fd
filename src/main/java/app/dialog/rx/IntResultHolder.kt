/*
 * Result holder for Int values whose default, used when the tag is already taken, is 0.
 */
package app.dialog.rx

import androidx.lifecycle.LifecycleOwner

class IntResultHolder : FragmentResultHolder<Int> {
    constructor() : super()
    constructor(owner: LifecycleOwner) : super(owner)

    override fun createDefaultResult() = 0
}
