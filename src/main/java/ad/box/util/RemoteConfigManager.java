package ad.box.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * The ad code's config helpers: reads an ad's JSON description into a map, and gives the prices
 * that a bidding ad reports back to its network (a lost bid names a higher winner, a won bid a
 * second price below its own).
 */
public final class RemoteConfigManager {
    private static final Random RANDOM = new Random();

    private RemoteConfigManager() {
    }

    /** Every top-level field of the JSON object as text; null for text that is no JSON object. */
    public static HashMap<String, String> parseJsonToMap(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            return null;
        }
        return map;
    }

    /** The remote ad config comes from the app's server, which this build has none of. */
    public static void fetchRemoteConfig() {
    }

    public static void requestConfig() {
    }

    /** A price above the given one, up to a tenth more. */
    public static int randomUpperRange(Integer price) {
        int p = price == null ? 0 : price;
        return p + 1 + RANDOM.nextInt(Math.max(1, p / 10));
    }

    /** A price at or below the given one, down to a tenth less. */
    public static int randomLowerRange(Integer price) {
        int p = price == null ? 0 : price;
        return Math.max(0, p - RANDOM.nextInt(Math.max(1, p / 10)));
    }

    public static int bidPrice(Integer price) {
        return price == null ? 0 : price;
    }
}
