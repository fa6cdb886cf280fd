/*
 * Gives a new WebPageFragment on each create call, built with no arguments, whatever Context comes
 * in.
 */
package app.core.providers;

import android.content.Context;

import app.core.base.factory.ContextProviderFactory;
import app.webview.page.WebPageFragment;

public class WebPageFragmentFactory implements ContextProviderFactory {
    @Override
    public Object create(Context context) {
        return new WebPageFragment();
    }
}
