package app.databinding.mapper2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.appopen.PermissionGate
import app.permission.activity.BackgroundSyncTask
import app.permission.activity.FragmentPermissionRequest
import app.ui.agreement2.SplashFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The launcher's first page: shows the app's progress while its start runs. The start asks for the
 * agreement through the gate, then runs its steps in turn (the permissions, then the background sync),
 * then shows the splash page in its place.
 */
class ProgressFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PermissionGate.requestPermission(requireActivity()) { agreed -> if (agreed) runSteps() }
    }

    private fun runSteps() {
        viewLifecycleOwner.lifecycleScope.launch {
            for (step in listOf(FragmentPermissionRequest(this@ProgressFragment), BackgroundSyncTask())) {
                delay(step.intervalMillis)
                step.isSatisfied()
            }
            SplashFragment.newInstance().showIn(parentFragmentManager)
        }
    }
}
