package androidx.fragment.app

import android.os.Bundle

/** Drops the fragments' saved state from an activity's saved bundle, so that they are not restored. */
object ExposeXApp {
    private const val FRAGMENTS_TAG = "android:support:fragments"
    private const val REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove(FRAGMENTS_TAG)
        outState.getBundle(REGISTRY_KEY)?.remove(FRAGMENTS_TAG)
    }
}
