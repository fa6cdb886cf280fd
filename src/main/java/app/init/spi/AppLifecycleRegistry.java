/*
 * Each constant carries an int priority from the nested Priority table; IMAGE_LOADER holds 50 and
 * DEFAULT 0, so under highest-first ordering the image loader initializer runs before default
 * ones.
 */
package app.init.spi;

/** Priorities of the module initializers: {@link ModuleManager} runs the highest first. */
public enum AppLifecycleRegistry {
    DEFAULT(Priority.PRIORITY_DEFAULT),
    IMAGE_LOADER(Priority.PRIORITY_HIGH);

    public final int value;

    AppLifecycleRegistry(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Same as defaultPriority: both return DEFAULT's value, 0.
     */
    public static int priority() {
        return DEFAULT.value;
    }

    public static int defaultPriority() {
        return DEFAULT.value;
    }

    public static final class Priority {
        public static final int PRIORITY_CRITICAL = 100;
        public static final int PRIORITY_HIGH = 50;
        public static final int PRIORITY_DEFAULT = 0;
    }
}
