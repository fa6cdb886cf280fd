/*
 * Ties a LifecycleDisposable to an owner so that ON_DESTROY disposes it; the no-argument
 * constructor skips that binding.
 */
package app.rx.lifecycle

import androidx.lifecycle.LifecycleOwner

class OwnerDisposable : LifecycleDisposable<Any>{
    constructor(owner: LifecycleOwner) {
        val observer = DestroyObserver(this)
        owner.lifecycle.addObserver(observer)
    }

    constructor()

    override fun produce(): Any {
        return 0
    }
}
