/*
 * Gives a new ServiceImplM on each create call, built with no arguments, whatever Context comes
 * in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.feature.common.mapper.ServiceImplM;

public class ServiceImplMFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new ServiceImplM();
    }
}
