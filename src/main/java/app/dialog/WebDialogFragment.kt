/*
 * Shows a full-screen dialog whose body is another fragment chosen at run time. createBinding
 * stores the binding that onActivityCreated later reads. onActivityCreated reads title, url and
 * content from the arguments and puts the title on the toolbar. On first creation only, it asks
 * Navigator for a fragment for that url and adds it as a child. Dismissal ends in onDismiss, which
 * passes 1 to notifyDismiss.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.binding3.databinding.DialogWebBinding
import app.crash.WindowUtils
import app.dialog.rx.BaseDialogFragment
import app.nav.launch.Navigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.mykj.mjqlzs.R
import com.alvotec.strings.core.StringDecoder

@Route(path = "/open/dialog/web")
open class WebDialogFragment : BaseDialogFragment() {

    companion object {

        @JvmField
        val TAG = app.codec.TextDecoder.decode(byteArrayOf(), 212)

        @JvmStatic
        fun newInstance() = WebDialogFragment()
    }

    private lateinit var binding: DialogWebBinding

    @JvmField
    var url = ""
    @JvmField
    var title = ""
    @JvmField
    var content: String? = ""

    /**
     * Both dimensions use MATCH_PARENT, so the dialog fills the window.
     */
    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogAnimation(): Int {
        return 49
    }

    override fun getTheme(): Int {
        return R.style.bvi
    }

    override fun getBackgroundDrawable(): Drawable {
        // The !! turns a null drawable lookup into an exception rather than a null background.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Kept in a lateinit field. onActivityCreated reads it, so that call throws if this has
        // not run first.
        binding = DialogWebBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                WindowUtils.setTransparentImmersive(window)
            }
        }

        // Each value falls back to an empty string when the arguments are missing or lack the key,
        // so content is non-null after this line.
        title = arguments?.getString(app.codec.TextDecoder.decode(byteArrayOf(), 192), "") ?: ""
        url = arguments?.getString(app.codec.TextDecoder.decode(byteArrayOf(), 97), "") ?: ""
        content = arguments?.getString(StringDecoder.decode(byteArrayOf(), 176), "") ?: ""

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // A recreated dialog gets its page back from the saved state.
        if (savedInstanceState != null) return
        // content is a public nullable field, hence the extra fallback.
        val intent = Navigator.NavRequest(path = url, title = title, extra = content ?: "")
        val fragment = Navigator.resolveService(requireContext(), intent)

        val transaction = childFragmentManager.beginTransaction()
        // The child goes into fragmentContainer under a fixed tag. commit() is asynchronous, so
        // the child is not attached the moment this returns.
        transaction.add(binding.fragmentContainer.id, fragment, app.codec.TextDecoder.decode(byteArrayOf(), 140))
        transaction.commit()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismiss(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
