/*
 * Gives a new ServiceImplL on each create call, built with no arguments, whatever Context comes
 * in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.cart.select.ServiceImplL;

public class ServiceImplLFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new ServiceImplL();
    }
}
