/*
 * Wraps one entry's attribute map and exposes named attributes as never-null strings, with an
 * empty string for any that are missing. getType derives a kind from the id attribute, and
 * XmlEntryHandler is the callback set that PullXmlConfig.dispatchItem drives with these attribute
 * values.
 */
package app.config3;

import app.text.EncodedStrings;

import com.strings.codec.text.StringDecoder;

import java.util.HashMap;

public class XmlEntry {
	public static final int TYPE_NONE = 0;
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_IMAGE = 2;
	public static final int TYPE_LINK = 3;
	private final HashMap<String, String> attributes;

	public XmlEntry(HashMap<String, String> attributes) {
		this.attributes = attributes;
	}

	public String getTitle() {
		return getAttribute(EncodedStrings.decode(new byte[]{},114));
	}

	/**
	 * Only TYPE_LINK or TYPE_NONE can come back; TYPE_TEXT and TYPE_IMAGE are never returned here.
	 */
	public int getType() {
		String type = getId();
		if (type.indexOf(EncodedStrings.decode(new byte[]{},170)) >= 0)
			return TYPE_LINK;
		return TYPE_NONE;
	}

	public String getLabel() {
		return getAttribute(StringDecoder.decode(new byte[]{},103));
	}

	public String getText() {
		return getAttribute(StringDecoder.decode(new byte[]{},187));
	}

	/**
	 * Returns the map given to the constructor itself, so changes through it affect this entry.
	 */
	public HashMap<String, String> getAttributes() {
		return attributes;
	}

	public String getSubtitle() {
		return getAttribute(EncodedStrings.decode(new byte[]{},121));
	}

	/**
	 * A missing attribute yields "", so every getter built on this never returns null.
	 */
	public String getAttribute(String attribute) {
		String val = attributes.get(attribute);
		return val != null ? val : "";
	}

	public String getIcon() {
		return getAttribute(StringDecoder.decode(new byte[]{},95));
	}
	public String getId() {
		return getAttribute(EncodedStrings.decode(new byte[]{},48));
	}

	/**
	 * Each callback receives attribute values already read from an entry; onReplacedValue gets
	 * text after a substring substitution.
	 */
	public interface XmlEntryHandler {
		void onText(String text);
		void onSubtitle(String text);
		void onTitle(String value);
		void onIcon(String value);
		void onUrl(String value);
		void onReplacedValue(String icon, String replacedValue);
		void onLinkWithText(String icon, String text);
	}

	public String getUrl() {
		return getAttribute(StringDecoder.decode(new byte[]{},54));
	}
}
