/*
 * Lazily creates one instance per subclass by reflection and caches it in a static map.
 * getInstance is synchronized, so concurrent first calls for a class build a single object.
 */
package app.image.base;

import java.util.HashMap;
import java.util.Map;

public abstract class SingletonBase {
    public static synchronized <E extends SingletonBase> SingletonBase getInstance(Class<E> cls) {
        SingletonBase singletonBase = null;
        // Entries are keyed by the exact class, so each subclass gets its own instance.
        if (InstanceRegistry.getInstances().containsKey(cls)) {
            return (SingletonBase) InstanceRegistry.getInstances().get(cls);
        }
        try {
            // Needs an accessible no-argument constructor; on failure the stack trace is printed
            // and null returned, and nothing is cached, so the next call tries again.
            singletonBase = cls.newInstance();
            InstanceRegistry.getInstances().put(cls, singletonBase);
            return singletonBase;
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
            return singletonBase;
        } catch (InstantiationException instantiationException) {
            instantiationException.printStackTrace();
            return singletonBase;
        }
    }

    public static final class InstanceRegistry {
        private static Map<Class<? extends SingletonBase>, SingletonBase> instances;

        static {
            instances = new HashMap<>();
        }

        private InstanceRegistry() {
        }

        public static Map getInstances() {
            return instances;
        }
    }
}
