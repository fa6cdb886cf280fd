/*
 * Pull-parses an XML document into several entry lists, a flat list of names, a list of attribute
 * values and an extras map, then routes single entries to an XmlEntryHandler by their url
 * attribute. parseXml must run before the getters, which return null for a section whose tag has
 * not been seen. Parsing the same string as lastXml again is skipped, keeping the earlier results.
 * dispatchItem and the persist methods look up storage keys in the extras map and store an entry's
 * id under them.
 */
package app.config3;

import android.util.Xml;

import app.text.EncodedStrings;

import com.base.ui.iuxktgzobkt;
import com.strings.codec.text.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PullXmlConfig {

	public ArrayList<XmlEntry> getItems() {
		return items;
	}

	/**
	 * Linear, case-insensitive scan; a null argument matches nothing.
	 */
	public boolean containsAttribute(String value) {
		for (int i = 0; i < attributeValues.size(); i++) {
			if (attributeValues.get(i).equalsIgnoreCase(value)) {
				return true;
			}
		}
		return false;
	}

	public String getLastXml() {
		return lastXml;
	}

	public ArrayList<XmlEntry> getPrimaryItems() {
		return primaryItems;
	}

	public ArrayList<XmlEntry> getSecondaryItems() {
		return secondaryItems;
	}

	public ArrayList<XmlEntry> getTertiaryItems() {
		return tertiaryItems;
	}

	private final ArrayList<String>   names           = new ArrayList<>();
	private       ArrayList<XmlEntry> primaryItems;
	private       ArrayList<XmlEntry> footerItems;
	private       ArrayList<XmlEntry> items;
	private       ArrayList<XmlEntry> secondaryItems;
	private       ArrayList<XmlEntry> tertiaryItems;
	private       HashMap<String, String> extras;
	private final ArrayList<String>   attributeValues = new ArrayList<>();

	private String lastXml;

	public void parseXml(String xml) {
		// Identical input skips all work, so repeated calls with the same XML are cheap.
		if (lastXml != null && lastXml.equals(xml))
			return;

		// Only primaryItems and extras are reset; the other section lists keep their previous
		// values when the new document lacks that section.
		primaryItems = null;
		extras = null;
		names.clear();
		attributeValues.clear();
		XmlPullParser parser = Xml.newPullParser();
		ByteArrayInputStream input = new ByteArrayInputStream(xml.getBytes());
		try {
			parser.setInput(input, EncodedStrings.decode(new byte[]{},158));
			int eventType = parser.getEventType();
			// curArray is the list that closing entry tags append to; it follows the most recently
			// opened section tag.
			ArrayList<XmlEntry> curArray = null;
			XmlEntry curItem = null;
			boolean inExtras = false;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String tagName = parser.getName();
					if (StringDecoder.decode(new byte[]{},171).equals(tagName)) {
						curArray = new ArrayList<>();
						primaryItems = curArray;
					} else if (EncodedStrings.decode(new byte[]{},220).equals(tagName)) {
						curArray = new ArrayList<>();
						footerItems = curArray;
					} else if (StringDecoder.decode(new byte[]{},255).equals(tagName)) {
						curArray = new ArrayList<>();
						tertiaryItems = curArray;
					} else if (EncodedStrings.decode(new byte[]{},195).equals(tagName)) {
						curArray = new ArrayList<>();
						secondaryItems = curArray;
					} else if (StringDecoder.decode(new byte[]{},51).equals(tagName)) {
						curArray = new ArrayList<>();
						items = curArray;
					} else if (EncodedStrings.decode(new byte[]{},59).equals(tagName)) {
						// Every attribute of the entry tag is copied; the entry is added to a list
						// only at its end tag.
						HashMap<String, String> attributes = new HashMap<>();
						int c = parser.getAttributeCount();
						for (int i = 0; i < c; i++) {
							String attr_name = parser.getAttributeName(i);
							String attr_val = parser.getAttributeValue(i);
							attributes.put(attr_name, attr_val);
						}
						curItem = new XmlEntry(attributes);
					} else if (StringDecoder.decode(new byte[]{},123).equals(tagName)) {
						extras = new HashMap<>();
						inExtras = true;
					} else if (inExtras) {
						// tags inside the extras section are stored by name
						String value = parser.nextText();
						extras.put(tagName, value);
					} else if (StringDecoder.decode(new byte[]{},96).equals(tagName)) {
						String value = parser.nextText();
						// Empty text adds no names; split also drops trailing empty pieces.
						if (value.length() > 0) {
							String[] vals = value.split(EncodedStrings.decode(new byte[]{},207));
							if (vals.length > 0) {
								Collections.addAll(names, vals);
							}
						}
					} else if (EncodedStrings.decode(new byte[]{},132).equals(tagName)) {
						// Reads one attribute with no namespace; a tag lacking it is ignored.
						String name = parser.getAttributeValue(null, StringDecoder.decode(new byte[]{},222));
						if (name != null)
							attributeValues.add(name);
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					String tagName = parser.getName();

					if (EncodedStrings.decode(new byte[]{},253).equals(tagName)) {
						// An entry closed before any section tag is dropped.
						if (curArray != null)
							curArray.add(curItem);
					} else if (EncodedStrings.decode(new byte[]{},239).equals(tagName)) {
						inExtras = false;
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException | IOException e) {
			// On an error parsing stops, but lastXml is still set below, so the same string is not
			// parsed again and partial results remain.
			e.printStackTrace();
		}
		lastXml = xml;
	}

	public void dispatchItem(XmlEntry item, XmlEntry.XmlEntryHandler h) {
		String url = item.getUrl();
		// The id is stored before the handler check, so this runs even with a null handler.
		persistDefault(item);
		if (h == null) {
			return;
		}

		// The first matching marker wins; a url matching none of them fires no callback.
		if (StringDecoder.decode(new byte[]{},224).equals(url)) {
			h.onTitle(item.getIcon());
		} else if (EncodedStrings.decode(new byte[]{},14).equals(url)) {
			h.onLinkWithText(item.getIcon(), item.getText());
		} else if (StringDecoder.decode(new byte[]{},252).equals(url)) {
			h.onSubtitle(item.getIcon());
		} else if (EncodedStrings.decode(new byte[]{},19).equals(url)) {
			h.onIcon(item.getIcon());
		} else if (StringDecoder.decode(new byte[]{},2).equals(url)) {
			h.onText(item.getText());
		} else  if (StringDecoder.decode(new byte[]{},253).equals(url)) {
			h.onUrl(item.getIcon());
		} else if (EncodedStrings.decode(new byte[]{},253).equals(url)) {
			String v = item.getText();
			// Every occurrence of the first string in the text is replaced before the callback.
			v = v.replace(StringDecoder.decode(new byte[]{},182), StringDecoder.decode(new byte[]{},6));
			h.onReplacedValue(item.getIcon(), v);
		}
	}

	public void persistPrimary(XmlEntry item) {
		String ID = item.getId();
		String key = getExtra(EncodedStrings.decode(new byte[]{},166));
		// getId never returns null, so in practice this only depends on extras holding the key.
		if(key!=null && ID!=null) {
			iuxktgzobkt.kcTjLV(key, ID);
		}
	}

	public void persistDefault(XmlEntry item) {
		String ID = item.getId();
		String key = getExtra(StringDecoder.decode(new byte[]{},59));
		if(key!=null && ID!=null) {
			iuxktgzobkt.kcTjLV(key, ID);
		}
	}

	public String getExtra(String key) {
		// Null before any extras section has been parsed, and for unknown keys.
		if (extras != null) {
			return extras.get(key);
		}
		return null;
	}

	public ArrayList<String> getNames() {
		return names;
	}

	public ArrayList<XmlEntry> getFooterItems() {
		return footerItems;
	}
}
