package ad.popup.model;

/** The ad schedule part of the remote config bundle (ConfigBundle.schedule). */
public final class RemoteAdConfig {
}
