// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.ComponentHolder, which this repository lacks: a visibility check that holds its components by type.
package com.bytedance.sdk.openadsdk.core.visibility;

import com.bytedance.sdk.openadsdk.core.tracking.visibility.VisibilityCheck;

import java.util.HashMap;
import java.util.Map;

public class ComponentHolder implements VisibilityCheck {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T getComponent(Class<T> type) {
        Object component = components.get(type);
        return type.isInstance(component) ? type.cast(component) : null;
    }
}
