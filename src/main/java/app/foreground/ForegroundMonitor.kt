/*
 * Starts a ForegroundSession when an observed flag turns false and a resumed ForegroundActivity
 * reports being in the foreground. checkForeground also requires more than 300 ms since the last
 * start and a retryCount below 6. The remembered activity, the retry count and the last start time
 * live in the one instance from getInstance.
 */
package app.foreground

import android.app.Activity
import androidx.lifecycle.Observer
import app.activity.tracker.ActivityTracker
import app.crash.AppLogger
import app.util.text.codec.secondary.SecondaryStringDecoder
import com.app.strings.codec.StringDecoder
import java.lang.ref.SoftReference

/**
 * 通过condition及activity事件来进行前台事件触发
 */
class ForegroundMonitor private constructor() {

    /**
     * Held softly so the activity is not kept alive; a collected reference makes checkForeground
     * return false.
     */
    private var currentActivity = null as SoftReference<Activity>?

    private var retryCount =0

    /**
     * Starts at 0, so the first check always passes the 300 ms gap.
     */
    private var lastChangeTime =0L



    inner class ActivityObserver : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            // Null is ignored, and only false leads to a check.
            if(t==null) return
            AppLogger.warn(StringDecoder.decode(byteArrayOf(), 10),StringDecoder.decode(byteArrayOf(), 58)+t)

            if(!t){
                val activity = ActivityTracker.getInstance()
                    .getResumedActivityList().find { it is ForegroundActivity } as Activity?
                if(activity==null){
                    AppLogger.warn(StringDecoder.decode(byteArrayOf(), 33),StringDecoder.decode(byteArrayOf(), 174))
                    return
                }else {
                    // A different resumed activity resets the retry count; the same activity keeps
                    // it.
                    if(currentActivity?.get() != activity){
                        retryCount = 0
                        currentActivity = SoftReference(activity)
                    }
                    val checked = checkForeground()

                    AppLogger.warn(StringDecoder.decode(byteArrayOf(), 32),StringDecoder.decode(byteArrayOf(), 75)+checked+StringDecoder.decode(byteArrayOf(), 156)+retryCount)
                    if(!checked){
                        AppLogger.warn(SecondaryStringDecoder.decode(byteArrayOf(), 194),StringDecoder.decode(byteArrayOf(), 26)+checked+"]")
                        return
                    }
                    // Stamped before onStart so that a second false within 300 ms is rejected.
                    lastChangeTime = System.currentTimeMillis()
                    ForegroundSession.instance.onStart()



                }
            }
        }

    }

    fun checkForeground(): Boolean{
        val activity = currentActivity?.get()
        if(activity is ForegroundActivity){
            val status = activity.isInForeground()
            if (!status){
                AppLogger.warn(SecondaryStringDecoder.decode(byteArrayOf(), 217),StringDecoder.decode(byteArrayOf(), 130)+activity.isInForeground())
            }else{
                val diffTime = System.currentTimeMillis() - lastChangeTime

                // A start at t=1000 and a check at t=1200 give 200 and are rejected; a check at
                // t=1400 gives 400 and passes if retryCount is below 6.
                if(diffTime>300) {
                    if (retryCount<6) {

                        return true
                    } else {
                        AppLogger.warn(StringDecoder.decode(byteArrayOf(), 53),SecondaryStringDecoder.decode(byteArrayOf(), 226)+retryCount+StringDecoder.decode(byteArrayOf(), 167))
                    }
                }else{
                    AppLogger.warn(StringDecoder.decode(byteArrayOf(), 231),StringDecoder.decode(byteArrayOf(), 79)+diffTime+StringDecoder.decode(byteArrayOf(), 60))
                }
            }
        }

        return false
    }

   companion object{
       /**
        * Built on the first getInstance call, and the default lazy is synchronized.
        */
       private val instance = lazy{
           ForegroundMonitor()
       }

       init {
           // Decoded once at class load; the result is not kept
           StringDecoder.decode(byteArrayOf(), 208)
       }

       fun getInstance(): ForegroundMonitor{
           return instance.value
       }

   }
}
