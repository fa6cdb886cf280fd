/*
 * A startup task that can be enabled, reports whether it is ready, and gives its priority, delay
 * and tag.
 */
package app.init.task;

import kotlin.coroutines.Continuation;

public interface SuspendTask {
    void setEnabled(boolean e);
    boolean isReady();
    int getPriorityFor(boolean interactive);

    Object checkReadySuspend(Continuation<? super Boolean> c);
    long getDelayMillis(int priority);
    String getTag();
}
