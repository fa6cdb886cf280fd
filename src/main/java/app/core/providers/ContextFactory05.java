package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.cache.service.CacheService;

public class ContextFactory05 implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new CacheService();
    }
}
