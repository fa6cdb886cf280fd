/*
 * Shows the installed non-system apps in a list and lets the user uninstall them one at a time.
 * initViews loads the packages, sorts them with FirstInstallComparator, stores them in
 * viewModel.appList and publishes that list through mutableApps; ListObserver then feeds every
 * emission of viewModel.apps into the adapter. The two header texts form a toggle whose state
 * updateButtonColors draws and turns into a sort mode for the view model. The launcher registered
 * in onCreate carries uninstall requests, and UninstallResultCallback handles their results.
 */
package app.tool.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mykj.mjqlzs.R
import java.util.LinkedHashMap
import app.ui.base3.BaseBindingFragment
import app.databinding.mapper.compare.AppListViewModel
import app.databinding.mapper.compare.FirstInstallComparator
import app.tool.adapter.InstalledAppAdapter
import app.ui.binding2.ListPanelBinding
import app.ui.helper.setOnClick
import app.storage.DelegatingStore

class UninstallAppsFragment : BaseBindingFragment<ListPanelBinding, AppListViewModel>(R.layout.w4l) {
    /**
     * Holds views already found by id for findCachedView; both onDestroyView and clearViewCache
     * empty it so views from a destroyed layout are not returned.
     */
    private val viewCache15: MutableMap<Int, View> = LinkedHashMap()
    val adapter = InstalledAppAdapter()

    /**
     * Stays null until onCreate runs; callers use a safe call, so a launch attempted earlier does
     * nothing.
     */
    var uninstallLauncher: ActivityResultLauncher<Intent>? = null

    override fun initViews() {
        val context = binding.root.context
        // Clicks on the view with this id inside a row go to ToolClickHandler instead of the row's
        // own click listener.
        adapter.addChildClickViewIds(R.id.gbw)
        adapter.setOnItemChildClickListener(ToolClickHandler(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val clickAction = FragmentClickAction(this)
        setOnClick(binding.subtitleText, clickAction)
        setOnClick(binding.titleText, clickAction)
        val sortOption = DelegatingStore.Companion.instance
        
        binding.panelLayout.visibility = View.GONE
        val appContext = binding.root.context
        // 8192 also lists apps that were uninstalled with their data kept; system apps are left out
        val userApps = appContext.packageManager.getInstalledPackages(8192)
            .filter { (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
        val sortedApps = userApps.sortedWith(FirstInstallComparator<PackageInfo>())
        // The list lives in the view model and outlives the view, so it is cleared first to keep a
        // recreated view from adding every package twice.
        viewModel.appList.clear()
        viewModel.appList.addAll(sortedApps)
        // Publishes the same list instance; UninstallResultCallback later removes entries from it
        // in place and posts it again.
        viewModel.mutableApps.value = viewModel.appList
        // Starts with the subtitle option selected, which also sorts the list with mode 1.
        updateButtonColors(context, true)
        viewModel.apps.observe(this, ListObserver(this))
    }

    override fun createViewModel(): AppListViewModel {
        return ViewModelProvider(this).get(AppListViewModel::class.java)
    }

    /**
     * The selected text gets white text on an accent tint and the other gets accent text on white.
     * Then the list is re-sorted with mode 1 when firstSelected is true, or mode 2 otherwise.
     */
    fun updateButtonColors(context: Context, firstSelected: Boolean) {
        val color = context.resources.getColor(R.color.y5b, null)
        if (firstSelected) {
            binding.subtitleText.setTextColor(Color.WHITE)
            binding.titleText.setTextColor(color)
            binding.titleText.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
            binding.subtitleText.setBackgroundTintList(ColorStateList.valueOf(color))
            viewModel.sortApps(1)
        } else {
            binding.subtitleText.setTextColor(color)
            binding.titleText.setTextColor(Color.WHITE)
            binding.titleText.setBackgroundTintList(ColorStateList.valueOf(color))
            binding.subtitleText.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
            viewModel.sortApps(2)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as? Activity
        // Asks for dark status and navigation bar icons; nothing happens if the context is not an
        // Activity or has no window.
        activity?.window?.let { window ->
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.isAppearanceLightNavigationBars = true
            insetsController.isAppearanceLightStatusBars = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activity result launchers must be registered before the fragment reaches STARTED, and
        // registering here meets that rule.
        uninstallLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            UninstallResultCallback(this)
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache15.clear()
    }

    override fun clearViewCache() {
        viewCache15.clear()
    }

    /**
     * On a miss the id is looked up in the current view; a null result is not cached, so a later
     * call tries the lookup again.
     */
    override fun findCachedView(resId: Int): View? {
        val cache = viewCache15
        var view = cache[resId]
        if (view == null) {
            view = this.view?.findViewById(resId)
            if (view != null) {
                cache[resId] = view
            }
        }
        return view
    }
}
