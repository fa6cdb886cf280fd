/*
 * Loads a per-language table of strings from an app asset and answers lookups against it. The
 * single shared instance is built on first use: the device language code is hashed into an asset
 * path, the asset text is Base64-decoded and parsed line by line into two maps. Header lines fill
 * the flat translations map and open a named section, and the lines after a header fill that
 * section's map. The lookup methods read only these two maps, except isAssetAvailable, which may
 * also list the app's asset directory.
 */
package app.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.util3.AppUtils;

import com.common.text.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

public class LocaleStrings {
    /**
     * Created lazily by getInstance and then kept for the life of the process, so the language is
     * fixed by the first call.
     */
    private static LocaleStrings instance;
    private static final String logTag = StringDecoder.decode(new byte[]{}, 96);
    public String mappingFolder = app.codec.StringDecoder.decode(new byte[]{}, 56);
    /**
     * Header name to its cleaned value, filled once by the constructor; also the source for
     * translate and findTranslation.
     */
    public HashMap<String, String> translations = new HashMap<String, String>();
    /**
     * Section name (a header name) to a map of that section's raw entry keys and values.
     */
    public HashMap<String, HashMap> sections = new HashMap<String, HashMap>();
    /**
     * Set only when the decoded asset text is non-empty, even if no line then parses.
     */
    private boolean loaded = false;

