/*
 * Copies the element of each attached InvokeResult into the caller's shared ObjectRef, so the
 * caller can read it once the callback has run.
 */
package app.ui.helper

import app.lifecycle.session.InvokeResult
import app.lifecycle.session.ResultCallback
import kotlin.jvm.internal.Ref

/**
 * 把回调结果里的 element 赋到外部传入的 ObjectRef。
 */
class ElementRefSetter(private val elementRef: Ref.ObjectRef<Any?>) : ResultCallback {
    override fun onAttach(result: InvokeResult) {
        elementRef.element = result.element
    }
}
