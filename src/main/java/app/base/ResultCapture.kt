/*
 * Callback that writes the attached instance into a holder the caller owns, which FragmentFactory
 * reads after navigate returns.
 */
package app.base

import app.lifecycle.session.InvokeResult
import app.lifecycle.session.ResultCallback
import kotlin.jvm.internal.Ref

class ResultCapture : ResultCallback{
    val ref: Ref.ObjectRef<Any?>

    constructor(
        ref: Ref.ObjectRef<Any?>
    ) {
        this.ref = ref
    }

    override fun onAttach(invokeResult: InvokeResult) {
        ref.element = invokeResult.instance
    }
}
