/*
 * Handles ad events of one type. It pulls two String entries and an optional argument array from
 * the event's data map and calls the handler a with them. The handler's return value is then
 * written back into the same data map, where the code that raised the event can read it.
 */
package com.baidu.mobads.sdk.internal.a;

import core.util.text.codec.strings.StringDecoder;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.shared.text.codec.TextDecoder;

import java.util.Map;

public class d implements IOAdEventListener {

    public final a a;
    public final c b;

    public d(c bridge, a handler) {
        this.b = bridge;
        this.a = handler;
    }

    @Override
    public void run(IOAdEvent event) {
        // A null event, another event type, or null or empty data is ignored.
        if (event == null) {
            return;
        }
        if (StringDecoder.decode(new byte[] {}, 163).equals(event.getType())) {
            Map<String, Object> params = event.getData();
            if (params == null || params.isEmpty()) {
                return;
            }

            Object first = params.get(StringDecoder.decode(new byte[] {}, 88));
            Object second = params.get(TextDecoder.decode(new byte[] {}, 8));
            Object extra = params.get(TextDecoder.decode(new byte[] {}, 21));

            // If either named entry is not a String, nothing is called and no result is written.
            // An extra that is not an Object[] becomes null args.
            if (first instanceof String && second instanceof String) {
                Object[] args = null;
                if (extra instanceof Object[]) {
                    args = (Object[]) extra;
                }
                Object returnValue = a.handleEvent((String) first, (String) second, args);
                params.put(StringDecoder.decode(new byte[] {}, 120), returnValue);
            }
        }
    }
}
