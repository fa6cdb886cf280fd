/*
 * Gives a new ServiceImplG on each create call, built with no arguments, whatever Context comes
 * in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.service.impl.ServiceImplG;

public class ServiceImplGFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new ServiceImplG();
    }
}
