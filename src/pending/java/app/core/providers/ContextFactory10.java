/*
 * Factory that ignores the given Context and returns a new TabService on every create call.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.binding.screen.TabService;

public class ContextFactory10 implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new TabService();
    }
}
