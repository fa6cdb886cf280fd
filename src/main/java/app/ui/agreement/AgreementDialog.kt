/*
 * Shows a dialog that cannot be cancelled, with agreement text whose links can be tapped, a
 * summary list and a list of link items, and requires the checkbox to be ticked before accepting.
 * createBinding fills the binding and wires both buttons, and onActivityCreated and the click
 * handlers rely on it afterwards. Agree reports an event, then onConfirmClicked either shows a
 * toast or runs acceptAgreement, which stores the acceptance time, initializes BridgeDelegate and
 * dismisses with a positive result. Decline sends an event, sets a negative result and dismisses.
 */
package app.ui.agreement

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.databinding.FragmentAgreementBinding
import app.binding3.databinding.ItemBinding
import app.binding3.databinding.SummaryItemBinding
import app.cache.EventReporter
import app.cache.TimestampStore
import app.codec.StringDecoder
import app.dialog.rx.BaseDialogFragment
import app.prefs2.SettingsStore
import app.request.options.BridgeDelegate
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.SimpleListAdapter
import app.ui.base.ApplicationHolder
import app.ui.base.ScreenUtil
import app.util3.AppUtils
import com.guard.strings.core.StringCodec
import com.mykj.mjqlzs.R
import kotlin.math.roundToInt

class AgreementDialog : BaseDialogFragment() {

    /**
     * Assigned in createBinding; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAgreementBinding

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; first
     * accessed in onActivityCreated, when requireActivity can succeed.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[AgreementViewModel::class.java]
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Inflated with attachToParent false, so the view is not added to container here; callers
        // get it through the returned binding.
        binding = FragmentAgreementBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener { onAgreeClicked(it) }
        binding.declineButton.setOnClickListener { onDeclineClicked(it) }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Two decoded values are passed with a third byte array to AppUtils as an event report
        // when the dialog's activity is created.
        val action = StringCodec.decode(byteArrayOf(), 214)
        val category = StringCodec.decode(byteArrayOf(), 72)
        AppUtils.reportDecodedMapAlt(byteArrayOf(), 71, category, action)

        // The view model is bound to the layout first and then asked to load its data.
        binding.setViewModel(viewModel)
        viewModel.loadAll()

        // LinkMovementMethod makes link spans in contentText respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        // Setup link list
        val keys = arrayOf<String>()
        // Each key is turned into a PageLink by the factory, and the result is copied into a
        // mutable list because AgreementAdapter takes a MutableList.
        val itemList: MutableList<PageLink> = keys.map {
            ActionItemFactory.instance.getItemByKey(it)
        }.toMutableList()

        val contentList = ItemListProvider.getItems().toMutableList()

        // Summary Adapter
        binding.summaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.summaryList.adapter = SummaryAdapter(requireContext(), contentList)

        // Item Adapter
        binding.linkList.layoutManager = LinearLayoutManager(requireContext())
        binding.linkList.adapter = AgreementAdapter(requireContext(), itemList)
    }

    class SummaryAdapter(
        context: Context,
        items: MutableList<PageSummary>
    ) : SimpleListAdapter<SummaryViewHolder, PageSummary>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
            val binding = SummaryItemBinding.inflate(inflater, parent, false)
            return SummaryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
            // If getItem returns null the holder is left unbound and keeps whatever a recycled row
            // showed before.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class AgreementAdapter(
        context: Context,
        items: MutableList<PageLink>
    ) : SimpleListAdapter<ItemViewHolder, PageLink>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    /**
     * The height is taken from the screen width, not the height: a width of 1080 gives 1080 × 0.86
     * = 928.8, rounded to 929.
     */
    override fun getDialogHeight(): Int {
        val width = ScreenUtil.screenWidth
        return (width * 0.86F).roundToInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside touches do not dismiss, so only the
        // two buttons close the dialog.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Click Handlers
    private fun onAgreeClicked(view: View) {
        val eventId = StringDecoder.decode(byteArrayOf(), 78)
        val label = StringDecoder.decode(byteArrayOf(), 1)
        AppUtils.reportDecodedMapAlt(byteArrayOf(), 156, label, eventId)
        onConfirmClicked()
    }

    private fun onConfirmClicked() {
        // Acceptance is gated on the checkbox; if it is unticked, a short toast is shown and the
        // dialog stays open.
        if (!binding.agreeCheckBox.isChecked) {
            val message = ApplicationHolder.instance.getText(R.string.oso)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            acceptAgreement()
        }
    }

    private fun onDeclineClicked(view: View) {
        val eventName = StringDecoder.decode(byteArrayOf(), 121)
        val paramMap = mapOf(StringCodec.decode(byteArrayOf(), 59) to StringCodec.decode(byteArrayOf(), 11))
        EventReporter.sendEvent(eventName, paramMap)
        // The result code is set before dismissing so it is already in place when the dialog
        // closes; dismissAllowingStateLoss also works after state has been saved.
        setResultCode(DialogInterface.BUTTON_NEGATIVE)
        dismissAllowingStateLoss()
    }

    private fun acceptAgreement() {
        setResultCode(DialogInterface.BUTTON_POSITIVE)
        // One timestamp is read so SettingsStore and TimestampStore both record the same value.
        val now = System.currentTimeMillis()
        SettingsStore.getLazyInstance().setAgreementAcceptedTime(now)
        TimestampStore.saveTimestamp(now)
        BridgeDelegate.getInstance().initialize()
        dismissAllowingStateLoss()
    }

    // ViewHolder Definitions
    class SummaryViewHolder(
        binding: SummaryItemBinding
    ) : BindingViewHolder<PageSummary, SummaryItemBinding>(binding) {
        /**
         * executePendingBindings applies the new item right away, so a recycled row does not
         * briefly show old data.
         */
        override fun bind(data: PageSummary, position: Int) {
            binding.setItem(data)
            binding.executePendingBindings()
        }
    }

    class ItemViewHolder(
        binding: ItemBinding
    ) : BindingViewHolder<PageLink, ItemBinding>(binding) {
        override fun bind(data: PageLink, position: Int) {
            binding.setItem(data)
            binding.executePendingBindings()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialog {
            val args = Bundle()
            val fragment = AgreementDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
