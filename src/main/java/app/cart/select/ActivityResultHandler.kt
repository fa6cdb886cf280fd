package app.cart.select

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Back from the access settings: scan the files if access is now granted, else stage 5. */
class ActivityResultHandler(private val fragment: ListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        ResultConsumer(fragment).accept(hasFileAccess(fragment.requireContext()))
    }
}
