// Stand-in for the bundled ad SDK's flex-layout math of the dynamic renderer, which no file of this
// repository holds: shares the room left by the fixed items among the weighted ones.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.ArrayList;
import java.util.List;

public class MathUtil {
    // Items marked flexible keep their size; the others share what is left by their size as weight.
    public static List<ElementMeasurer.FlexItem> balance(float total, List<ElementMeasurer.FlexItem> items) {
        float fixed = 0f;
        float weights = 0f;
        for (ElementMeasurer.FlexItem item : items) {
            if (item.flexible) {
                fixed += item.size;
            } else {
                weights += item.size;
            }
        }
        float rest = Math.max(0f, total - fixed);
        List<ElementMeasurer.FlexItem> result = new ArrayList<>();
        for (ElementMeasurer.FlexItem item : items) {
            ElementMeasurer.FlexItem copy = (ElementMeasurer.FlexItem) item.clone();
            if (!copy.flexible && weights > 0f) {
                copy.size = rest * item.size / weights;
            }
            result.add(copy);
        }
        return result;
    }

    // A spacing that would overlap the items counts as none.
    public static float normalize(float value) {
        return Math.max(0f, value);
    }
}
