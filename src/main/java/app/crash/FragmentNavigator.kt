/*
 * Runs fragment transactions on a given FragmentManager: showing or replacing a fragment in a
 * container, removing one, and turning a route path into a fragment to display. navigateToRoute
 * calls replaceFragment, which calls replaceFragmentWithAnimation, where the only show/replace
 * logic lives. Each public call except navigateToRoute logs through AppLog first. Commits use
 * commitAllowingStateLoss, so they go through even after the host's state is saved, at the risk of
 * that change being lost. The object holds no state besides the tag string.
 */
package app.crash

import app.codec.StringDecoder
import app.network.log.AppLog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.router.core.launcher.RouteNavigator
import com.strings.codec.core.AltStringDecoder

/**
 * Utility for performing fragment transactions.
 */
object FragmentNavigator {

    /**
     * Put in front of the fragment in replaceFragment's log message.
     */
    val tag: String = AltStringDecoder.decode(byteArrayOf(), 79)

    /**
     * Replaces or shows [newFragment] in [containerViewId] using the supplied
     * tag and optional animation resources.
     */
    fun replaceFragmentWithAnimation(
        fragmentManager: FragmentManager,
        newFragment: Fragment,
        containerViewId: Int,
        fragmentTag: String = "",
        enterAnimationId: Int = 0,
        exitAnimationId: Int = 0
    ) {
        AppLog.warnLine(
            StringDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 78) + newFragment +
                    StringDecoder.decode(byteArrayOf(), 10) + containerViewId
        )
        // Both animation ids must be nonzero to set animations, so a call with the defaults of 0
        // never animates.
        val transaction = fragmentManager.beginTransaction()
        // Animations only apply to operations added after they are set.
        if (enterAnimationId != 0 && exitAnimationId != 0) {
            transaction.setCustomAnimations(enterAnimationId, exitAnimationId)
        }
        // A fragment that is already added is only shown again, so the container id and tag are
        // ignored in that case.
        if (newFragment.isAdded) {
            transaction.show(newFragment)
        } else if (fragmentTag.isEmpty()) {
            // With an empty tag the fragment is replaced untagged, so it cannot be found later by
            // tag.
            transaction.replace(containerViewId, newFragment)
        } else {
            transaction.replace(containerViewId, newFragment, fragmentTag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Replaces the fragment in [containerViewId] without animations.
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        newFragment: Fragment,
        containerViewId: Int,
        fragmentTag: String = ""
    ) {
        AppLog.warnLine(
            StringDecoder.decode(byteArrayOf(), 185),
            tag + newFragment +
                    AltStringDecoder.decode(byteArrayOf(), 54) + containerViewId
        )
        // No animation ids are passed, so the defaults of 0 skip the animation step.
        replaceFragmentWithAnimation(
            fragmentManager, newFragment, containerViewId, fragmentTag
        )
    }

    /**
     * Removes [fragmentToRemove] from the host if it is currently added.
     */
    fun removeFragment(
        fragmentManager: FragmentManager,
        fragmentToRemove: Fragment
    ) {
        AppLog.warnLine(
            AltStringDecoder.decode(byteArrayOf(), 128),
            AltStringDecoder.decode(byteArrayOf(), 210) + fragmentToRemove
        )
        val transaction = fragmentManager.beginTransaction()
        // When the fragment is not added, nothing is removed or committed.
        if (fragmentToRemove.isAdded) {
            transaction.remove(fragmentToRemove)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Resolves the route [path] to a fragment and replaces the contents of [containerViewId].
     */
    fun navigateToRoute(
        fragmentManager: FragmentManager,
        path: String,
        containerViewId: Int
    ) {
        val router = RouteNavigator.getInstance()
        // The safe cast gives null when the route yields null or something other than a Fragment,
        // and then nothing is replaced.
        val fragment = router
            .build(path)
            .navigation() as? Fragment
        if (fragment != null) {
            replaceFragment(fragmentManager, fragment, containerViewId)
        }
    }
}
