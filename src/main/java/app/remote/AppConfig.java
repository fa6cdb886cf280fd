package app.remote;

/** The app's own config: the notice mode and the config label (mode 0 and no label until set). */
public final class AppConfig {
    private static final AppConfig CONFIG = new AppConfig();
    private int mode;
    private String label = "";
    private int closeStyle;

    public static AppConfig getConfig() {
        return CONFIG;
    }

    public int getMode() {
        return mode;
    }

    public String getLabel() {
        return label;
    }

    /** 0: the close button sits on the ad; else beside it. */
    public int getCloseStyle() {
        return closeStyle;
    }
}
