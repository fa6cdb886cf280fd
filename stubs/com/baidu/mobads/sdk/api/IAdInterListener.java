// Stand-in for the Baidu mobads SDK: the SDK side of a bridged component; it takes event listeners.
package com.baidu.mobads.sdk.api;

public interface IAdInterListener {
    void addEventListener(String type, IOAdEventListener listener);
}
