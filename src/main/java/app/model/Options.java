package app.model;

/** The result of an order query: whether the order is paid, and the key it is kept under. */
public class Options {
    private final boolean enabled;
    private final String path;

    public Options(boolean enabled, String path) {
        this.enabled = enabled;
        this.path = path;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getPath() {
        return path;
    }
}
