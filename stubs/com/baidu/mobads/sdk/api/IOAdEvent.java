// Stand-in for the Baidu mobads SDK: an event passed between the app and the SDK.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    int getCode();

    Map<String, Object> getData();

    String getMessage();

    Object getTarget();

    String getType();

    void setTarget(Object target);
}
