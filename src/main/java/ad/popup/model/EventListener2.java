package ad.popup.model;

/** One item of a config Section. */
public final class EventListener2 {
}
