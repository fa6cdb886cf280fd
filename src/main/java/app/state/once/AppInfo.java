/*
 * Read-only set of app, device and user identifiers, each returned as a String.
 */
package app.state.once;

public interface AppInfo {
    String getAppKey();
    String getAppId();
    String getChannel();
    String getOaid();
    String getVersion();
    String getDeviceId();
    String getSource();
    String getSecret();
    String getPackageName();
    String getRegion();
    String getUserId();
}
