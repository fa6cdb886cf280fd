/*
 * Picks one entry from a JSON config at random, with a chance proportional to a parallel array of
 * integer weights, and returns two integer fields of that entry as a pair. Any failure, such as a
 * parse error or mismatched arrays, is logged and yields (-1, -1), the same value returned for an
 * empty list.
 */
package app.weighted;

import app.assets.Logger2;

import android.util.Pair;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {

    public static Pair<Integer, Integer> pickWeighted(String weightedJson) {
        try {

            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 53), app.codec.StringDecoder.decode(new byte[]{}, 61) + weightedJson);
            
            JSONObject configJson = new JSONObject(weightedJson);
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 227), app.codec.StringDecoder.decode(new byte[]{}, 148) + configJson);
            JSONArray array = configJson.optJSONArray(app.codec.StringDecoder.decode(new byte[]{}, 160));
            JSONArray weights = configJson.optJSONArray(com.shared.strings.codec.TextDecoder.decode(new byte[]{}, 90));
            // The item and weight arrays are matched by index, so their lengths must agree. If
            // either array is missing, optJSONArray returns null, the length call throws, and the
            // catch block handles it.
            if (weights.length() != array.length()) {
                throw new Exception(app.codec.StringDecoder.decode(new byte[]{}, 80));
            }
            
            if (array.length() == 0) {
                return new Pair<>(-1, -1);
            }
            
            // A single entry is returned directly, without reading its weight or drawing a random
            // number.
            if (array.length() == 1) {
                JSONObject itemJson = array.getJSONObject(0);
                int first = itemJson.optInt(com.shared.strings.codec.TextDecoder.decode(new byte[]{}, 144), -1);
                int second = itemJson.optInt(app.codec.StringDecoder.decode(new byte[]{}, 59), -1);
                return new Pair<>(first, second);
            }
            
            int totalWeight = 0;
            for (int i = 0; i < weights.length(); i++) {
                totalWeight += weights.getInt(i);
            }
            
            Random random = new Random();
            // nextInt needs a positive bound, so a total of zero or less throws and the method
            // ends with (-1, -1).
            int randomValue = random.nextInt(totalWeight);
            Logger2.logDebugChecked(com.shared.strings.codec.TextDecoder.decode(new byte[]{}, 16), app.codec.StringDecoder.decode(new byte[]{}, 89) + totalWeight);
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 162), app.codec.StringDecoder.decode(new byte[]{}, 149) + randomValue);
            int accumulatedWeight = 0;
            // Walk the running sum until it passes the draw. For example, weights [2, 3] give a
            // total of 5: draws 0–1 pick index 0 and draws 2–4 pick index 1, so each index wins
            // with probability weight/total.
            for (int i = 0; i < weights.length(); i++) {
                accumulatedWeight += weights.getInt(i);
                
                if (randomValue < accumulatedWeight) {
                    JSONObject itemJson = array.getJSONObject(i);

                    // Fields missing from the chosen object default to -1.
                    int first = itemJson.optInt(app.codec.StringDecoder.decode(new byte[]{}, 146), -1);
                    int second = itemJson.optInt(app.codec.StringDecoder.decode(new byte[]{}, 127), -1);

                    Logger2.logDebugChecked(com.shared.strings.codec.TextDecoder.decode(new byte[]{}, 167), app.codec.StringDecoder.decode(new byte[]{}, 146) + first);
                    Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 72), app.codec.StringDecoder.decode(new byte[]{}, 129) + second);
                    Logger2.logDebugChecked(com.shared.strings.codec.TextDecoder.decode(new byte[]{}, 159), com.shared.strings.codec.TextDecoder.decode(new byte[]{}, 3) + i);
                    Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 220), app.codec.StringDecoder.decode(new byte[]{}, 176) + weights.getInt(i));
                    
                    return new Pair<>(first, second);
                }
            }
            
        } catch (Exception e) {
            Logger2.logDebugError(app.codec.StringDecoder.decode(new byte[]{}, 110), app.codec.StringDecoder.decode(new byte[]{}, 252) + e.getMessage(), e);
        }
        
        // Reached only through the catch block, because the final running sum equals the total,
        // which always exceeds the draw.
        return new Pair<>(-1, -1);
    }
}
