package app.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/** Asks the user for runtime permissions from a fragment and answers through Rx. */
class PermissionRequester(private val fragment: Fragment) {

    /** Requests one permission on its own: completes when it is granted, fails when it is denied. */
    fun check(permission: String): Completable = request(permission).flatMapCompletable { granted ->
        if (granted) Completable.complete() else Completable.error(SecurityException(permission))
    }

    /** Requests the permissions together and emits once whether all of them were granted. */
    fun request(vararg permissions: String?): Observable<Boolean> = Observable.create { emitter ->
        val context = fragment.requireContext()
        val missing = permissions.filterNotNull().filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        val host = RequestFragment()
        host.onResult = { granted ->
            emitter.onNext(granted)
            emitter.onComplete()
        }
        fragment.childFragmentManager.beginTransaction().add(host, TAG).commitNow()
        @Suppress("DEPRECATION")
        host.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }

    /** Headless fragment that receives the permission answer and removes itself. */
    class RequestFragment : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            onResult?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG = "permission_requester"
        const val REQUEST_CODE = 0x5e1
    }
}
