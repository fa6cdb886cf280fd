/*
 * Checks PriorityTask ordering: comparing priority 10 with 1 gives -1, the reverse gives 1, and
 * equal priorities give 0, so a natural-order priority queue takes the higher priority out first.
 */
package com.bytedance.sdk.component.ei.s.upload;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriorityTaskTest {

    private static PriorityTask task(int priority) {
        PriorityTask task = new PriorityTask("task") {
            @Override
            public void run() {
            }
        };
        task.setPriority(priority);
        return task;
    }

    @Test
    public void higherPriorityComesFirstAndEqualPrioritiesCompareEqual() {
        PriorityTask high = task(10);
        PriorityTask low = task(1);
        assertEquals(-1, high.compareTo(low));
        assertEquals(1, low.compareTo(high));
        assertEquals(0, task(5).compareTo(task(5)));
    }
}
