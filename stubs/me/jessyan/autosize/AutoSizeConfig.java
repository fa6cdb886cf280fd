// Stands in for AndroidAutoSize's AutoSizeConfig (no registry serves the library): keeps the screen and design sizes and the adapt listener.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener onAdaptListener;
    /**
     * These values are only stored here; AndroidAutoSize also uses them to rescale each activity's
     * density.
     */
    private int screenWidth, screenHeight, designWidthInDp, designHeightInDp;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public ExternalAdaptManager getExternalAdaptManager() { return externalAdaptManager; }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { onAdaptListener = listener; return this; }

    public void setScreenWidth(int width) { screenWidth = width; }

    public void setScreenHeight(int height) { screenHeight = height; }

    public AutoSizeConfig setDesignWidthInDp(int width) { designWidthInDp = width; return this; }

    public AutoSizeConfig setDesignHeightInDp(int height) { designHeightInDp = height; return this; }
}
