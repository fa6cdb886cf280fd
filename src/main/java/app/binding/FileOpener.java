/*
 * Gives out file openers through one factory: getInstance asks RegistryFactory.INSTANCE, whose
 * createRegistry builds a new IntentFileOpener on every call, so no opener is shared between
 * calls.
 */
package app.binding;

import android.content.Context;

import com.runtime.text.codec.StringDecoder;

import kotlin.jvm.JvmStatic;

public interface FileOpener {
    RegistryFactory FACTORY = RegistryFactory.INSTANCE;
    static String DEFAULT_KEY = StringDecoder.decode(new byte[] {

    }, 254);

    void initialize(Context appContext, String key);

    @JvmStatic
    static FileOpener getInstance() {
        return FACTORY.createRegistry();
    }

    final class RegistryFactory {
        public static final RegistryFactory INSTANCE = new RegistryFactory();
        public static final String NAME = StringDecoder.decode(new byte[] {

        }, 0);

        private RegistryFactory() {
        }

        @JvmStatic
        public final FileOpener createRegistry() {
            return new IntentFileOpener();
        }

    }
}
