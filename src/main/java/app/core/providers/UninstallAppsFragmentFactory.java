/*
 * Gives a new UninstallAppsFragment on each create call, built with no arguments, whatever Context
 * comes in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.tool.click.UninstallAppsFragment;

public class UninstallAppsFragmentFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new UninstallAppsFragment();
    }
}
