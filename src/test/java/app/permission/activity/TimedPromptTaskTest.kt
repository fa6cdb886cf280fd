package app.permission.activity

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimedPromptTaskTest {
    // Past its wait, the step shows its two prompts in turn through the task facade and then answers.
    @Test
    fun answersAfterBothPrompts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val step = TimedPromptTask(false, 0L, activity)
        var answer: Result<Boolean>? = null
        activity.lifecycleScope.launch { answer = step.isSatisfied() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, answer?.getOrNull())
    }
}
