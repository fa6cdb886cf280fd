/*
 * Base for fluent request builders: self is this cast to the subclass type T, and each builder
 * owns a fresh values map and extras bundle.
 */
package app.lifecycle.session;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class BaseRequestBuilder<T> {

    public final T self;
    public Map<String, Object> values = new ArrayMap<>();
    public Bundle extras = new Bundle();

    @SuppressWarnings("unchecked")
    public BaseRequestBuilder() {
        this.self = (T) this;
    }
}
