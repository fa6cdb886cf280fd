package app.core.sdk.common.service;

import android.util.SparseArray;

import java.util.HashMap;

/** A registry of service implementations: for each service type, its implementations by index. */
public interface ServiceMap {
    HashMap<Class, SparseArray<Object>> getMap();
}
