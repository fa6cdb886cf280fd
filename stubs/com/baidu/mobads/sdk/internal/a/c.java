// Stand-in for the Baidu mobads SDK: its internal bridge between an app component and the SDK side. Calls made
// through it are sent to the SDK side as events; the stand-in SDK side answers none.
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.HashMap;
import java.util.Map;

public class c implements a {
    private final IAdInterListener delegator;
    private final a handler;
    private final Map<String, Object> data = new HashMap<>();
    private String type = "";
    private Object target;

    private c(IAdInterListener delegator, a handler) {
        this.delegator = delegator;
        this.handler = handler;
    }

    public static c a(IAdInterListener delegator, a handler) {
        c bridge = new c(delegator, handler);
        delegator.addEventListener("", new d(bridge, handler));
        return bridge;
    }

    public Object a(String method, Object... args) {
        type = method;
        data.put("args", args);
        return null;
    }

    @Override public int getCode() { return 0; }

    @Override public Map<String, Object> getData() { return data; }

    @Override public IAdInterListener getDelegator() { return delegator; }

    @Override public String getMessage() { return ""; }

    @Override public Object getTarget() { return target; }

    @Override public String getType() { return type; }

    @Override public void setTarget(Object target) { this.target = target; }

    @Override public Object handleEvent(String first, String second, Object[] args) {
        return handler.handleEvent(first, second, args);
    }
}
