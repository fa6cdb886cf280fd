package com.telvirix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import pay.order.PayHandler;
import pay.order.PayManager2;
import pay.order.PayParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayChannelTest {

    // PayManager2 loads its channels by class name; this is its pay type 13. Before its fee info is loaded
    // it takes no order: the order comes back at once, not paid (status -2).
    @Test
    public void channelLoadsByNameAndHandsBackOrdersUntilInited() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PayManager2.sharedInstance().init(context);
        PayHandler channel = (PayHandler) Class.forName("com.telvirix.sdk.PayChannel").newInstance();
        assertEquals(13, channel.getPayType());
        List<PayParams> finished = new ArrayList<>();
        channel.setOnBasePayFinish(finished::add);

        PayParams order = new PayParams();
        channel.pay(null, order);
        assertEquals(-2, order.getStatus());
        assertEquals(1, finished.size());
        assertSame(order, finished.get(0));

        assertTrue(channel.init(context));
        assertTrue(channel.isInited());
    }
}
