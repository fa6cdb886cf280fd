package com.user;

import app.info.AppInfo;
import app.info.ServiceHolder;

/** The signed-in user as the app's info provider knows them. */
public final class UserInfo {
    private UserInfo() {
    }

    /** The user's id, or "" while no info provider is set. */
    public static String getUserId() {
        AppInfo info = ServiceHolder.INSTANCE.getProvider();
        return info == null ? "" : info.getUserId();
    }
}
