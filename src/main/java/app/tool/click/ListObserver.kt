/*
 * Pushes each emitted package list into the fragment's adapter, using an empty list for null.
 */
package app.tool.click

import android.content.pm.PackageInfo
import androidx.lifecycle.Observer

class ListObserver(private val fragment: UninstallAppsFragment) : Observer<List<PackageInfo>> {
    override fun onChanged(packages: List<PackageInfo>?) {
        fragment.adapter.replaceData(packages ?: emptyList())
    }
}
