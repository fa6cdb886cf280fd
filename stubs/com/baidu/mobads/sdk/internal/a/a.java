// Stand-in for the Baidu mobads SDK: its internal bridged component (an event that also handles calls).
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;

public interface a extends IOAdEvent {
    IAdInterListener getDelegator();

    Object handleEvent(String first, String second, Object[] args);
}
