/*
 * Starts two independent async jobs in the given scope, and each does work only when path contains
 * its Placeholder key. The returned Deferreds let callers await or cancel both.
 */
package app.cleanup

import android.os.Environment
import app.cleanup.FileScanner.Placeholder
import app.cleanup.FileScanner.path
import app.cleanup.FileScanner.scan
import app.cleanup.FileScanner.scanOther
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 扫描器
 */
class ScanLauncher(val scope: CoroutineScope) {

    /**
     * With default start, both jobs begin immediately, before the list is returned.
     */
    fun launch(): ArrayList<Deferred<Unit>> {
        val result = arrayListOf<Deferred<Unit>>()

        result.add(
            scope.async {
                if (Placeholder.taskId in path) {
                    // The external storage root is scanned via scan.
                    Environment.getExternalStorageDirectory().scan()
                }
            }
        )

        result.add(
            scope.async {
                if (Placeholder.tag in path) {
                    scanOther()
                }
            }
        )
        return result
    }

}