    private LocaleStrings(Context context) {
        // The path is computed twice, once for the log and once for the read; both come from the
        // same language code.
        Logger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, 124) + buildFilePath(LocaleCode.getLanguageCode(context)));
        String fileContent = readMappingFile(buildFilePath(LocaleCode.getLanguageCode(context)), context);

        // A missing asset or a null context gives an empty string here, which ends up in the empty
        // branch with nothing loaded.
        String hexString = new String(Base64Codec.decode(fileContent));
        if (TextUtils.isEmpty(hexString)) {
            // 资源文件内容为空
            Logger2.logDebug(logTag, app.codec.StringDecoder.decode(new byte[]{}, 83));
        } else {
            loaded = true;
            ByteArrayInputStream hexStream = new ByteArrayInputStream(hexString.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 94))));
            BufferedReader reader = new BufferedReader(new InputStreamReader(hexStream, Charset.forName(StringDecoder.decode(new byte[]{}, 14))));

            String currentSection = "";
            String line;
            try {
                // ready() stays true until the in-memory stream is used up, so this reads every
                // line.
                while (reader.ready()) {
                    line = reader.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        String[] parts = line.split(StringDecoder.decode(new byte[]{}, 2));
                        // Lines without exactly one delimiter, or with an empty field on either
                        // side, are skipped silently.
                        if (parts != null && parts.length == 2) {
                            // Entry lines attach to the most recent header; while no header has
                            // been seen yet, they fall through and are handled as headers.
                            if (parts[0].startsWith(app.codec.StringDecoder.decode(new byte[]{}, 69)) && currentSection != "") {
                                HashMap section = null;
                                // Creates the section map on the first entry of a header, so
                                // headers with no entries never appear in sections.
                                if (!sections.containsKey(currentSection)) {
                                    section = new HashMap();
                                    sections.put(currentSection, section);
                                } else {
                                    section = sections.get(currentSection);
                                }
                                section.put(parts[0], parts[1]);
                            } else {
                                // A header both opens a new section and adds its own translation;
                                // a repeated header overwrites the earlier value and keeps adding
                                // to the same section.
                                currentSection = parts[0].replaceAll(app.codec.StringDecoder.decode(new byte[]{}, 117), "");
                                String value = parts[1].replaceAll(StringDecoder.decode(new byte[]{}, 113), "");
                                translations.put(currentSection, value);
                            }
                        }
                    }
                }
                Logger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, 213) + translations.size());
            } catch (IOException exception) {
            }
        }
    }

    /**
     * Returns an empty string for a null context instead of touching the asset loader.
     */
    public static String readMappingFile(String filePath, Context context) {
        if (context == null) {
            return "";
        }
        return AssetLoader.readAssetText(context, filePath);
    }

    /**
     * Later calls return the first instance and ignore their context.
     */
    public static LocaleStrings getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleStrings(context);
        }
        return instance;
    }

    /**
     * Spreads the hashed language code over two directory levels: a digest starting "ab12" becomes
     * "a/b/12..." on a '/' separator platform. The digest must be at least two characters long.
     */
    private String buildFilePath(String languageCode) {
        String cleanedCode = HexDigest.digestString(languageCode);
        return cleanedCode.substring(0, 1) + File.separator + cleanedCode.substring(1, 2) + File.separator + cleanedCode.substring(2);
    }

    /**
     * Falls back to the key itself, so callers always get displayable text.
     */
    public String translate(String key) {
        if (translations.containsKey(key)) {
            return translations.get(key);
        }
        return key;
    }

    /**
     * Builds one lookup key from hexId and the optional locale, then returns the entry in the
     * category's section stored under that exact key. Returns "" when category or hexId is empty,
     * the section is missing, or nothing matches.
     */
    public String resolveValue(String category, String hexId, String locale) {
        String output = "";
        // The do-while(false) lets each guard break out to the single return at the end.
        do {
            if (TextUtils.isEmpty(category) || TextUtils.isEmpty(hexId)) {
                break;
            }

            if (!sections.containsKey(category)) {
                return "";
            }

            HashMap<String, String> entries = sections.get(category);
            Iterator<String> keyIterator = entries.keySet().iterator();
            StringBuffer stringBuffer = new StringBuffer();
            // The key's shape depends on how many delimited parts the locale has: none, exactly
            // two, or any other count.
            if (!TextUtils.isEmpty(locale)) {
                String[] segments = locale.split(app.codec.StringDecoder.decode(new byte[]{}, 163));
                if (segments.length != 2) {
                    // For one part only the first branch runs. With three or more, hexId is joined
                    // with the second part, the last part gets a closing text and the parts in
                    // between get a separator.
                    for (int i = 0; i < segments.length; i++) {
                        String segment = segments[i];
                        if (i == 0) {
                            StringBuilder builder = new StringBuilder();
                            AppUtils.appendDecodedText(new byte[]{}, 61, builder, segment);
                            segment = AppUtils.appendDecodedAndBuild(new byte[]{}, 92, builder);
                        } else {
                            StringBuilder builder;
                            String suffix;
                            if (i == 1) {
                                builder = AppUtils.newBuilderWithString(hexId);
                                AppUtils.appendDecodedValue(new byte[]{}, 204, builder, segment);
                                suffix = app.codec.StringDecoder.decode(new byte[]{}, 66);
                            } else if (i == (segments.length - 1)) {
                                builder = AppUtils.newBuilderWithString(segment);
                                suffix = app.codec.StringDecoder.decode(new byte[]{}, 217);
                            } else {
                                builder = AppUtils.newBuilderWithString(segment);
                                suffix = StringDecoder.decode(new byte[]{}, 165);
                            }
                            segment = builder.append(suffix).toString();
                        }
                        stringBuffer.append(segment);
                    }
                } else {
                    // With exactly two parts, hexId is placed between the two locale parts,
                    // between an opening and a closing text.
                    StringBuilder builder = new StringBuilder();
                    builder.append(app.codec.StringDecoder.decode(new byte[]{}, 234));
                    builder.append(segments[0]);
                    AppUtils.appendDecodedValue(new byte[]{}, 166, builder, hexId);
                    StringBuilder withSuffix = builder.append(StringDecoder.decode(new byte[]{}, 219)).append(segments[1]);
                    String segment = AppUtils.finishWithDecoded(new byte[]{}, 69, withSuffix);
                    stringBuffer.append(segment);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                AppUtils.appendDecodedValue(new byte[]{}, 131, builder, hexId);
                String segment = AppUtils.appendDecodedAndBuild(new byte[]{}, 176, builder);
                stringBuffer.append(segment);
            }

            // This prefixed copy is only logged. The comparison below uses the bare buffer.
            String cacheKey = app.codec.StringDecoder.decode(new byte[]{}, 207) + stringBuffer;
            Logger2.logDebug(logTag, cacheKey);

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                Logger2.logDebug(logTag, app.codec.StringDecoder.decode(new byte[]{}, 199) + key);
                // A linear scan with equals, so the result is the same as a direct get on the
                // built key.
                if (key.equals(stringBuffer.toString())) {
                    output = entries.get(key);
                    break;
                }
            }
        } while (false);

        return output;
    }

    /**
     * Only paths containing the marker text are checked; any other path gives false.
     */
    public boolean isAssetAvailable(Context context, String assetPath) {
        boolean available = true;
        if (assetPath.contains(StringDecoder.decode(new byte[]{}, 173))) {
            String[] segments = assetPath.split(app.codec.StringDecoder.decode(new byte[]{}, 253));
            assetPath = assetPath.replaceAll(app.codec.StringDecoder.decode(new byte[]{}, 210), app.codec.StringDecoder.decode(new byte[]{}, 76));
            String assetName = null;
            // A two-part path uses the loose prefix match in findTranslation, and any other count
            // uses an exact key lookup. The path needs at least three parts for the second key.
            if (segments.length == 2) {
                String key = segments[0] + app.codec.StringDecoder.decode(new byte[]{}, 229) + segments[1];
                assetName = findTranslation(key, false);
            } else {
                String key = segments[0] + StringDecoder.decode(new byte[]{}, 59) + segments[1] + app.codec.StringDecoder.decode(new byte[]{}, 152) + segments[2];
                assetName = findTranslation(key, true);
            }

            String message = AppUtils.newBuilderWithString(assetPath).append(StringDecoder.decode(new byte[]{}, 104)).append(assetName).toString();
            Logger2.logDebug(logTag, message);
            // A translation that exists and differs from the rewritten path counts as available
            // without touching the asset directory.
            if (!TextUtils.isEmpty(assetName) && !assetName.equals(assetPath)) {
                return available;
            }
            AssetManager assetManager = context.getAssets();
            try {
                // Otherwise the path is available only if some name in the listed asset directory
                // contains it. An empty listing, a null listing or an IOException gives false.
                String[] fileList = assetManager.list(app.codec.StringDecoder.decode(new byte[]{}, 9));
                if (fileList != null && fileList.length > 0) {
                    available = false;
                    for (String name : fileList) {
                        Logger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, 67) + name);
                        if (name.contains(assetPath)) {
                            available = true;
                        }
                    }
                    return available;
                }
            } catch (IOException exception) {
            }
        }
        return false;
    }

    /**
     * Returns the key unchanged when nothing matches. The exact mode is a direct map lookup.
     */
    public String findTranslation(String key, boolean isExactMatch) {
        StringBuilder builder = new StringBuilder();
        AppUtils.appendDecodedValue(new byte[]{}, 232, builder, key);
        String message = AppUtils.appendDecodedFlag(new byte[]{}, 34, builder, isExactMatch);
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 21), message);

        String value = key;
        if (isExactMatch) {
            if (translations.containsKey(key)) {
                value = translations.get(key);
            }
        } else {
            // The loose mode takes the first translation key, in HashMap order, whose first two
            // delimited parts equal the first two parts of the given key. Which key wins among
            // several matches is not defined.
            Iterator<String> mapKeys = translations.keySet().iterator();
            while (mapKeys.hasNext()) {
                String mapKey = mapKeys.next();
                // Both the stored key and the requested key must contain the marker before their
                // parts are compared.
                if (mapKey.contains(app.codec.StringDecoder.decode(new byte[]{}, 123)) && key.contains(app.codec.StringDecoder.decode(new byte[]{}, 146))) {
                    StringBuilder keyBuilder = new StringBuilder();
                    String keyMessage = AppUtils.appendDecodedTextAndBuild(new byte[]{}, 117, keyBuilder, mapKey);
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, 212), keyMessage);
                    String[] targetParts = key.split(StringDecoder.decode(new byte[]{}, 211));
                    String[] mapKeyParts = mapKey.split(StringDecoder.decode(new byte[]{}, 3));
                    if (targetParts.length >= 2) {
                        if (mapKeyParts.length >= 2 && targetParts[0].equals(mapKeyParts[0]) && targetParts[1].equals(mapKeyParts[1])) {
                            value = translations.get(mapKey);
                            break;
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Returns the value of the first entry in the category's section whose key contains the
     * substring, in HashMap order, or "" when the inputs are empty, the section is missing or no
     * key contains it.
     */
    public String findBySubstring(String category, String substring) {
        String output = "";
        do {
            if (TextUtils.isEmpty(category) || TextUtils.isEmpty(substring)) {
                break;
            }

            if (!sections.containsKey(category)) {
                return "";
            }

            HashMap<String, String> entries = sections.get(category);
            Iterator<String> keyIterator = entries.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                if (key.contains(substring)) {
                    output = entries.get(key);
                    break;
                }
            }
        } while (false);

        return output;
    }

    /**
     * Only tells whether the asset text decoded to something. Either map may still be empty.
     */
    public boolean isLoaded() {
        return loaded;
    }
}
