/*
 * Gives a new ThirdTabService on each create call, built with no arguments, whatever Context comes
 * in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.databinding.ffd.ThirdTabService;

public class ThirdTabServiceFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new ThirdTabService();
    }
}
