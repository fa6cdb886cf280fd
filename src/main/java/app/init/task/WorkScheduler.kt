/*
 * Schedules and cancels one-time WorkManager jobs and keeps a timestamped success record per
 * worker in PrefsStore. The worker class name is the single key throughout: it is the unique work
 * name, the value put in the job's input data and the preferences key. Because of that, cancelWork
 * reaches exactly what enqueueWork queued for the same class, and getRecord reads what saveRecord
 * wrote.
 */
package app.init.task

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.codec.StringDecoder
import app.common.AppContextHolder
import app.common.JsonUtils
import app.logging.LoggerHolder
import app.prefs.PrefsStore
import app.text.StringConcat
import com.common.strings.codec.TextDecoder
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

object WorkScheduler {
    private val gson by lazy { Gson() }

    private val LABEL: String = StringDecoder.decode(byteArrayOf(), 203)

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 3)

    fun enqueueWork(
        workerClass: Class<out RetryableWorker>,
        delayMs: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintsBuilder: (Constraints.Builder.() -> Unit)? = null
    ) {
        // When constraintsBuilder is given it configures the builder before build; with null the
        // job gets default constraints.
        val constraints = Constraints.Builder().apply {
            constraintsBuilder?.invoke(this)
        }.build()
        // As the unique work name, with the default REPLACE policy a second call for the same
        // class replaces any pending request instead of adding another.
        val uniqueName = workerClass.name
        val logger = LoggerHolder.getInstance().withTag(TextDecoder.decode(byteArrayOf(), 207))
        val label = StringDecoder.decode(byteArrayOf(), 73)
        val message = StringBuilder()
        StringConcat.append(byteArrayOf(), 179, message, uniqueName)
        logger.log(label, StringConcat.concatLong(byteArrayOf(), 65, message, delayMs))

        val inputData = Data.Builder()
            .putString(TextDecoder.decode(byteArrayOf(), 26), uniqueName)
            .build()

        // The delay is in milliseconds, so the default 0 lets the job start once its constraints
        // are met.
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(constraints)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(AppContextHolder.getContext())
            .enqueueUniqueWork(uniqueName, policy, workRequest)
    }

    /**
     * Cancels by the same class name enqueueWork used, so only that class's unique work is
     * affected.
     */
    fun cancelWork(workerClass: Class<out RetryableWorker>) {
        val uniqueName = workerClass.name
        val logger = LoggerHolder.getInstance().withTag(StringDecoder.decode(byteArrayOf(), 204))
        val label = StringDecoder.decode(byteArrayOf(), 66)
        logger.log(label, StringConcat.concat(byteArrayOf(), 228, StringBuilder(), uniqueName))
        WorkManager.getInstance(AppContextHolder.getContext())
            .cancelUniqueWork(uniqueName)
    }

    fun saveRecord(workerClass: Class<out RetryableWorker>, result: Boolean) {
        // Each call overwrites the previous record for this class with the current time and the
        // given result.
        val t = TimeResult(System.currentTimeMillis(), result)
        PrefsStore.getInstance().putSerializable(
            workerClass.name,
            t
        )
    }

    fun getRecord(
        workerClass: Class<out RetryableWorker>
    ): TimeResult? {
        // Any exception while reading or parsing yields null, and a null stored string is parsed
        // as an empty one.
        return try {
            val json = PrefsStore.getInstance().getString(workerClass.name, "")
            return JsonUtils.fromJson(
                json ?: "",
                TimeResult::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Takes the key directly, so passing a worker class name reads the record saveRecord stored
     * for it.
     */
    fun loadState(key: String): TimeResult? {
        return try {
            val json = PrefsStore.getInstance().getString(key, "")
            JsonUtils.fromJson(
                json ?: "",
                TimeResult::class.java
            )
        } catch (e: Exception) {
            null
        }
    }
}
