package app.sdk.base.common.service;

import android.util.SparseArray;

import java.util.HashMap;

/** A module's service registry: each service type with its implementations by index. */
public interface ServiceMapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
