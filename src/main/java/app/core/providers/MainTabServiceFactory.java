/*
 * Gives a new MainTabService on each create call, built with no arguments, whatever Context comes
 * in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.databinding.mapper3.MainTabService;

public class MainTabServiceFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new MainTabService();
    }
}
