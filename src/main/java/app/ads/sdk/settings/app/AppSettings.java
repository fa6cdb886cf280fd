package app.ads.sdk.settings.app;

/** The app's ad display settings; mode 0 is the default (portrait phone) layout. */
public final class AppSettings {
    private static final AppSettings SETTINGS = new AppSettings();
    private int mode;

    public static AppSettings getSettings() {
        return SETTINGS;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
