/*
 * Checks that ValueHolder.getOrCreate gives two threads the same value when the second calls while
 * the first is still inside createValue.
 */
package app.init;

import static org.junit.Assert.assertSame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import org.junit.Test;

public class ValueHolderTest {
    // A caller that waits for the lock while another creates the value gets that same value, not a second one.
    @Test
    public void callersArrivingTogetherShareOneValue() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // createValue blocks on the latch, which holds the first thread inside creation until the
        // test releases it.
        ValueHolder<Object> holder = new ValueHolder<Object>() {
            @Override
            public Object createValue() {
                try { release.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
                return new Object();
            }
        };
        FutureTask<Object> first = new FutureTask<>(holder::getOrCreate);
        FutureTask<Object> second = new FutureTask<>(holder::getOrCreate);
        Thread creating = new Thread(first), waiting = new Thread(second);
        // Blocking on the latch puts the creating thread in WAITING, the sign that it has reached
        // createValue.
        creating.start();
        while (creating.getState() != Thread.State.WAITING) Thread.yield();
        // The second thread shows BLOCKED once it is stuck on a monitor, so both calls overlap
        // before the latch opens.
        waiting.start();
        while (waiting.getState() != Thread.State.BLOCKED) Thread.yield();
        release.countDown();
        // assertSame compares identity: two separately created Objects would never be the same
        // instance.
        assertSame(first.get(), second.get());
    }
}
