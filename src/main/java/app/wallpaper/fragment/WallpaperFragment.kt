/*
 * A fragment with no layout that runs the agreement check and reports back through an
 * IntResultHolder. Callers subscribe with observeDownload, which registers this fragment with the
 * holder under the given manager and tag. Once the activity is created, it reads BridgeDelegate on
 * a background dispatcher: if not agreed, it requests the agreement, otherwise it closes itself.
 * Closing emits -2 to observers and removes the fragment, which also happens when the user comes
 * back to it.
 */
package app.wallpaper.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseFragment
import app.dialog.rx.IntResultHolder
import app.request.options.BridgeDelegate
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/open/fragment/wallpaper")
class WallpaperFragment : BaseFragment() {
    /**
     * Created on first use, whether that is observeDownload or closeSelf.
     */
    private val viewModel: IntResultHolder by lazy { IntResultHolder(this) }

    override fun initViews() {
    }

    fun observeDownload(manager: FragmentManager, tag: String): Observable<Int> =
        viewModel.add(manager, tag, this)

    /**
     * Becomes true after the first onResume, so a later resume can tell it is not the first.
     */
    private var shouldReload:AtomicBoolean  = AtomicBoolean(false)
    override fun onResume() {
        super.onResume()
        // Any resume after the first one closes this fragment
        if(shouldReload.compareAndSet(true,false)){
            closeSelf()
        }
        shouldReload.set(true)
    }

    private fun closeSelf(){
        // commit() only schedules the removal, so observers see -2 before the fragment is actually
        // gone.
        viewModel.emit(-2)
        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        ft.remove(this)
        ft.commit()
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        checkAgreement()
    }

    // Closes itself when already agreed, otherwise asks for the agreement
    private fun checkAgreement() {
        // Both the launch and withContext use Dispatchers.Default, so the check and the calls
        // after it run on a background thread.
        getScope().launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.Default) {
                BridgeDelegate.isAgreed()
            }
            if(!result){
                // requireContext() throws if the fragment is detached by the time the check
                // returns.
                BridgeDelegate.requestAgreement(requireContext())
            }else{
                closeSelf()
            }
        }
    }
}
