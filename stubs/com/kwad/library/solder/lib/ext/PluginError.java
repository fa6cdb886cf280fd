// Stand-in for the SDK class com.kwad.library.solder.lib.ext.PluginError, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext;

public class PluginError extends java.lang.Throwable {
    public PluginError() {
    }
    public Object getCode() { return null; }
    public java.lang.String getMessage() { return null; }
    public static class CancelError {
        public CancelError() {
        }
    }
    public static class InstallError {
        public InstallError() {
        }
        public InstallError(java.lang.String p0, int p1) {
        }
        public InstallError(java.lang.Throwable p0, int p1) {
        }
    }
    public static class LoadError {
        public LoadError() {
        }
        public LoadError(java.lang.String p0, int p1) {
        }
        public LoadError(java.lang.Exception p0, int p1) {
        }
        public LoadError(java.io.IOException p0, int p1) {
        }
        public LoadError(java.lang.Throwable p0, int p1) {
        }
    }
    public static class NotWifiDownloadError {
        public NotWifiDownloadError() {
        }
        public NotWifiDownloadError(java.lang.String p0, int p1) {
        }
    }
    public static class UpdateError {
        public UpdateError() {
        }
        public UpdateError(java.lang.Throwable p0, int p1) {
        }
        public UpdateError(java.lang.String p0, int p1) {
        }
        public java.lang.Throwable getLocalizedMessage() { return null; }
    }
}
