/*
 * Click handler for the home screen's app name; it only casts the host activity.
 */
package app.binding.generated

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * 应用名称的点击监听器，要求宿主Activity为AppCompatActivity
 */
class OnFragmentClickListener(
    private val owner: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws ClassCastException for any host not an AppCompatActivity.
        owner.requireActivity() as AppCompatActivity
    }
}
