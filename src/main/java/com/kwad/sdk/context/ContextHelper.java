/*
 * Converts between SDK resource contexts and the contexts they delegate to, and finds an
 * application context. unwrapContextIfNeed removes one ResContext layer, and if the result is
 * still a ResContext it reports one exception naming that class, then keeps removing up to ten
 * more layers. getApplicationContextSafe unwraps first, then asks for the application context
 * repeatedly until it gets an Application, giving up after ten tries. Wrapping and destroy are
 * passed straight to Wrapper.
 */
package com.kwad.sdk.context;

import app.util3.AppUtils;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ExceptionReporter;
import com.strings.codec.core.StringDecoder;

public final class ContextHelper {

    public static Context unwrapContextIfNeed(Context context) {
        // todo dont use instanceof.
        if (context instanceof ResContext) {
            context = ((ResContext) context).getDelegatedContext();
        }
        if (context instanceof ResContext) {
            // Built only on the first pass, so nested wrapping is reported once per call rather
            // than once per layer.
            RuntimeException runtimeException = null;
            // resContext层层嵌套是无意义的！否则退出
            for (int i = 0; i < 10; i++) {
                if (null == runtimeException) {
                    boolean isDebug = ServiceProvider.get(ConfigService.class).isDebugMode();
                    final String prefix = StringDecoder.decode(new byte[]{}, 68);
                    StringBuilder msg = new StringBuilder(prefix).append(context.getClass().getName());
                    String message = AppUtils.decodeAppend(new byte[]{}, 168, msg, isDebug);
                    runtimeException = new RuntimeException(message);
                    ServiceProvider.get(ExceptionReporter.class).gatherException(runtimeException);
                }
                context = ((ResContext) context).getDelegatedContext();
                if (!(context instanceof ResContext)) {
                    break;
                }
            }
        }
        return context;
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }

    public static Context getApplicationContextSafe(Context context) {
        // Unwrapped first so getApplicationContext is called on the delegate, not on the wrapper.
        context = unwrapContextIfNeed(context);
        context = context.getApplicationContext();
        if (context instanceof Application) {
            return context;
        }

        // Bounded at ten rounds; if no Application turns up, the last context obtained is returned
        // even though it is not an Application.
        for (int i = 0; i < 10; i++) {
            context = context.getApplicationContext();
            if (context instanceof Application) {
                break;
            }
            // todo dont use instanceof.
            if (context instanceof ResContext) {
                context = ((ResContext) context).getDelegatedContext();
            }
        }
        return context;
    }

    public static boolean isResContext(Context context) {
        return context instanceof ResContext;
    }

    /**
     * The caller must check isResContext first, since any other Context makes this cast throw
     * ClassCastException.
     */
    public static Context unwrapResContext(Context context) {
        return ((ResContext) context).getDelegatedContext();
    }

    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }

}
