// Stand-in for the SDK class com.kwad.library.solder.lib.ext.PluginError, which this repository lacks: a plugin failure with its code; only the members its callers use.
package com.kwad.library.solder.lib.ext;

public class PluginError extends java.lang.RuntimeException {
    private int code;

    public PluginError() {
    }
    public PluginError(java.lang.String message, int code) {
        super(message);
        this.code = code;
    }
    public PluginError(java.lang.Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
    public int getCode() { return code; }
    public static class CancelError extends PluginError {
        public CancelError() {
        }
        public CancelError(java.lang.String p0, int p1) {
            super(p0, p1);
        }
    }
    public static class InstallError extends PluginError {
        public InstallError() {
        }
        public InstallError(java.lang.String p0, int p1) {
            super(p0, p1);
        }
        public InstallError(java.lang.Throwable p0, int p1) {
            super(p0, p1);
        }
    }
    public static class LoadError extends PluginError {
        public LoadError() {
        }
        public LoadError(java.lang.String p0, int p1) {
            super(p0, p1);
        }
        public LoadError(java.lang.Throwable p0, int p1) {
            super(p0, p1);
        }
    }
    public static class NotWifiDownloadError extends PluginError {
        public NotWifiDownloadError() {
        }
        public NotWifiDownloadError(java.lang.String p0, int p1) {
            super(p0, p1);
        }
    }
    public static class UpdateError extends PluginError {
        public UpdateError() {
        }
        public UpdateError(java.lang.Throwable p0, int p1) {
            super(p0, p1);
        }
        public UpdateError(java.lang.String p0, int p1) {
            super(p0, p1);
        }
    }
}
