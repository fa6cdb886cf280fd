/*
 * An AppInfo whose every getter returns the empty string, including the key, secret, device and
 * user ids. It can stand in wherever an AppInfo is required but no real values exist. Callers
 * always get "" and never null, so string calls on the results never throw a NullPointerException.
 */
package app.init;

import app.state.once.AppInfo;

public final class EmptyAppInfo implements AppInfo {
    
    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }
}
