/*
 * Holds one action's data and target intent; only enabled is mutable, starting false.
 */
package app.hooks.model

import android.content.Intent

data class ActionRequest(
    val action: String,
    val category: String,
    val link: String,
    val listener: TypedValue2,
    val intent: Intent,
    val cancelable: Boolean,
    val label: String,
    val description: String,
    var enabled: Boolean = false
)
