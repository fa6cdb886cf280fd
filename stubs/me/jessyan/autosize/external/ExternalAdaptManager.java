// Stands in for AndroidAutoSize's ExternalAdaptManager (no registry serves the library): keeps the activities not to adapt.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<String> cancelled = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        if (!cancelled.contains(targetClass.getName())) cancelled.add(targetClass.getName());
        return this;
    }
}
