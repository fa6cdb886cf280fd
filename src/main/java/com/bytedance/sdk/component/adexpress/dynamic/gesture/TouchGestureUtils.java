/*
 * Interprets gesture settings attached to dynamic ad views. getSlideDirection turns a view model's
 * key and hint text into a small integer direction code. The other methods read view tags: id
 * 2097610707 holds a Pair of a gesture type string and a Long distance threshold, and id
 * 2097610708 holds an Integer flag. isSwipeGesture tests a movement against that Pair,
 * isClearedTag checks whether the Pair has no type and no positive threshold, and isFlagTagSet
 * checks the flag. Each tag reader returns false for a null view or a tag of the wrong type.
 */
package com.bytedance.sdk.component.adexpress.dynamic.gesture;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import textcodec.decoding.plain.core.impl.TextDecoder;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicViewInfo;
import com.strings.codec.runtime.StringDecoder;

public class TouchGestureUtils {

    /**
     * Returns 0 for a null model, an empty key or hint text, or a key other than one fixed
     * constant. Otherwise the hint text is matched against three constants in turn, giving 2, 3 or
     * 1, and any other text gives 0.
     */
    public static int getSlideDirection(DynamicViewInfo dynamicViewInfo) {
        if(dynamicViewInfo == null) {
            return 0;
        } else {
            String HintText = dynamicViewInfo.getHintText();
            String key = dynamicViewInfo.getKey();
            if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(HintText)) {
                if(!key.equals(TextDecoder.decode(new byte[]{}, 186))) {
                    return 0;
                } else if(HintText.equals(TextDecoder.decode(new byte[]{}, 90))) {
                    return 2;
                } else {
                    return HintText.equals(TextDecoder.decode(new byte[]{}, 216)) ? 3 : (HintText.equals(StringDecoder.decode(new byte[]{}, 232)) ? 1 : 0);
                }
            } else {
                return 0;
            }
        }
    }

    public static boolean isSwipeGesture(View view, float y, float targetY, float gestureY, float startY) {
        if(view == null) {
            return false;
        } else {
            try {
                // tag holds the gesture type and its distance threshold
                Pair viewInfo = (Pair) view.getTag(2097610707);
                // A missing tag, an empty type or a threshold of zero or less rejects the gesture;
                // a null or non-Long second value throws and is caught below.
                if(viewInfo != null && !TextUtils.isEmpty((CharSequence) viewInfo.first) && ((Long) viewInfo.second).longValue() > 0L) {
                    String s = (String) viewInfo.first;
                    long t = ((Long) viewInfo.second).longValue();
                    if(s.equals(TextDecoder.decode(new byte[]{}, 110))) {
                        // Straight-line distance, using y - gestureY and targetY - startY as the
                        // two deltas; for example, deltas of 30 and 40 give 50, which passes a
                        // threshold of 50.
                        return (float) Math.sqrt(Math.pow(y - gestureY, 2.0D) + Math.pow(targetY - startY, 2.0D)) >= t;
                    } else if(s.equals(TextDecoder.decode(new byte[]{}, 191))) {
                        // Needs targetY - startY to be negative and at least t in size; the next
                        // two branches apply the same sign-and-size test to y - gestureY, first
                        // positive, then negative.
                        return targetY - startY < 0.0F && Math.abs(targetY - startY) >= t;
                    } else if(s.equals(StringDecoder.decode(new byte[]{}, 164))) {
                        return y - gestureY > 0.0F && Math.abs(y - gestureY) >= t;
                    } else if(s.equals(StringDecoder.decode(new byte[]{}, 185))) {
                        return y - gestureY < 0.0F && Math.abs(y - gestureY) >= t;
                    } else {
                        // The last type needs a positive targetY - startY; a type matching none of
                        // the five constants yields false.
                        return s.equals(StringDecoder.decode(new byte[]{}, 145)) && targetY - startY > 0.0F && Math.abs(targetY - startY) >= t;
                    }
                }
            } catch (Exception e) {
                // a malformed tag counts as no gesture
            }
            return false;
        }
    }

    public static boolean isClearedTag(View view) {
        if(view == null) {
            return false;
        } else {
            boolean emptyType;
            boolean noThreshold;
            try {
                Pair viewInfo = (Pair) view.getTag(2097610707);
                if(viewInfo == null) {
                    return false;
                }
                // The type counts as empty when it is blank or equal to one constant; a first
                // value that is not a CharSequence throws ClassCastException, and the method
                // returns false.
                emptyType = TextUtils.isEmpty((CharSequence) viewInfo.first)
                        || TextUtils.equals(StringDecoder.decode(new byte[]{}, 105), (CharSequence) viewInfo.first);
                noThreshold = ((Long) viewInfo.second).longValue() <= 0L;
            } catch (Exception e) {
                e.getMessage();
                return false;
            }

            // Both must hold, so a Pair with an empty type but a positive threshold is not treated
            // as cleared.
            return emptyType && noThreshold;
        }
    }

    public static boolean isFlagTagSet(View view) {
        if(view == null) {
            return false;
        } else {
            Integer TgId;
            try {
                TgId = (Integer) view.getTag(2097610708);
            } catch (Exception e) {
                return false;
            }

            // Only the exact value 1 counts; a missing tag or any other integer gives false.
            return TgId == null ? false : TgId.intValue() == 1;
        }
    }
}
