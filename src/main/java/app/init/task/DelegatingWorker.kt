package app.init.task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs a [BaseTask] by its class: while the task is ready, waits its delay and runs it once more.
 * One run per task class at a time; scheduling a class that already runs does nothing.
 */
object DelegatingWorker {
    private val running = HashMap<Class<out BaseTask>, Job>()

    @JvmStatic
    fun schedule(taskClass: Class<out BaseTask>) {
        synchronized(running) {
            if (running[taskClass]?.isActive == true) return
            val task = taskClass.getDeclaredConstructor().newInstance()
            running[taskClass] = GlobalScope.launch(Dispatchers.Main) {
                var attempt = 0
                while (task.isReady()) {
                    delay(task.getDelayMillis(attempt++))
                    if (!task.isReady() || !task.checkReadySuspend()) break
                }
            }
        }
    }
}
