package app.core.base.factory;

import android.content.Context;

/** Creates one of the app's services or pages for a context. */
public interface ContextProviderFactory {
    Object create(Context context);
}
