/*
 * Gives a new ToolService on each create call, built with no arguments, whatever Context comes in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.databinding.mapper4.ToolService;

public class ToolServiceFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new ToolService();
    }
}
