/*
 * Gives a new HomeFragment on each create call, built with no arguments, whatever Context comes
 * in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.binding.generated.HomeFragment;

public class HomeFragmentFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new HomeFragment();
    }
}
