/*
 * Creates a new BrilaLioHomeFragment on each call and ignores the context it is given.
 */
package app.core.providers;

import android.content.Context;

import app.brilalio.ui.BrilaLioHomeFragment;
import app.core.base.factory.ContextProviderFactory;

public class BrilaLioHomeFragmentFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new BrilaLioHomeFragment();
    }
}
