/*
 * Shows, replaces and removes fragments in a container, each in one FragmentManager transaction
 * that is logged before it starts. replaceFragment does the work, and
 * replaceFragmentWithoutAnimation logs and then calls it with both animation ids at 0. Every
 * commit uses commitAllowingStateLoss, so it won't throw after state is saved, but the change may
 * be lost on restore. The addToBackStack string is only passed as the replace tag, and none of
 * these transactions is added to the back stack.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.logging.BaseLogger
import app.strings.StringConcat
import com.guard.strings.codec.StringDecoder

object FragmentNavigator {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 214)

    fun replaceFragment(
        fragmentManager: FragmentManager,
        newFragment: Fragment,
        containerId: Int,
        addToBackStack: String = "",
        enterAnimation: Int = 0,
        exitAnimation: Int = 0
    ) {
        // Logs the fragment and the container id before the transaction begins.
        BaseLogger.log(
            CommonLog, StringDecoder.decode(byteArrayOf(), 12),
            StringConcat.appendDecoded(
                byteArrayOf(), 181,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 99)).append(newFragment),
                containerId
            )
        )

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Animations only apply to operations added after they are set.
        if (enterAnimation != 0 && exitAnimation != 0) {
            // Both ids must be non-zero, so giving only one of them turns off custom animation.
            transaction.setCustomAnimations(enterAnimation, exitAnimation)
        }

        // A fragment that is already added is only shown, not replaced, so any other fragments in
        // the container stay. Calling twice with the same fragment just shows it the second time.
        if (newFragment.isAdded) {
            transaction.show(newFragment)
        } else {
            // An empty string means the fragment is replaced without a tag.
            if (addToBackStack.isEmpty()) {
                transaction.replace(containerId, newFragment)
            } else {
                transaction.replace(containerId, newFragment, addToBackStack)
            }
        }

        transaction.commitAllowingStateLoss()
    }

    fun replaceFragmentWithoutAnimation(
        fragmentManager: FragmentManager,
        newFragment: Fragment,
        containerId: Int,
        addToBackStack: String = ""
    ) {
        BaseLogger.log(
            CommonLog, StringDecoder.decode(byteArrayOf(), 7),
            StringConcat.appendDecoded(
                byteArrayOf(), 186,
                StringBuilder().append(app.codec.StringDecoder.decode(byteArrayOf(), 29)).append(newFragment),
                containerId
            )
        )

        // Passing 0 for both ids fails the non-zero check in replaceFragment, so no animation is
        // set.
        replaceFragment(fragmentManager, newFragment, containerId, addToBackStack, 0, 0)
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        BaseLogger.log(
            CommonLog, app.codec.StringDecoder.decode(byteArrayOf(), 0),
            app.codec.StringDecoder.decode(byteArrayOf(), 174) + fragment
        )
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // A fragment that isn't added is ignored, and the transaction begun above is never
        // committed.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }
}
