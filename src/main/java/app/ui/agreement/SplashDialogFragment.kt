/*
 * Shows a non-cancelable agreement dialog whose layout is bound to an activity-scoped
 * AgreementViewModel and that lists page summaries and page links in two vertical RecyclerViews.
 * The binding is built in onCreateViewBinding, which also wires the two buttons, and it is filled
 * in onActivityCreated. Start plays an animation, waits half a second, then stores the acceptance
 * time, initializes BridgeDelegate and dismisses with RESULT_OK. Close sends an event and
 * dismisses with result code -2.
 */
package app.ui.agreement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.databinding.ItemBinding
import app.binding3.databinding.SplashBinding
import app.binding3.databinding.SummaryItemBinding
import app.cache.EventReporter
import app.cache.TimestampStore
import app.codec.StringDecoder
import app.dialog.rx.BaseDialogFragment
import app.prefs2.SettingsStore
import app.request.options.BridgeDelegate
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.SimpleListAdapter
import app.ui.base.ScreenUtil
import app.util3.AppUtils
import com.decode.text.codec.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SplashDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; the first
     * access needs the fragment attached, because requireActivity throws otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }

    /**
     * Assigned in onCreateViewBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashBinding

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SplashBinding.inflate(inflater, container, false)

        binding.startButton.setOnClickListener {
            onStartClicked()
        }
        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }
        return binding
    }

    /**
     * The height follows the screen width, for example a 1080 px width gives 928.8, which rounds
     * to 929 px.
     */
    override fun getDialogHeight(): Int {
        return (ScreenUtil.screenWidth * 0.86f).roundToInt()
    }

    /**
     * Runs after onCreateViewBinding, so binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val second = StringDecoder.decode(byteArrayOf(), 62)
        val first = TextDecoder.decode(byteArrayOf(), 192)
        AppUtils.reportDecodedMapAlt(byteArrayOf(), 104, first, second)

        binding.viewModel = viewModel
        viewModel.loadAll()
        // Without LinkMovementMethod, clickable spans in contentText are drawn but do not react to
        // taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        //链接
        val linkKeys = arrayOf<String>()
        // The 2 is only the starting capacity; the list grows to one PageLink per key, in key
        // order.
        val links = ArrayList<PageLink>(2)
        for (i in linkKeys.indices) {
            links.add(ActionItemFactory.getItemByKey(linkKeys[i]))
        }
        //功能列表
        val sections = ItemListProvider.getSections()
        //setup recyclerview
        binding.sectionList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // toMutableList makes a new list, so the adapter never holds the provider's list
            // itself.
            adapter = SectionAdapter(requireContext(), sections.toMutableList())
        }
        binding.linkList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), links.toMutableList())
        }
    }

    /**
     * No result is set here; the result code is written only when the exit sequence finishes.
     */
    private fun onStartClicked() {
        val second = TextDecoder.decode(byteArrayOf(), 173)
        val first = StringDecoder.decode(byteArrayOf(), 3)
        AppUtils.reportDecodedMap(byteArrayOf(), 233, first, second)
        runExitSequence()
    }

    private fun onCloseClicked() {
        EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 21), mapOf(TextDecoder.decode(byteArrayOf(), 25) to StringDecoder.decode(byteArrayOf(), 24)))
        // -2 keeps a close apart from RESULT_OK, which is -1, for whatever reads the result.
        setResultCode(-2)
        // Dismissing with state loss allowed does not throw if the host state was already saved.
        dismissAllowingStateLoss()
    }

    private fun runExitSequence() {
        // Main dispatcher because playAnimation touches views; delay suspends without blocking
        // that thread, so the animation runs for 500 ms before finishExit.
        dialogScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500)
            finishExit()
        }
    }

    /**
     * The same now value goes to both stores so they agree, and the result code is set before the
     * dismiss.
     */
    private fun finishExit() {
        setResultCode(Activity.RESULT_OK)
        val now = System.currentTimeMillis()
        SettingsStore.getInstance().setAgreementAcceptedTime(now)
        TimestampStore.saveTimestamp(now)
        BridgeDelegate.initialize()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<PageLink, ItemBinding>(binding) {

        override fun bind(item: PageLink, position: Int) {
            binding.item = item
            // executePendingBindings applies the new item at once, so a recycled row does not show
            // its old item for a frame.
            binding.executePendingBindings()
        }
    }

    class SectionViewHolder(binding: SummaryItemBinding) : BindingViewHolder<PageSummary, SummaryItemBinding>(binding) {

        override fun bind(item: PageSummary, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    class SectionAdapter(context: Context, items: MutableList<PageSummary>)
        : SimpleListAdapter<SectionViewHolder, PageSummary>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
            val binding = SummaryItemBinding.inflate(inflater, parent, false)
            return SectionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            // A null item skips binding, and the row keeps whatever it showed before.
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }
    }

    class ItemAdapter(context: Context, items: MutableList<PageLink>)
        : SimpleListAdapter<ItemViewHolder, PageLink>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }
    }

    companion object {

        /**
         * Lets Java callers use SplashDialogFragment.newInstance(); the empty Bundle still makes
         * arguments non-null.
         */
        @JvmStatic
        fun newInstance(): SplashDialogFragment {
            val args = Bundle()
            val fragment = SplashDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
