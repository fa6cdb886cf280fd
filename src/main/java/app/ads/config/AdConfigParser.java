/*
 * Turns a JSON string into up to ten AdSource slots and looks them up again by a category and a
 * key. The constructor reads four top-level groups, each with its own set of decoded entry names,
 * and fills one field per entry that is present. getEntry first picks a group by category and then
 * a slot within it, so it can only return what the constructor stored. Entries that are absent
 * stay null, and parse errors are swallowed.
 */
package app.ads.config;

import app.codec.StringCipher;
import app.codec.StringDecoder;

import org.json.JSONObject;

public class AdConfigParser {
    private AdConfigParser.AdSource banner = null;
    private AdConfigParser.AdSource interstitial = null;
    private AdConfigParser.AdSource rewarded = null;
    private AdConfigParser.AdSource nativeAd = null;
    private AdConfigParser.AdSource splash = null;
    private AdConfigParser.AdSource video = null;
    private AdConfigParser.AdSource overlay = null;
    private AdConfigParser.AdSource cardAd = null;
    private AdConfigParser.AdSource feedAd = null;
    private AdConfigParser.AdSource drawAd = null;

    /**
     * If the JSON is malformed, the JSONObject constructor throws before any slot is set, so every
     * getEntry call returns null.
     */
    public AdConfigParser(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // optJSONObject yields null when the name is absent or its value is not an object, so
            // a missing group just skips its block below.
            JSONObject firstGroup = root.optJSONObject(StringDecoder.decode(new byte[]{}, 161));
            JSONObject secondGroup = root.optJSONObject(StringCipher.decode(new byte[]{}, 150));
            JSONObject thirdGroup = root.optJSONObject(StringDecoder.decode(new byte[]{}, 105));
            JSONObject fourthGroup = root.optJSONObject(StringDecoder.decode(new byte[]{}, 181));
            AdConfigParser.AdSource source;
            JSONObject entry;
            // Each slot is assigned only when its entry exists. The slots of a present group are
            // filled independently, so one missing entry does not affect its siblings.
            if (firstGroup != null) {
                entry = firstGroup.optJSONObject(StringCipher.decode(new byte[]{}, 83));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.banner = source;
                }

                entry = firstGroup.optJSONObject(StringDecoder.decode(new byte[]{}, 65));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.interstitial = source;
                }

                entry = firstGroup.optJSONObject(StringDecoder.decode(new byte[]{}, 197));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.rewarded = source;
                }

                entry = firstGroup.optJSONObject(StringDecoder.decode(new byte[]{}, 15));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.nativeAd = source;
                }
            }

            if (secondGroup != null) {
                entry = secondGroup.optJSONObject(StringCipher.decode(new byte[]{}, 152));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.splash = source;
                }
            }

            if (thirdGroup != null) {
                entry = thirdGroup.optJSONObject(StringCipher.decode(new byte[]{}, 22));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.video = source;
                }

                entry = thirdGroup.optJSONObject(StringDecoder.decode(new byte[]{}, 252));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.overlay = source;
                }
            }

            if (fourthGroup != null) {
                entry = fourthGroup.optJSONObject(StringDecoder.decode(new byte[]{}, 124));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.cardAd = source;
                }

                entry = fourthGroup.optJSONObject(StringCipher.decode(new byte[]{}, 25));
                if (entry != null) {
                    source = new AdConfigParser.AdSource(entry);
                    this.feedAd = source;
                }

                entry = fourthGroup.optJSONObject(StringDecoder.decode(new byte[]{}, 154));
                if (entry != null) {
                    AdConfigParser.AdSource adSource = new AdConfigParser.AdSource(entry);
                    this.drawAd = adSource;
                }
            }
        } catch (Exception e) {
            // Any exception ends parsing at that point. Slots assigned before the failure keep
            // their values, and the later ones stay null.
            ;
        }

    }

    /**
     * Categories are tested with contains in a fixed order, and the first match wins even when the
     * key then matches nothing, which gives null. A category that contains two of the decoded
     * names is routed to the earlier branch. A null category or key throws NullPointerException.
     */
    public AdConfigParser.AdSource getEntry(String key, String category) {
        AdConfigParser.AdSource result = null;
        if (category.contains(StringCipher.decode(new byte[]{}, 203))) {
            // This group compares keys with exact equals. The other groups use contains, so there
            // any key that holds the decoded text as a substring matches.
            if (key.equals(StringCipher.decode(new byte[]{}, 5))) {
                result = this.banner;
            } else if (key.equals(StringCipher.decode(new byte[]{}, 239))) {
                result = this.rewarded;
            } else if (key.equals(StringCipher.decode(new byte[]{}, 74))) {
                result = this.interstitial;
            } else if (key.equals(StringCipher.decode(new byte[]{}, 254))) {
                result = this.nativeAd;
            }
        } else if (category.contains(StringDecoder.decode(new byte[]{}, 255))) {
            // With substring matching, a key that holds both decoded texts resolves to overlay,
            // because that test runs first.
            if (key.contains(StringCipher.decode(new byte[]{}, 42))) {
                result = this.overlay;
            } else if (key.contains(StringDecoder.decode(new byte[]{}, 50))) {
                result = this.video;
            }
        } else if (category.contains(StringDecoder.decode(new byte[]{}, 148))) {
            if (key.contains(StringDecoder.decode(new byte[]{}, 216))) {
                result = this.splash;
            }
        } else if (category.contains(StringCipher.decode(new byte[]{}, 61))) {
            if (key.contains(StringCipher.decode(new byte[]{}, 155))) {
                result = this.cardAd;
            } else if (key.contains(StringDecoder.decode(new byte[]{}, 234))) {
                result = this.feedAd;
            } else if (key.contains(StringCipher.decode(new byte[]{}, 76))) {
                result = this.drawAd;
            }
        }

        return result;
    }

    /**
     * The class is non-static, so each instance is bound to an enclosing AdConfigParser.
     */
    public class AdSource {
        /**
         * Fields default to empty strings, so a null object yields an AdSource with two empty
         * values rather than nulls.
         */
        public String url = "";
        public String label = "";

        public AdSource(JSONObject object) {
            if (object != null) {
                // optString returns an empty string when the name is missing, so neither field
                // becomes null after parsing.
                this.url = object.optString(StringDecoder.decode(new byte[]{}, 92));
                this.label = object.optString(StringDecoder.decode(new byte[]{}, 69));
            }

        }
    }
}
