/*
 * Runs a list screen backed by a FileCategoryViewModel, sending the view model's LiveData to small
 * observer classes and view clicks to listener classes that each hold this fragment. initViews
 * resets the stage, sets up the list and may jump to stage 1 when the background cache yields a
 * value. The adapter, view model, restoredFromCache and resultLauncher are public, so code outside
 * the fragment can reach them.
 */
package app.cart.select

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingFragment
import app.cache.worker.BackgroundCache
import app.cart.select.databinding.PanelBaseBinding
import app.feature.settings.ui.SettingsFragment
import app.files.viewmodel.FileCategoryViewModel
import app.ui.multiitem.MultiItemAdapter
import app.codec.StringDecoder
import com.mykj.mjqlzs.R

class ListFragment : BaseBindingFragment<PanelBaseBinding, FileCategoryViewModel>(R.layout.pdq) {

    companion object {
        const val INITIAL_STAGE = 0
    }

    /**
     * Lazy, so initViews and ListObserver share one adapter, created on first access.
     */
    val adapter: MultiItemAdapter by lazy { MultiItemAdapter() }

    override fun initViews() {
        // Published first, so a cached value found below can override it with stage 1.
        viewModel.publishStage(INITIAL_STAGE)
        val listView = binding.listBinding.recyclerView
        listView.setHasFixedSize(true)
        listView.isNestedScrollingEnabled = false
        // Keeps up to 200 off-screen item views bound instead of returning them to the pool.
        listView.setItemViewCacheSize(200)
        listView.setRecycledViewPool(RecyclerView.RecycledViewPool())
        listView.adapter = adapter
        adapter.initData = CartItemClickListener(this)
        // A value left in the cache moves the screen straight to stage 1
        val fei = BackgroundCache.getInstance()
            .popValue<String>(StringDecoder.decode(byteArrayOf(), 181))
        if (fei != null) {
            restoredFromCache = true
            viewModel.publishStage(1)
        }
    }

    override fun createViewModel(): FileCategoryViewModel {
        return ViewModelProvider(this)[FileCategoryViewModel::class.java]
    }

    /**
     * Starts false and becomes true in initViews only when the cache returns a non-null value.
     */
    var restoredFromCache = false

    override fun initListeners() {
        viewModel.progress.observe(this, PermissionStateObserver(binding, this))
        viewModel.itemsLiveData.observe(this, ListObserver(this))
        viewModel.statusText.observe(this, ToastObserver)
    }

    override fun initObservers() {
        binding.itemBinding.clickView.setOnClickListener(ClickListener(this))
        binding.listBinding.contentLayout.setOnClickListener(LaunchIoClickListener(this))
        binding.counterBinding.finishView.setOnClickListener(FinishClickListener(this))
    }

    @SuppressLint("CheckResult")
    fun subscribeToSelection() {
        // Shows a new SettingsFragment as a child with an empty tag and passes its result to
        // PermissionResultConsumer; the subscription is not stored, hence the suppressed check.
        SettingsFragment().showForResult(childFragmentManager, "")
            .subscribe(PermissionResultConsumer(this))
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must run before the
     * fragment is started.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )
}
