/*
 * Persists a map of keys to typed values as an XML file and loads it back, implementing both
 * CacheLoader and CacheStore. Reading walks the file with an XmlPullParser, keeps only elements
 * whose tag name is in a fixed set, and turns each into a typed value via readValue, with readSet
 * handling nested items. Writing passes the map through ValueTransformer.encodeValues first, then
 * emits one element per entry via writeValue and its per-type helpers. Reading ends by passing the
 * parsed map through ValueTransformer.decodeValues. Both directions use the same Codec and encrypt
 * flag, so a file should be read with the settings it was written with.
 */
package com.bytedance.sdk.component.cache.properties;

import android.util.Xml;

import app.text.codec.core.StringDecoder;
import app.util3.AppUtils;

import com.bytedance.sdk.component.cache.CacheLoader;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.cache.codec.ValueTransformer;
import com.bytedance.sdk.component.crypto.cipher.Codec;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.stringcodec.runtime.core.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XmlCacheStore implements CacheLoader, CacheStore {

    /**
     * Codec handed to ValueTransformer on every read and write; this class never calls it
     * directly.
     */
    private final Codec factory;
    /**
     * Flag forwarded to ValueTransformer with the codec; fixed at construction.
     */
    private final boolean encrypt;

    /**
     * Leaves encrypt false, so this is the same as calling the two-argument constructor with
     * false.
     */
    public XmlCacheStore(Codec factory) {
        this.factory = factory;
        this.encrypt = false;
    }

    public XmlCacheStore(Codec factory, boolean encrypt) {
        this.factory = factory;
        this.encrypt = encrypt;
    }

    @Override
    public Map<String, Object> read(File file) {
        // A missing file yields this empty map directly, without going through ValueTransformer.
        Map<String, Object> map = new HashMap<>();
        if (!file.exists()) {
            return map;
        }
        if (!file.canRead()) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 151),
                    TextDecoder.decode(new byte[]{}, 247) + file);
            return map;
        }
        InputStream stream = null;
        try {
            stream = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            // Events are processed until END_DOCUMENT; only START_TAG events matter, so text and
            // end tags between entries are skipped.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // Only six tag names are accepted as entries; any other element, including
                        // the root, is stepped over, and its children are still visited on later
                        // iterations.
                        if (StringDecoder.decode(new byte[]{}, 11).equals(name)
                                || TextDecoder.decode(new byte[]{}, 133).equals(name)
                                || TextDecoder.decode(new byte[]{}, 34).equals(name)
                                || TextDecoder.decode(new byte[]{}, 173).equals(name)
                                || TextDecoder.decode(new byte[]{}, 228).equals(name)
                                || StringDecoder.decode(new byte[]{}, 43).equals(name)) {
                            String key = parser.getAttributeValue(null, StringDecoder.decode(new byte[]{}, 112));
                            Object value = readValue(parser, name);
                            // readValue returns null for tag names it does not handle, and a
                            // missing key attribute gives null, so such entries are dropped. A
                            // repeated key overwrites the earlier value.
                            if (key != null && value != null) {
                                map.put(key, value);
                            }
                        }
                        break;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Parsed values, possibly partial, pass through decodeValues with the same codec and flag
        // that write used, so the caller gets the transformed map, not the raw one.
        ValueTransformer securePreferences = new ValueTransformer();
        return securePreferences.decodeValues(map, factory, encrypt);
    }

    /**
     * Chooses a parser by tag name. Text-bodied values use nextText, which advances the parser to
     * the element's end tag. Numeric and boolean values come from an attribute, so a missing or
     * badly formed attribute throws and stops the whole read.
     */
    private Object readValue(XmlPullParser parser, String type) throws XmlPullParserException, IOException {
        if (type.equals(StringDecoder.decode(new byte[]{}, 36))) {
            return parser.nextText();
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 169))) {
            return Integer.parseInt(parser.getAttributeValue(null, TextDecoder.decode(new byte[]{}, 252)));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 145))) {
            return Long.parseLong(parser.getAttributeValue(null, TextDecoder.decode(new byte[]{}, 102)));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 248))) {
            return Float.parseFloat(parser.getAttributeValue(null, StringDecoder.decode(new byte[]{}, 240)));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 12))) {
            return Boolean.parseBoolean(parser.getAttributeValue(null, TextDecoder.decode(new byte[]{}, 228)));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 101))) {
            return readSet(parser);
        }
        return null;
    }

    /**
     * Starts from the current START_TAG and collects the text of matching child elements until an
     * END_TAG with the closing name appears; duplicates collapse because the result is a HashSet.
     */
    private Set<String> readSet(XmlPullParser parser) throws XmlPullParserException, IOException {
        Set<String> set = new HashSet<>();
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_TAG || !TextDecoder.decode(new byte[]{}, 254).equals(parser.getName()); eventType = parser.next()) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (StringDecoder.decode(new byte[]{}, 93).equals(name)) {
                        String value = parser.nextText();
                        set.add(value);
                    }
                    break;
            }
        }
        return set;
    }

    /**
     * Dispatches on the value's runtime type; a value of any other type, including null, writes
     * nothing, so that key vanishes from the file.
     */
    private void writeValue(String key, Object value, XmlSerializer serializer) throws IOException {
        if (value instanceof String) {
            serializer.startTag(null, StringDecoder.decode(new byte[]{}, 233));
            serializer.attribute(null, TextDecoder.decode(new byte[]{}, 121), key);
            // String bodies go through escape before the serializer's own escaping.
            serializer.text(escape((String) value));
            serializer.endTag(null, StringDecoder.decode(new byte[]{}, 0));
        } else if (value instanceof Integer) {
            writeInteger(key, (Integer) value, serializer);
        } else if (value instanceof Long) {
            writeLong(key, (Long) value, serializer);
        } else if (value instanceof Float) {
            writeFloat(key, (Float) value, serializer);
        } else if (value instanceof Double) {
            writeDouble(key, (Double) value, serializer);
        } else if (value instanceof Boolean) {
            writeBoolean(key, (Boolean) value, serializer);
        } else if (value instanceof Set) {
            writeSet(key, (Set<String>) value, serializer);
        }
    }

    /**
     * Integer values are stored as a key attribute plus a decimal value attribute, for example 42
     * becomes the attribute text "42".
     */
    private void writeInteger(String key, Integer value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, StringDecoder.decode(new byte[]{}, 255));
        serializer.attribute(null, TextDecoder.decode(new byte[]{}, 4), key);
        serializer.attribute(null, TextDecoder.decode(new byte[]{}, 156), Integer.toString(value));
        serializer.endTag(null, TextDecoder.decode(new byte[]{}, 239));
    }

    private void writeLong(String key, Long value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, TextDecoder.decode(new byte[]{}, 119));
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 104), key);
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 1), Long.toString(value));
        serializer.endTag(null, TextDecoder.decode(new byte[]{}, 30));
    }

    /**
     * Float.toString output such as "1.5" for 1.5f is what Float.parseFloat reads back.
     */
    private void writeFloat(String key, Float value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, TextDecoder.decode(new byte[]{}, 172));
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 144), key);
        serializer.attribute(null, TextDecoder.decode(new byte[]{}, 19), Float.toString(value));
        serializer.endTag(null, StringDecoder.decode(new byte[]{}, 247));
    }

    /**
     * Double.toString keeps full precision, for example 0.1 is written as "0.1".
     */
    private void writeDouble(String key, Double value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, StringDecoder.decode(new byte[]{}, 38));
        serializer.attribute(null, TextDecoder.decode(new byte[]{}, 246), key);
        serializer.attribute(null, TextDecoder.decode(new byte[]{}, 104), Double.toString(value));
        serializer.endTag(null, StringDecoder.decode(new byte[]{}, 181));
    }

    private void writeBoolean(String key, Boolean value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, StringDecoder.decode(new byte[]{}, 112));
        serializer.attribute(null, TextDecoder.decode(new byte[]{}, 92), key);
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 138), Boolean.toString(value));
        serializer.endTag(null, TextDecoder.decode(new byte[]{}, 174));
    }

    /**
     * One child element per item, each escaped; the order follows the set's iteration order.
     */
    private void writeSet(String key, Set<String> value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, StringDecoder.decode(new byte[]{}, 155));
        serializer.attribute(null, TextDecoder.decode(new byte[]{}, 95), key);
        for (String item : value) {
            serializer.startTag(null, StringDecoder.decode(new byte[]{}, 157));
            serializer.text(escape(item));
            serializer.endTag(null, StringDecoder.decode(new byte[]{}, 150));
        }
        serializer.endTag(null, StringDecoder.decode(new byte[]{}, 91));
    }

    @Override
    public void write(Map<String, Object> map, File file) throws IOException {
        // A null file is ignored quietly, and a null map writes an empty root element, replacing
        // earlier content.
        if (file == null) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        file.getParentFile().mkdirs();

        // A failed createNewFile is ignored; if the file still cannot be opened, the
        // FileOutputStream failure below is logged instead of thrown.
        try {
            file.createNewFile();
        } catch (IOException ignored) {
        }

        // Values are encoded before serialization so the file holds the transformed form that read
        // later decodes.
        ValueTransformer securePreferences = new ValueTransformer();
        map = securePreferences.encodeValues(map, factory, encrypt);
        FileOutputStream out = null;
        try {
            try {
                // Opening the stream truncates the file first, so a serialization failure later
                // leaves it empty or partly written.
                out = new FileOutputStream(file);
                XmlSerializer serializer = Xml.newSerializer();
                serializer.setOutput(out, TextDecoder.decode(new byte[]{}, 252));
                // The feature is set after startDocument and before the root tag; the order of
                // these calls follows the XmlSerializer sequence.
                serializer.startDocument(null, Boolean.TRUE);
                serializer.setFeature(TextDecoder.decode(new byte[]{-66, -54, -68, -63, -13, -30, -33, 12, 65, 65, 3, -17, -53, -19, -95, 89, -85, 84, -39, -54, 51, 10, -100, 48, 115, -40, -20, -8, 17, -57, 112, 45, 72, 11, 103, -78, 78, -51, 115, -117, -62, 48, 38, 10, -84, 34, 45, -123, 112, -52, 94, 62, 2}, 115), true);
                serializer.startTag(null, TextDecoder.decode(new byte[]{}, 29));
                // Entries come out in HashMap iteration order, so element order in the file is not
                // stable across writes; null keys are skipped because they cannot become
                // attributes.
                for (String key : map.keySet()) {
                    if (key == null) {
                        continue;
                    }
                    Object value = map.get(key);
                    writeValue(key, value, serializer);
                }
                serializer.endTag(null, StringDecoder.decode(new byte[]{}, 70));
                serializer.endDocument();
            } catch (Exception e) {
                LogUtils2.error(StringDecoder.decode(new byte[]{}, 109),
                        TextDecoder.decode(new byte[]{}, 34), e);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    // Replaces characters that are not valid in XML text; the builder is only created once one is found.
    private String escape(String string) {
        // Characters sent to the builder are control characters below 32 other than tab, line feed
        // and carriage return, surrogates from 55296 to 57343, and 65534 or 65535. A string with
        // none of these is returned as the same instance.
        if (string == null) {
            return null;
        }
        int length = string.length();
        StringBuilder builder = null;
        for (int i = 0; i < length; i++) {
            char charAt = string.charAt(i);
            if ((charAt < 32 || charAt > 55295)
                    && ((charAt < 57344 || charAt > 65533)
                    && charAt != 9
                    && charAt != 10
                    && charAt != 13)) {
                if (builder == null) {
                    builder = new StringBuilder();
                    // Copies the prefix already scanned; for "ab" followed by an unneeded char at
                    // index 2, "ab" is copied before that char is handled.
                    if (i > 0) {
                        builder.append(string, 0, i);
                    }
                }
                switch (charAt) {
                    case '&':
                        builder.append(StringDecoder.decode(new byte[]{}, 15));
                        break;
                    case '>':
                        builder.append(StringDecoder.decode(new byte[]{}, 118));
                        break;
                    case '<':
                        builder.append(TextDecoder.decode(new byte[]{}, 68));
                        break;
                    case '\"':
                        builder.append(TextDecoder.decode(new byte[]{}, 77));
                        break;
                    case '\'':
                        builder.append(StringDecoder.decode(new byte[]{}, 58));
                        break;
                    default:
                        // A valid high-low surrogate pair is copied as-is and i skips the low
                        // half. A high surrogate followed by anything else is dropped, and a lone
                        // low surrogate or a trailing high surrogate falls through to the numeric
                        // form below.
                        if (Character.isHighSurrogate(charAt) && i + 1 < length) {
                            char charAt2 = string.charAt(i + 1);
                            if (Character.isLowSurrogate(charAt2)) {
                                builder.append(charAt);
                                builder.append(charAt2);
                                i++;
                                break;
                            } else {
                                break;
                            }
                        }
                        // Other flagged characters are written through AppUtils.appendDecodedInt
                        // with the char code, followed by a decoded suffix.
                        AppUtils.appendDecodedInt(new byte[]{}, 178, builder, charAt);
                        builder.append(StringDecoder.decode(new byte[]{}, 167));
                        break;
                }
            } else if (builder != null) {
                // After the first flagged character, every normal character must also be appended,
                // or it would be lost from the result.
                builder.append(charAt);
            }
        }
        return builder != null ? builder.toString() : string;
    }
}
