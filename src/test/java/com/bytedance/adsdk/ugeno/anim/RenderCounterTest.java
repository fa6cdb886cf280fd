/*
 * Checks that a new RenderCounter, once started, reports a threshold of zero.
 */
package com.bytedance.adsdk.ugeno.anim;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RenderCounterTest {

    @Test
    public void aNewCounterStartsAndCountsFromZero() {
        RenderCounter counter = new RenderCounter();
        counter.onStart();
        assertEquals(0, counter.computeThreshold());
    }
}
