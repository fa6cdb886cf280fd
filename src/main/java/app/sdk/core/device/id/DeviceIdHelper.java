/*
 * Obtains a device identifier from a library reached only by reflection and hands it to a
 * ResultListener. initialize starts the library when a field it reads is still null, reads an
 * asset named from the package name and passes its text to a second class, then starts the lookup
 * with a dynamic proxy as callback. The proxy pulls the identifier from the callback's arguments
 * and forwards it. Failures inside the proxy forward an empty string; failures in initialize are
 * swallowed, and then the listener may never be called.
 */
package app.sdk.core.device.id;

import android.content.Context;

import app.assets.Logger2;
import app.text.core.util.codec.TextDecoder;

import com.protect.strings.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DeviceIdHelper {

    /**
     * Set before any reflective call, so callbacks arriving later reach it; a second initialize
     * replaces it.
     */
    private ResultListener listener = null;

    public static void loadNative() {
        try {
            // Throwable is caught, so a library that fails to load does not stop the caller.
            System.loadLibrary(TextDecoder.decode(new byte[] {}, 156));
        } catch (Throwable ignored) {
        }

    }

    public DeviceIdHelper() {
    }


    public void initialize(Context context, ResultListener listener) {
        this.listener = listener;
        try {
            Class<?> libraryClass = Class.forName(StringDecoder.decode(new byte[] {}, 143));
            Field field = libraryClass.getField(TextDecoder.decode(new byte[] {}, 43));
            Object result = field.get(libraryClass);
            // Setup runs only while the field reads null, so a repeated initialize skips it.
            if (result == null) {
                String method = TextDecoder.decode(new byte[] {}, 104);
                Method m = libraryClass.getMethod(method, Context.class);
                m.invoke(libraryClass, context);
            }
        } catch (Throwable ignored) {
        }

        // If all three names fail, callbackClass stays null, Proxy.newProxyInstance below throws,
        // and the lookup is never started.
        Class<?> callbackClass = null;
        try {
            callbackClass = Class.forName(TextDecoder.decode(new byte[] {}, 0));
        } catch (Throwable ignored) {
            try {
                callbackClass = Class.forName(TextDecoder.decode(new byte[] {}, 159));
            } catch (Throwable ignored1) {
                try {
                    callbackClass = Class.forName(StringDecoder.decode(new byte[] {}, 156));
                } catch (Throwable ignored2) {
                    ignored2.printStackTrace();
                }
            }
        }

        try {
            // readAsset gives an empty string when the asset is missing, so the call below still
            // runs, with empty text.
            String string = readAsset(context, context.getPackageName() + StringDecoder.decode(new byte[] {}, 58));

            Logger2.logDebug(TextDecoder.decode(new byte[] {}, 69), StringDecoder.decode(new byte[] {}, 67) + string);


            Class<?> aClass = Class.forName(TextDecoder.decode(new byte[] {}, 163));
            String method = TextDecoder.decode(new byte[] {}, 169);
            Method m = aClass.getDeclaredMethod(method, Context.class, String.class);
            // The Boolean is only logged; false does not stop the lookup below.
            boolean result = (Boolean) m.invoke(null, context, string);
            Logger2.logDebug(TextDecoder.decode(new byte[] {}, 199), TextDecoder.decode(new byte[] {}, 37) + result);
        } catch (Throwable ignored) {
        }

        try {
            ProxyHandler proxyHandler = new ProxyHandler();
            Object proxy = Proxy.newProxyInstance(context.getClassLoader(), new Class[] {callbackClass}, proxyHandler);

            Class<?> libraryClass = Class.forName(StringDecoder.decode(new byte[] {}, 2));
            String method = StringDecoder.decode(new byte[] {}, 182);
            Method m = libraryClass.getDeclaredMethod(method, Context.class, boolean.class, callbackClass);
            int result = (Integer) m.invoke(null, context, Boolean.TRUE, proxy);

            // Zero returns with nothing logged; the two fixed codes and any other value each get
            // their own debug line. The listener is never called from here, only from the proxy.
            if (result == 0) {
                return;
            } else if (result == 1008610) {
                Logger2.logDebug(TextDecoder.decode(new byte[] {}, 2), TextDecoder.decode(new byte[] {}, 110) + result);
            } else if (result == 1008614) {
                Logger2.logDebug(StringDecoder.decode(new byte[] {}, 88), TextDecoder.decode(new byte[] {}, 88) + result);
            } else {
                Logger2.logDebug(StringDecoder.decode(new byte[] {}, 212), TextDecoder.decode(new byte[] {}, 239) + result);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }


    }


    /**
     * Inner, not static, so each proxy reaches forwardResult of the helper that made it.
     */
    public class ProxyHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            try {

                Logger2.logDebug(TextDecoder.decode(new byte[] {}, 8), TextDecoder.decode(new byte[] {}, 231) + method.getName());

                // Any other callback method, compared ignoring case, forwards an empty string.
                if (!TextDecoder.decode(new byte[] {}, 232).equalsIgnoreCase(method.getName())) {
                    forwardResult("");
                    return null;
                }

                Class clazz;
                // If the third name also fails, its ClassNotFoundException reaches the outer catch
                // and an empty string is forwarded.
                try {
                    clazz = Class.forName(TextDecoder.decode(new byte[] {}, 88));

                } catch (ClassNotFoundException e1) {
                    try {
                        clazz = Class.forName(TextDecoder.decode(new byte[] {}, 45));

                    } catch (ClassNotFoundException e2) {
                        clazz = Class.forName(StringDecoder.decode(new byte[] {}, 183));
                    }
                }
                Logger2.logDebug(StringDecoder.decode(new byte[] {}, 60), StringDecoder.decode(new byte[] {}, 142) + clazz);

                // the identifier object may follow a leading Boolean argument
                Object object = args[0];
                // Example: args (true, id) or (id) both use id; (false) alone keeps the Boolean,
                // the invoke below throws, and an empty string is forwarded.
                if (object instanceof Boolean && args.length > 1) {
                    object = args[1];
                }
                Logger2.logDebug(TextDecoder.decode(new byte[] {}, 153), StringDecoder.decode(new byte[] {}, 130) + object);


                Method objectMethod = clazz.getDeclaredMethod(TextDecoder.decode(new byte[] {}, 57));
                // A null from the getter reaches the listener as null; a non-String result throws
                // and forwards an empty string.
                String result = (String) (objectMethod.invoke(object));


                forwardResult(result);


            } catch (Exception e) {
                forwardResult("");
            }
            return null;
        }
    }


    public interface ResultListener {
        public void onResult(String result);
    }

    public void forwardResult(String result) {
        // Read once into a local so the check and the call use the same listener.
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Appends a newline after every line, including the last; on IOException it logs and returns
     * an empty string.
     */
    public String readAsset(Context context, String path) {
        try {
            InputStream inputStream = context.getAssets().open(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            Logger2.logDebug(StringDecoder.decode(new byte[] {}, 132), TextDecoder.decode(new byte[] {}, 148));
        }
        return "";
    }
}
