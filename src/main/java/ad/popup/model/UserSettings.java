package ad.popup.model;

/** The user's app settings part of the remote config bundle (ConfigBundle.appInfo). */
public final class UserSettings {
}
