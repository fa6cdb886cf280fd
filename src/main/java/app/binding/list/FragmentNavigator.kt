/*
 * Shows a fragment that is already added, or otherwise replaces the container's content with it,
 * in one transaction.
 */
package app.binding.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    fun showOrReplaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        fragmentManager.beginTransaction().apply {
            when {
                fragment.isAdded -> show(fragment)
                // An empty tag means the fragment is replaced without a tag.
                tag.isEmpty() -> replace(containerId, fragment)
                else -> replace(containerId, fragment, tag)
            }
        }.commitAllowingStateLoss()
    }
}
