package app.permission.activity

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityPermissionRequestTest {
    // The step answers granted once the task facade reports its request started; with no config value it waits 15 s at most.
    @Test
    fun answersGrantedThroughTheTaskFacade() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val step = ActivityPermissionRequest(true, activity)
        assertEquals(15_000L, step.timeoutMillis)
        assertEquals(true, runBlocking { step.isSatisfied() }.getOrNull())
    }
}
