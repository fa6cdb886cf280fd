package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.binding.generated.HomeFragment;

public class ContextFactory17 implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new HomeFragment();
    }
}
