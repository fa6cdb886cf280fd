package ad.popup.model;

/** An item of a popup {@link Section}, as the config lists it. */
public final class SectionItem {
}
