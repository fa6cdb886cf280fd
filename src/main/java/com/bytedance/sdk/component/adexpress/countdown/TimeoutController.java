/*
 * Renders the ad web view while a scheduled timer watches the render, then reports success or
 * failure through the callback's listener. start schedules a TimeoutTask after
 * renderer.getTimeout() milliseconds and then calls adWidget.render. A successful render cancels
 * the timer and hands the widget and result to the listener. A render error or the timer firing
 * goes to notifyFailure, which cancels the timer, reports to the monitor, and either passes
 * control to the callback's next step or reports onRenderFail. The callback's finished flag and
 * the controller's own flag make later reports return early.
 */
package com.bytedance.sdk.component.adexpress.countdown;

import app.codec.text.table.strings.StringDecoder;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.utils.TaskScheduler;
import com.bytedance.sdk.component.adexpress.webpool.AdWebViewHolder;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutController implements Countdown {

  /**
   * Handle to the pending TimeoutTask. It is set to null once cancelled, so a second cancelTimer
   * call does nothing.
   */
  private ScheduledFuture<?> timeoutFuture;
  private RenderConfig renderer;
  /**
   * Set once a failure has been handled, so a later failure report (for example the timer firing
   * after a render error) returns at once.
   */
  private AtomicBoolean finished;
  private TimerHost tracker;
  private AdWebViewHolder adWidget;
  private Context context;


  public TimeoutController(Context context, RenderConfig renderer,
      AdWebViewHolder adWidget, TimerHost tracker) {
    this.context = context;
    this.renderer = renderer;
    this.tracker = tracker;
    this.finished = new AtomicBoolean(false);
    this.adWidget = adWidget;
    // The tracker becomes the widget's listener at construction, before start is ever called.
    this.adWidget.setListener(this.tracker);
  }

  /**
   * A null listener returns before the flag is set, which leaves both the callback and this
   * controller unfinished. Any other path sets the flag at the end.
   */
  private void notifyFailure(Callback callback, int errorCode, String errorMsg) {
    if (callback.isFinished()) {
      return;
    }
    if (finished.get()) {
      return;
    }
    cancelTimer();
    renderer.getMonitor().onRenderError(errorCode, errorMsg);
    if (callback.hasNext(this)) {
      callback.proceed(this);
    } else {
      if (callback.isFinished()) {
        return;
      }
      RewardIconPresenter feedImpl = callback.getListener();
      if (feedImpl == null) {
        return;
      }
      callback.setFinished(true);
      feedImpl.onRenderFail(errorCode);
    }
    // This is also set after proceed, so the controller ignores further failures while the
    // callback's next step runs.
    finished.getAndSet(true);
  }

  /**
   * cancel(false) lets a TimeoutTask that is already running finish. Any throwable is logged, not
   * rethrown.
   */
  private void cancelTimer() {
    try {
      if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
        timeoutFuture.cancel(false);
        timeoutFuture = null;
      }
    } catch (Throwable e) {
      LogUtils2.logError(e);
    }
  }

  public static void cancelTimeout(TimeoutController mTimetout) {
    mTimetout.cancelTimer();
  }

  public static void onFailure(TimeoutController mTimetout, Callback callback, int errorCode,
      String errorMsg) {
    mTimetout.notifyFailure(callback, errorCode, errorMsg);
  }

  public AdWebViewHolder getAdWidget() {
    return adWidget;
  }

  public static AdWebViewHolder getAdWidget(TimeoutController mTimetout) {
    return mTimetout.getAdWidget();
  }

  @Override
  public boolean start(final Callback callback) {
    int timeOutS = renderer.getTimeout();

    // Zero schedules an immediate timeout. A negative value skips rendering and fails at once with
    // code 107, with the value appended to the message.
    if (timeOutS >= 0) {
      // The timer is scheduled before render so that a render that never calls back still fails.
      // For example, a timeout of 3000 fires the task after 3 s unless success or an error cancels
      // it first.
      timeoutFuture = TaskScheduler.schedule(new TimeoutTask(1, callback),
          timeOutS, TimeUnit.MILLISECONDS);
      adWidget.render(new RenderCallback() {
        @Override
        public void onRenderSuccess(View view, RenderResult result) {
          cancelTimeout(TimeoutController.this);
          if (callback.isFinished()) {
            return;
          }
          RewardIconPresenter feedImpl = callback.getListener();
          if (feedImpl == null) {
            return;
          }
          feedImpl.onRenderSuccess(getAdWidget(TimeoutController.this), result);
          // Marking the callback finished after the listener call makes any later failure return
          // at the first check in notifyFailure.
          callback.setFinished(true);
        }

        @Override
        public void onError(int errCode, String errMsg) {
          onFailure(TimeoutController.this, callback, errCode, errMsg);
        }
      });
    } else {
      notifyFailure(callback, 107, StringDecoder.decode(new byte[]{}, 34) + timeOutS);
    }

    return true;
  }

  @Override
  public void cancel() {
    adWidget.releaseView();
    cancelTimer();
  }


  /**
   * Only action 1 does anything: it pauses the widget and then reports failure code 107 with a
   * null message. It runs on the scheduler's thread.
   */
  public class TimeoutTask implements Runnable {

    private int action;
    public Callback callback;

    public TimeoutTask(int action, Callback callback) {
      this.action = action;
      this.callback = callback;
    }

    @Override
    public void run() {
      if (1 == action) {
        getAdWidget(TimeoutController.this).setPaused(true);
        onFailure(TimeoutController.this, callback, 107, null);
      }
    }
  }
}
