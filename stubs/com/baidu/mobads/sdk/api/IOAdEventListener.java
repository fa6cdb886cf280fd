// Stand-in for the Baidu mobads SDK: an event listener.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
