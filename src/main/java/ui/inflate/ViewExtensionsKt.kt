/*
 * Inflates a layout using this ViewGroup's layout params but leaves attaching to the caller.
 */
package ui.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId : Int) : View {
    return LayoutInflater.from(context).inflate(layoutResId , this , false)
}
