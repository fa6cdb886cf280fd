/*
 * Holds one request session together with the callback that receives its result, and provides a
 * comparator for ordering PrioritizedTask objects, for example in a task queue.
 */
package app.lifecycle.session;

import app.core.framework.task.PrioritizedTask;

import java.util.Comparator;

/**
 * 保留请求会话
 */
public class SessionHolder {
    /**
     * 当前持有的请求会话
     */
    public UriRequestBuilder session;

    /**
     * 接收结果的回调
     */
    public ResultCallback listener;


    // 按优先级比较 PrioritizedTask，priority 高的排在前面
    public static class PriorityComparator implements Comparator {

        /**
         * The queue argument is accepted but not stored, so the comparator's ordering depends only
         * on the two tasks.
         */
        public PriorityComparator(TaskQueue queue) {}

        @Override
        public int compare(Object object1, Object object2) {
            PrioritizedTask c1 = (PrioritizedTask) object1;
            PrioritizedTask c2 = (PrioritizedTask) object2;

            // Larger priority sorts first: with c1.priority 3 and c2.priority 5 the result is 2,
            // so c2 comes before c1.
            int result = c2.priority - c1.priority;
            // 若priority相等，则非urgent的排在前面
            if (result == 0 && !c1.isUrgent() && c2.isUrgent()) {
                result = -1;
            } else if (result == 0 && c1.isUrgent() && !c2.isUrgent()) {
                result = 1;
            }

            return result;
        }
    }
}
