/*
 * Loads an XML document by name, from app internal storage or else from the assets, keeps its
 * text, and parses it with a pull parser into two stores: the trimmed text of simple tags keyed by
 * tag name, and a list of Entry records built from block elements. Tag names are compared against
 * values returned by StringDecoder. The getters and finders only read those stores, so they return
 * null or nothing until load has run. load never clears earlier results, so a second call appends
 * more entries and overwrites attributes that have the same tag name.
 */
package pay.order;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.app.strings.codec.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlConfig {
    /**
     * Trimmed text of each simple tag, keyed by tag name; a later tag with the same name replaces
     * the earlier value.
     */
    public HashMap<String, String> attributes = new HashMap<>();
    /**
     * Entries in document order; load appends one for each block element that held at least one
     * child with text.
     */
    public List<Entry> entries = new ArrayList<>();
    /**
     * Whole document text from the last successful read, or null if no read has succeeded.
     */
    public String rawText = null;

    // Reads the file from internal storage, falling back to the assets.
    private String readText(Context context, String fileName) {
        // Any IOException from internal storage, including a missing file, sends control to the
        // assets. If that also fails, the method returns null, which load treats as nothing to
        // parse. Bytes become a String through the platform default charset.
        try {
            FileInputStream fin = context.openFileInput(fileName);
            byte[] data = new byte[fin.available()];
            fin.read(data);
            fin.close();
            return new String(data);
        } catch (IOException e) {
            try {
                InputStream is = context.getAssets().open(fileName);
                byte[] data = new byte[is.available()];
                is.read(data);
                is.close();
                return new String(data);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    public String getTitle() {
        // Looks up the attribute stored under a decoded tag name; the result is null if that tag
        // never appeared directly followed by text.
        return attributes.get(StringDecoder.decode(new byte[]{}, 112));
    }

    public String getValue(String key) {
        return attributes.get(key);
    }

    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Returns the first entry in document order whose name equals the argument. name must be
     * non-null, and entries without a name never match.
     */
    public Entry findEntry(String name) {
        for (Entry entry : entries) {
            if (entry != null && name.equals(entry.getName())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Like findEntry, but the level must also match; entries whose block had no level child keep
     * level 0, so a level of 0 matches those as well.
     */
    public Entry findEntryWithLevel(String name, int level) {
        for (Entry entry : entries) {
            if (entry != null && name.equals(entry.getName()) && entry.getLevel() == level) {
                return entry;
            }
        }
        return null;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void load(Context context, String fileName) {
        XmlPullParser parser;
        try {
            parser = Xml.newPullParser();
            // A null result means neither source could be read; the method then returns, leaving
            // rawText and all parsed data unchanged.
            String xmlText = readText(context, fileName);
            if (xmlText == null) return;
            rawText = xmlText;
            // The text is re-encoded as UTF-8 and the parser is told that encoding, so it reads
            // back the same characters.
            parser.setInput(new ByteArrayInputStream(xmlText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8.name());
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tagName = parser.getName();
                    // Advancing here means each branch below sees the event that follows the start
                    // tag, usually its text or a child start tag.
                    event = parser.next();
                    // A start tag with this decoded name stores nothing; the event after it is
                    // left for the outer loop to examine.
                    if (StringDecoder.decode(new byte[]{}, 42).equals(tagName)) {
                        // no value is kept for this tag
                    } else if (app.codec.StringDecoder.decode(new byte[]{}, 242).equals(tagName)) {
                        // The Entry is created lazily by the first child with text, so a block
                        // with no text children adds nothing to entries.
                        Entry entry = null;
                        while (event != XmlPullParser.END_DOCUMENT) {
                            if (event == XmlPullParser.START_TAG) {
                                String nodeName = parser.getName();
                                event = parser.next();
                                // Only a child whose very next event is text sets a field; a child
                                // that opens further tags is passed over by the inner loop.
                                if (event == XmlPullParser.TEXT) {
                                    String value = parser.getText();
                                    if (value != null) {
                                        value = value.trim();
                                        if (entry == null) {
                                            entry = new Entry();
                                        }
                                        if (app.codec.StringDecoder.decode(new byte[]{}, 113).equals(nodeName)) {
                                            entry.setName(value);
                                        } else if (StringDecoder.decode(new byte[]{}, 250).equals(nodeName)) {
                                            // parseInt throws on text such as "2a". The outer
                                            // catch then ends the whole load, keeping what was
                                            // stored earlier but dropping this unfinished entry.
                                            entry.setLevel(Integer.parseInt(value));
                                        } else if (app.codec.StringDecoder.decode(new byte[]{}, 86).equals(nodeName)) {
                                            entry.setValue(value);
                                        } else if (app.codec.StringDecoder.decode(new byte[]{}, 60).equals(nodeName)) {
                                            entry.setUnit(value);
                                        } else if (app.codec.StringDecoder.decode(new byte[]{}, 29).equals(nodeName)) {
                                            // parseFloat fails on non-numeric text in the same way
                                            // as the level parse.
                                            entry.setWeight(Float.parseFloat(value));
                                        }
                                    }
                                }
                            } else if (event == XmlPullParser.END_TAG) {
                                String endTag = parser.getName();
                                // Breaking here leaves event on this end tag, so the outer loop's
                                // else branch steps past it. If the document ends before this tag,
                                // the built entry is never added.
                                if (app.codec.StringDecoder.decode(new byte[]{}, 82).equals(endTag)) {
                                    if (entry != null) {
                                        entries.add(entry);
                                    }
                                    break;
                                }
                            }
                            // Steps through text, child end tags and any other events inside the
                            // block.
                            event = parser.next();
                        }
                    } else {
                        // Any other tag stores its trimmed text when text directly follows it.
                        // Whitespace-only text becomes an empty string, and a tag followed
                        // directly by a child tag stores nothing.
                        if (event == XmlPullParser.TEXT) {
                            String value = parser.getText();
                            if (value != null) {
                                value = value.trim();
                                attributes.put(tagName, value);
                            }
                        }
                    }
                    // the event after the start tag is examined on the next pass
                } else {
                    // Events other than start tags, including the end tags left by the branches
                    // above, are skipped one at a time.
                    event = parser.next();
                }
            }
        } catch (Exception e) {
            // A failure in reading, parsing or number conversion is logged under a decoded tag and
            // ends parsing without being rethrown.
            Log.e(StringDecoder.decode(new byte[]{}, 229), e.toString());
            e.printStackTrace();
        }
    }

        public String getVersion() {
        // Same lookup pattern as getTitle; getVersion, getDescription and getAuthor each use their
        // own decoded tag name.
        return attributes.get(app.codec.StringDecoder.decode(new byte[]{}, 200));
    }

    public String getDescription() {
        return attributes.get(StringDecoder.decode(new byte[]{}, 225));
    }

    public String getAuthor() {
        return attributes.get(app.codec.StringDecoder.decode(new byte[]{}, 52));
    }

    public String getRawText() {
        return rawText;
    }

    /**
     * Unlike findEntry, this collects every match in document order. It returns null rather than
     * an empty list when nothing matches, so callers must check for null.
     */
    public List<Entry> findEntries(String name) {
        List<Entry> matches = null;
        for (Entry entry : entries) {
            if (entry != null && name.equals(entry.getName())) {
                if (matches == null) {
                    matches = new ArrayList<>();
                }
                matches.add(entry);
            }
        }
        return matches;
    }

    /**
     * Fields of one block element. A field whose child tag is absent keeps its default: null name,
     * level 0, empty value and unit, and weight 0.
     */
    public static class Entry {
        public String name;
        public int level;
        public String value = "";
        public String unit = "";
        public float weight = 0f;

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Appends decoded labels, each followed by a field value, in the order name, level, value,
         * unit and weight. It then passes the builder and a key to AppUtils.buildDecodedText and
         * returns that call's result.
         */
        public String describe() {
            StringBuilder sb = new StringBuilder();
            sb.append(app.codec.StringDecoder.decode(new byte[]{}, 193)).append(name);
            sb.append(StringDecoder.decode(new byte[]{}, 122)).append(level);
            sb.append(StringDecoder.decode(new byte[]{}, 39)).append(value);
            sb.append(app.codec.StringDecoder.decode(new byte[]{}, 200)).append(unit);
            sb.append(app.codec.StringDecoder.decode(new byte[]{}, 94)).append(weight);
            return app.util3.AppUtils.buildDecodedText(new byte[]{}, 92, sb);
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
