/*
 * Checks that setting ThreadPoolConfig's fixed executor a second time takes the new executor and
 * shuts the old one down. The After method clears the shared singleton's private fixedExecutor
 * field by reflection, so every test starts with no executor set.
 */
package com.bytedance.sdk.component.thread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class ThreadPoolConfigTest {

    @After
    public void clearFixedExecutor() throws Exception {
        Field field = ThreadPoolConfig.class.getDeclaredField("fixedExecutor");
        field.setAccessible(true);
        field.set(ThreadPoolConfig.INSTANCE, null);
    }

    // Replacing a plain fixed executor takes the new one and drains the old one.
    @Test
    public void replacingAPlainFixedExecutorDrainsIt() throws Exception {
        ThreadPoolExecutor first = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        ThreadPoolExecutor second = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        ThreadPoolConfig.INSTANCE.setFixedExecutor(first);
        ThreadPoolConfig.INSTANCE.setFixedExecutor(second);
        assertSame(second, ThreadPoolConfig.INSTANCE.getFixedExecutor());
        // awaitTermination returns true only after the executor has been shut down, so true shows
        // that the setter shut down the replaced one.
        assertTrue(first.awaitTermination(5L, TimeUnit.SECONDS));
        // The test shuts the new executor down itself so its thread does not outlive the test.
        second.shutdown();
    }
}
