/*
 * Builds tick streams that end when the given lifecycle owner ends, through a LifecycleDisposable
 * created lazily on first use. ticks counts upward from an immediate first emission, while
 * schedule counts down and delivers each value on the main thread.
 */
package app.util.device

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.core.ui.rx.lifecycle.util.LifecycleDisposable

class RxTimer(private val lifecycleOwner: LifecycleOwner) {
    private val timerLazy = lazy { LifecycleDisposable(lifecycleOwner) }
    private val timerHelper: LifecycleDisposable get() = timerLazy.value

    /**
     * 获取随生命周期结束的转换器
     * @return TakeUntilTransformer
     */
    private fun <T : Any> timerTransformer(): LifecycleDisposable.TakeUntilTransformer<T> {
        return timerHelper.untilDisposed()
    }

    fun ticks(timeUnit: TimeUnit, ticks: Long): Observable<Long> {
        // This emits 0 up to ticks minus 1, one value per unit. For example, ticks of 3 gives 0,
        // 1, 2, and ticks of 0 completes at once.
        return Observable.interval(0, 1, timeUnit)
            .take(ticks)
            .compose(timerTransformer())
    }

    /**
     * 倒计时后执行
     * @param delay Long
     * @param unit TimeUnit
     * @param onCountDown Consumer<Long>?
     * @param onCountFinish Consumer<Long>?
     * @return Disposable
     */
    fun schedule(
        delay: Long,
        unit: TimeUnit,
        onCountDown: Consumer<Long>? = null,
        onCountFinish: Consumer<Long>? = null,
    ): Disposable {
        // take(delay + 1) followed by map turns the rising index into a countdown. For example,
        // delay 3 emits 3, 2, 1, 0, with the first value immediate and the last after three units.
        return Observable.interval(0, 1, unit)
            .take(delay + 1)
            .map { delay - it }
            .compose(timerTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { time ->
                onCountDown?.accept(time)
                // Zero is the final value, so onCountFinish runs once, right after onCountDown
                // gets 0, unless the lifecycle or the caller disposes the stream first.
                if (time == 0L) {
                    onCountFinish?.accept(time)
                }
            }
    }
}
