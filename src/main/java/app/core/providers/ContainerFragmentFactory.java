/*
 * Creates a new ContainerFragment on each call and ignores the context it is given.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.binding.screen.ContainerFragment;

public class ContainerFragmentFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new ContainerFragment();
    }
}
