/*
 * Creates a new CacheService on each call and ignores the context it is given.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.cache.service.CacheService;

public class CacheServiceFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new CacheService();
    }
}
