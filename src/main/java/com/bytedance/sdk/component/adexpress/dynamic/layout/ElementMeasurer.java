/*
 * Computes the width and height of a tree of dynamic layout elements, where each element is either
 * a leaf sized from its own content or a container holding rows of child elements. measure and
 * measureGroupCached call each other: calculateSize sizes a container from its rows, measureGroup
 * shares a row's width among its members through FlexItem lists and MathUtil.balance, and
 * balanceGroups shares a container's height among its rows. Results are kept in three maps, keyed
 * by element tag, by the joined tags of a row, or by tag plus limits. A cached element or row size
 * is returned whatever limits are passed, so measuring again with new limits depends on
 * invalidate, invalidateGroup or clearCaches being called first.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import app.codec.text.strings.runtime.StringDecoder;

import android.text.TextUtils;

import com.app.strings.codec.TextDecoder;
import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicStyle;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementMeasurer {
    /**
     * These five constructor values are not used in the layout arithmetic here; buildRenderedSize
     * passes them unchanged to TextSizeMeasurer.measureDynamicItem for every leaf text
     * measurement.
     */
    private double scaleFactor;
    private int mode;
    private double maxWidth;
    private String adType;
    private RenderConfig renderer;
    private double randomSeed = Math.random();

    /**
     * elementCache is keyed by the tag alone (cacheKey), groupCache by the joined tags of a row
     * (groupKey), and sizeCache by tag plus both limits (cachedMeasure), so two elements sharing a
     * tag share one elementCache entry.
     */
    public Map<String, MeasuredSize> elementCache = new HashMap<>();
    public Map<String, MeasuredSize> groupCache  = new HashMap<>();
    public Map<String, MeasuredSize> sizeCache  = new HashMap<>();

    public ElementMeasurer(double scaleFactor, int mode, double maxWidth, String adType,
                           RenderConfig renderer) {
        this.scaleFactor = scaleFactor;
        this.mode = mode;
        this.maxWidth = maxWidth;
        this.adType = adType;
        this.renderer = renderer;
    }

    /**
     * On a cache hit the limits are ignored, so a stale size is returned unless the caller
     * invalidated the element first; a null element yields null rather than a size.
     */
    public MeasuredSize measure(DynamicElement element, float limitWidth, float limitHeight) {
        if (element == null) {
            return null;
        }

        // A cached zero size counts as not measured yet
        MeasuredSize result = getCachedElement(element);
        if (result == null || (result.width == 0 && result.height == 0)) {
            result = calculateSize(element, limitWidth, limitHeight);
            putElementCache(element, result);
        }

        return result;
    }

    /**
     * Mutable result pair; the no-argument constructor leaves both values at zero, which measure
     * and measureGroupCached read as "not measured" and recompute.
     */
    public static class MeasuredSize {
        public float width;
        public float height;

        public MeasuredSize() {}

        public MeasuredSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, 102) +
                    width +
                    TextDecoder.decode(new byte[]{}, 98) + height +
                    '}';
        }
    }

    /**
     * Sizes one element inside the given limits: a non-positive limit gives 0 by 0, which measure
     * will recompute on the next call, a leaf is delegated to measureSpan, and a container derives
     * its width from its weight value and its height from its background value before measuring
     * its rows.
     */
    public MeasuredSize calculateSize(DynamicElement element, float limitWidth, float limitHeight) {
        MeasuredSize result = new MeasuredSize();
        if (limitHeight <= 0 || limitWidth <= 0) {
            result.width = 0f;
            result.height = 0f;
            return result;
        }

        if (element.hasNoChildren()) {
            return measureSpan(element, limitWidth, limitHeight);
        }

        float aspectRatio = element.getLeft();
        float extraWidth = element.getBottom();
        float outerWidth = element.getOuterWidth();
        float outerHeight = element.getOuterHeight();

        AdTemplateInfo template = element.getStyle().getTemplateInfo();
        String weightType = template.getWeight();
        String bgImageUrl = template.getBgImage();

        float availableWidth;
        // Under either of these two weight values the container spans the full limit; otherwise
        // the getLeft value is capped by the limit first, e.g. getLeft 300, limitWidth 200, outer
        // width 20 gives availableWidth 180.
        if (TextUtils.equals(weightType, StringDecoder.decode(new byte[]{}, 124))
                || TextUtils.equals(weightType, TextDecoder.decode(new byte[]{}, 29))) {
            availableWidth = limitWidth - outerWidth;
        } else {
            float effectiveWidth = Math.min(aspectRatio, limitWidth);
            availableWidth = effectiveWidth - outerWidth;
        }

        float targetHeight;
        // This mode derives height from width through the getBottom value, e.g. width 200,
        // getBottom 2, outer height 10 gives 110; with limitHeight 80 the height becomes 80 and
        // the width is recomputed as round((80 - 10) * 2) = 140.
        if (TextUtils.equals(bgImageUrl, StringDecoder.decode(new byte[]{}, 112))) {
            float derivedHeight = Math.round(availableWidth / extraWidth) + outerHeight;
            if (derivedHeight > limitHeight) {
                targetHeight = limitHeight;
                availableWidth = Math.round((targetHeight - outerHeight) * extraWidth);
            } else {
                targetHeight = derivedHeight;
            }
        } else if (TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 199))
                || TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 48))) {
            // These two modes take the whole height limit; any other mode uses the getBottom value
            // capped by the limit.
            targetHeight = limitHeight;
        } else {
            targetHeight = Math.min(extraWidth, limitHeight);
        }

        // Height left for the rows once the outer height is removed; every row measurement below
        // is limited to it.
        float remainingHeight = targetHeight - outerHeight;

        List<List<DynamicElement>> children = element.getChildRows();
        float summedHeight = 0;
        float widthFromNestedFill = 0;
        int nestedFillCount = 0;

        for (List<DynamicElement> childGroup : children) {
            // Rows whose members stretch to fill (hasNestedFill) are counted but do not raise the
            // content width, because their width follows the container rather than their own
            // content.
            MeasuredSize childSize = measureGroupCached(childGroup, availableWidth, remainingHeight);

            if (hasNestedFill(childGroup)) {
                nestedFillCount++;
            } else {
                widthFromNestedFill = Math.max(widthFromNestedFill, childSize.width);
            }

            String elementType = element.getStyle().getType();
            // For this one style type the rows overlap, so the tallest row decides the content
            // height; for every other type the row heights are stacked and summed.
            if (elementType.equals(StringDecoder.decode(new byte[]{}, 101))) {
                summedHeight = Math.max(summedHeight, childSize.height);
            } else {
                summedHeight += childSize.height;
            }
        }

        // For this weight the container shrinks to its content: if every row stretches it takes
        // the full limitWidth, otherwise each row is invalidated and remeasured at the widest
        // non-stretching width, so stretching members are laid out to that width and the caches
        // hold the new sizes.
        if (TextUtils.equals(weightType, StringDecoder.decode(new byte[]{}, 54))) {
            if (nestedFillCount == children.size()) {
                widthFromNestedFill = limitWidth;
            } else {
                for (List<DynamicElement> childGroup : children) {
                    invalidateGroup(childGroup);
                    measureGroupCached(childGroup, widthFromNestedFill, remainingHeight);
                }
            }
        } else {
            widthFromNestedFill = availableWidth;
        }

        // In this mode the summed row height is used when it fits within limitHeight; otherwise
        // the rows share the inner height through balanceGroups and the inner height is left as
        // computed.
        if (TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 70))) {
            if (summedHeight <= limitHeight) {
                remainingHeight = summedHeight;
            } else {
                balanceGroups(children, widthFromNestedFill, remainingHeight);
            }
        } else if ((TextUtils.equals(bgImageUrl, StringDecoder.decode(new byte[]{}, 145))
                || TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 251)))
                && remainingHeight < summedHeight) {
            balanceGroups(children, widthFromNestedFill, remainingHeight);
        }

        // The outer width and height are added back and both values clamped, e.g. content width
        // 190, outer width 20, limit 200 gives 200.
        result.width = Math.min(widthFromNestedFill + outerWidth, limitWidth);
        result.height = Math.min(remainingHeight + outerHeight, limitHeight);
        return result;
    }

    /**
     * Returns 0 by 0 when the element has no template info; otherwise the text measurement from
     * cachedMeasure is clamped to the given box, e.g. measured 150 by 40 inside 120 by 60 gives
     * 120 by 40.
     */
    public MeasuredSize measureClamped(DynamicElement element, float width, float height) {
        MeasuredSize result = new MeasuredSize();
        AdTemplateInfo template = element.getStyle().getTemplateInfo();
        if (template == null) {
            return result;
        }

        MeasuredSize rawSize = cachedMeasure(element, width, height);
        float measuredWidth = rawSize.width;
        float measuredHeight = rawSize.height;

        result.width = Math.min(measuredWidth, width);
        result.height = Math.min(measuredHeight, height);
        return result;
    }

    /**
     * Sizes a leaf element; it expects template info to be present, because the badge is read
     * whenever the name is empty, and an element with neither name nor badge, or of this one style
     * type, takes no space.
     */
    public MeasuredSize measureSpan(DynamicElement element, float maxWidth, float maxHeight) {
        if (TextUtils.isEmpty(element.getStyle().getName())
                && element.getStyle().getTemplateInfo().getBadge() == null) {
            return new MeasuredSize(0f, 0f);
        }

        if (TextUtils.equals(element.getStyle().getType(), TextDecoder.decode(new byte[]{}, 241))) {
            return new MeasuredSize(0f, 0f);
        }

        float naturalWidth = element.getLeft();
        float aspectRatio = element.getBottom();

        AdTemplateInfo template = element.getStyle().getTemplateInfo();
        String weightType = template.getWeight();
        String bgImageUrl = template.getBgImage();

        float horizontalMargin = element.getHorizontalMargin();
        float innerHeight = element.getInnerHeight();
        float halfOuterWidth = element.getOuterWidth();
        float halfOuterHeight = element.getOuterHeight();

        float finalWidth;
        // The first weight caps the getLeft value by maxWidth, the second takes the measured
        // content width plus outer width, the third takes maxWidth, and any other weight keeps the
        // getLeft value even if it exceeds maxWidth.
        if (TextUtils.equals(weightType, TextDecoder.decode(new byte[]{}, 14))) {
            finalWidth = Math.min(naturalWidth, maxWidth);
            if (TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 221))) {
                // Content is measured inside the box minus the outer size, and for this background
                // value its height plus the outer height replaces the getBottom value used below.
                MeasuredSize childSize = measureClamped(element,
                        finalWidth - halfOuterWidth, maxHeight - halfOuterHeight);
                aspectRatio = childSize.height + halfOuterHeight;
            }
        } else if (TextUtils.equals(weightType, TextDecoder.decode(new byte[]{}, 120))) {
            MeasuredSize childSize = measureClamped(element,
                    maxWidth - halfOuterWidth, maxHeight - halfOuterHeight);
            finalWidth = childSize.width + halfOuterWidth;
            if (TextUtils.equals(bgImageUrl, StringDecoder.decode(new byte[]{}, 28))) {
                aspectRatio = childSize.height + halfOuterHeight;
            }
        } else if (TextUtils.equals(weightType, StringDecoder.decode(new byte[]{}, 28))) {
            finalWidth = maxWidth;
            if (TextUtils.equals(bgImageUrl, StringDecoder.decode(new byte[]{}, 97))) {
                MeasuredSize childSize = measureClamped(element,
                        maxWidth - halfOuterWidth, maxHeight - halfOuterHeight);
                aspectRatio = childSize.height + halfOuterHeight;
            }
        } else {
            finalWidth = naturalWidth;
        }

        float finalHeight;
        // This mode turns width into height through the ratio, e.g. width 120, margin 20, ratio 4,
        // inner height 10 gives 10 + 25 = 35; with maxHeight 30 the height becomes 30 and the
        // width 20 + round(20 * 4) = 100.
        if (TextUtils.equals(bgImageUrl, StringDecoder.decode(new byte[]{}, 254))) {
            finalHeight = innerHeight + Math.round((finalWidth - horizontalMargin) / aspectRatio);
            if (finalHeight > maxHeight) {
                finalHeight = maxHeight;
                finalWidth = horizontalMargin + Math.round((finalHeight - innerHeight) * aspectRatio);
            }
        } else if (TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 2))) {
            // This mode adds the value to the inner height and caps the sum; the next takes the
            // full maxHeight, and any other mode uses the value unchanged.
            finalHeight = Math.min(innerHeight + aspectRatio, maxHeight);
        } else if (TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 197))) {
            finalHeight = maxHeight;
        } else {
            finalHeight = aspectRatio;
        }

        MeasuredSize result = new MeasuredSize();
        result.width = finalWidth;
        result.height = finalHeight;
        return result;
    }

    /**
     * Empties all three caches, including the text measurements in sizeCache that are keyed by
     * limits and are never removed by invalidate.
     */
    public void clearCaches() {
        sizeCache.clear();
        elementCache.clear();
        groupCache.clear();
    }

    /**
     * A null or empty row is ignored; otherwise the row entry and, through invalidate, every
     * element and descendant beneath it are removed, so the next measurement rebuilds the whole
     * subtree.
     */
    private void invalidateGroup(List<DynamicElement> elements) {
        if (elements == null || elements.size() <= 0) {
            return;
        }

        String cacheKey = groupKey(elements);
        groupCache.remove(cacheKey);
        for (DynamicElement element : elements) {
            invalidate(element);
        }
    }

    /**
     * Recurses through every child row, so every nested entry in elementCache and groupCache below
     * this element is dropped as well.
     */
    private void invalidate(DynamicElement element) {
        String cacheKey = cacheKey(element);
        elementCache.remove(cacheKey);

        List<List<DynamicElement>> children = element.getChildRows();
        if (children != null && children.size() > 0) {
            for (List<DynamicElement> childGroup : children) {
                invalidateGroup(childGroup);
            }
        }
    }

    /**
     * True only for a container with this background value when its single row holds only
     * fixed-size members (an empty row also counts), or when it has several rows and any of them
     * passes the strict containsTextual test.
     */
    private boolean hasWeightedChild(DynamicElement element) {
        if (element.hasNoChildren()) {
            return false;
        }

        String bgImageUrl = element.getStyle().getTemplateInfo().getBgImage();

        if (TextUtils.equals(bgImageUrl, TextDecoder.decode(new byte[]{}, 252))) {
            List<List<DynamicElement>> groups = element.getChildRows();
            if (groups != null && groups.size() > 0) {
                if (groups.size() == 1) {
                    for (DynamicElement child : groups.get(0)) {
                        if (!isFixedSize(child)) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    for (List<DynamicElement> group : groups) {
                        if (containsTextual(group, true)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Lookup by tag alone, so the result does not depend on the limits the element was measured
     * with.
     */
    public MeasuredSize getCachedElement(DynamicElement element) {
        String key = cacheKey(element);
        return elementCache.get(key);
    }

    private void putElementCache(DynamicElement element, MeasuredSize size) {
        String key = cacheKey(element);
        elementCache.put(key, size);
    }

    public MeasuredSize getCachedGroup(List<DynamicElement> elements) {
        String key = groupKey(elements);
        return groupCache.get(key);
    }

    private void putGroupCache(List<DynamicElement> elements, MeasuredSize size) {
        String key = groupKey(elements);
        groupCache.put(key, size);
    }

    /**
     * Joins the member tags with a decoded separator and no trailing separator; rows with the same
     * tags in the same order share one entry, and an empty row gives an empty key.
     */
    private String groupKey(List<DynamicElement> elements) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            String tag = elements.get(i).getTag();
            if (i < elements.size() - 1) {
                key.append(tag).append(TextDecoder.decode(new byte[]{}, 98));
            } else {
                key.append(tag);
            }
        }
        return key.toString();
    }

    /**
     * The tag alone is the key, so elements that share a tag overwrite each other's cached size.
     */
    private String cacheKey(DynamicElement element) {
        return element.getTag();
    }

    /**
     * Members with a row count of 1 or 2 are measured at the full width but add nothing to the row
     * size; only the rest are laid out side by side, and a row holding none of them returns 0 by
     * 0, which measureGroupCached treats as unmeasured and recomputes on each call.
     */
    private MeasuredSize measureGroup(List<DynamicElement> group, float maxWidth, float availableHeight) {
        groupKey(group);
        MeasuredSize result = new MeasuredSize();

        ArrayList<DynamicElement> leafElements = new ArrayList<>();
        ArrayList<DynamicElement> containerElements = new ArrayList<>();
        for (DynamicElement element : group) {
            AdTemplateInfo template = element.getStyle().getTemplateInfo();
            if (template.getRowCount() == 1 || template.getRowCount() == 2) {
                leafElements.add(element);
            }
            if (template.getRowCount() != 1 && template.getRowCount() != 2) {
                containerElements.add(element);
            }
        }

        for (DynamicElement element : leafElements) {
            measure(element, maxWidth, availableHeight);
        }

        if (containerElements.size() <= 0) {
            return result;
        }

        // First pass: each laid-out member's own width at the full row width, in the same order as
        // containerElements.
        ArrayList<Float> widths = new ArrayList<>();
        for (DynamicElement element : containerElements) {
            MeasuredSize elementSize = measure(element, maxWidth, availableHeight);
            widths.add(elementSize.width);
        }

        ArrayList<FlexItem> flexItems = new ArrayList<>();
        for (int i = 0; i < containerElements.size(); i++) {
            DynamicElement element = containerElements.get(i);
            String weightType = element.getStyle().getTemplateInfo().getWeight();
            FlexItem item = new FlexItem();

            float naturalWidth = element.getLeft();

            // The local isFlexible ends up as the inverse of FlexItem.flexible: such an item is
            // given the getLeft value as its size and keeps its measured width in reserved, while
            // the others carry their measured width with flexible set.
            boolean isFlexible = TextUtils.equals(weightType, TextDecoder.decode(new byte[]{}, 82));

            // For this weight the item counts as isFlexible only when one of its child rows
            // stretches to fill.
            if (TextUtils.equals(weightType, StringDecoder.decode(new byte[]{}, 240))) {
                isFlexible = false;
                List<List<DynamicElement>> childGroups = element.getChildRows();
                if (childGroups != null && childGroups.size() > 0) {
                    for (List<DynamicElement> childGroup : childGroups) {
                        if (hasNestedFill(childGroup)) {
                            isFlexible = true;
                            break;
                        }
                    }
                }
            }

            item.size = isFlexible ? naturalWidth : widths.get(i);
            item.flexible = !isFlexible;
            item.reserved = isFlexible ? widths.get(i) : 0f;
            flexItems.add(item);
        }

        // Bold flexible items are trimmed before balancing so that together the flexible items fit
        // maxWidth.
        shrinkOverflow(flexItems, maxWidth, containerElements);

        // The loops below read finalItems by the same index as containerElements, so they rely on
        // the two lists matching in length and order.
        List<FlexItem> finalItems = MathUtil.balance(maxWidth, flexItems);

        float contentWidth = 0;
        for (int i = 0; i < containerElements.size(); i++) {
            FlexItem finalItem = finalItems.get(i);
            contentWidth += finalItem.size;

            // A member whose allotted width differs from its first measurement is invalidated so
            // that the measurement below uses the new width instead of the cached one.
            if (widths.get(i) != finalItems.get(i).size) {
                invalidate(containerElements.get(i));
            }
        }

        // allFixed becomes true only when every laid-out member is fixed-size; the first non-fixed
        // member clears it and stops the scan, e.g. fixed, fixed, free gives false.
        int fixedCount = 0;
        boolean allFixed = false;
        for (DynamicElement element : containerElements) {
            fixedCount++;
            if (isFixedSize(element)) {
                if (fixedCount == containerElements.size()) {
                    allFixed = true;
                }
            } else {
                allFixed = false;
                break;
            }
        }
        // A row of only fixed-size members takes the whole available height; otherwise its height
        // is the tallest non-fixed member measured below.
        float computedHeight = allFixed ? availableHeight : 0f;

        ArrayList<MeasuredSize> sizes = new ArrayList<>();
        for (int i = 0; i < containerElements.size(); i++) {
            DynamicElement element = containerElements.get(i);
            FlexItem flexVal = finalItems.get(i);
            MeasuredSize size = measure(element, flexVal.size, availableHeight);

            if (!isFixedSize(element)) {
                computedHeight = Math.max(computedHeight, size.height);
            }
            sizes.add(size);
        }

        ArrayList<Float> heights = new ArrayList<>();
        for (MeasuredSize size : sizes) {
            heights.add(size.height);
        }

        // Fixed-size members whose height differs from the row height are remeasured at that
        // height so they stretch to match the row.
        if (!allFixed) {
            for (int i = 0; i < containerElements.size(); i++) {
                DynamicElement element = containerElements.get(i);
                if (isFixedSize(element) && heights.get(i) != computedHeight) {
                    invalidate(element);
                    FlexItem item = finalItems.get(i);
                    measure(element, item.size, computedHeight);
                }
            }
        }

        // The row width is the sum of the balanced widths; members with a row count of 1 or 2 are
        // not included.
        result.width = contentWidth;
        result.height = computedHeight;
        return result;
    }

    /**
     * True when any member has this background value or, in strict mode, either of two further
     * conditions holds (a weight, background and type code 7 together, or another background
     * value); failing that, true when any member passes hasWeightedChild, which can call back into
     * this method.
     */
    private boolean containsTextual(List<DynamicElement> group, boolean strict) {
        boolean found = false;
        for (DynamicElement element : group) {
            AdTemplateInfo template = element.getStyle().getTemplateInfo();
            String bgImageUrl = template.getBgImage();
            if (TextUtils.equals(bgImageUrl, StringDecoder.decode(new byte[]{}, 57))
                    || (strict && ((TextUtils.equals(template.getWeight(), TextDecoder.decode(new byte[]{}, 98))
                    && TextUtils.equals(template.getBgImage(), StringDecoder.decode(new byte[]{}, 16))
                    && DynamicStyle.typeCodes.get(element.getStyle().getType()) == 7)
                    || TextUtils.equals(bgImageUrl, StringDecoder.decode(new byte[]{}, 205))))) {
                found = true;
                break;
            }
        }
        if (found) {
            return true;
        }

        for (DynamicElement element : group) {
            if (hasWeightedChild(element)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null element is never fixed; this background value is fixed by itself, and any other
     * depends on the container test in hasWeightedChild.
     */
    private boolean isFixedSize(DynamicElement element) {
        if (element == null) {
            return false;
        }
        if (TextUtils.equals(element.getStyle().getTemplateInfo().getBgImage(), StringDecoder.decode(new byte[]{}, 69))) {
            return true;
        } else {
            return hasWeightedChild(element);
        }
    }

    /**
     * If any row is textual under the lax test, every row is judged by the lax test, otherwise by
     * the strict one; textual rows enter balancing with a size of 1.0 and the flexible flag
     * cleared, the rest with their measured height and the flag set.
     */
    private void balanceGroups(List<List<DynamicElement>> groups, float availableWidth, float targetHeight) {
        if (groups == null || groups.size() <= 0) {
            return;
        }

        boolean hasTextualGroup = false;
        for (List<DynamicElement> group : groups) {
            if (containsTextual(group, false)) {
                hasTextualGroup = true;
            }
        }

        ArrayList<FlexItem> flexItems = new ArrayList<>();
        for (List<DynamicElement> group : groups) {
            FlexItem item = new FlexItem();
            boolean isFlexible = containsTextual(group, !hasTextualGroup);
            // Every row is measured here, textual or not, so the caches hold a size for each row
            // before balancing.
            MeasuredSize measured = measureGroupCached(group, availableWidth, targetHeight);
            item.size = isFlexible ? 1.0f : measured.height;
            item.flexible = !isFlexible;
            flexItems.add(item);
        }

        List<FlexItem> balanced = MathUtil.balance(targetHeight, flexItems);

        for (int i = 0; i < groups.size(); i++) {
            // Only rows whose balanced height differs from the size they entered with are
            // invalidated and remeasured at their new height.
            if (flexItems.get(i).size != balanced.get(i).size) {
                List<DynamicElement> group = groups.get(i);
                invalidateGroup(group);
                measureGroupCached(group, availableWidth, balanced.get(i).size);
            }
        }
    }

    /**
     * Row-level counterpart of measure: on a hit the limits are ignored, and a cached 0 by 0 is
     * recomputed.
     */
    private MeasuredSize measureGroupCached(List<DynamicElement> group, float availableWidth, float targetHeight) {
        MeasuredSize result = getCachedGroup(group);
        if (result == null || (result.width == 0 && result.height == 0)) {
            result = measureGroup(group, availableWidth, targetHeight);
            putGroupCache(group, result);
        }
        return result;
    }

    /**
     * One entry handed to MathUtil.balance: size, the flexible flag, and reserved, which
     * measureGroup sets to the member's measured width when the flag is cleared.
     */
    public static class FlexItem implements Cloneable {
        public float size;
        public boolean flexible;
        public float reserved;

        @Override
        public Object clone() {
            Object obj = null;
            try {
                obj = super.clone();
            } catch (CloneNotSupportedException e) {
                LogUtils2.e(e);
            }
            return obj;
        }
    }

    /**
     * Plain holder whose values toJson writes under five decoded keys; the resulting JSON string
     * is the style argument given to TextSizeMeasurer.
     */
    public static class RenderParams {
        public float padding;
        public int gravity;
        public double aspect;
        public float offset;
        public int type;

        /**
         * JSONObject.put throws for a NaN or infinite double, so a bad aspect value is logged and
         * the object is returned with only the entries written before it.
         */
        public static JSONObject toJson(RenderParams params) {
            JSONObject json = new JSONObject();
            try {
                json.put(TextDecoder.decode(new byte[]{}, 131), params.padding);
                json.put(TextDecoder.decode(new byte[]{}, 105), params.gravity);
                json.put(TextDecoder.decode(new byte[]{}, 33), params.aspect);
                json.put(StringDecoder.decode(new byte[]{}, 16), params.offset);
                json.put(TextDecoder.decode(new byte[]{}, 147), params.type);
                return json;
            } catch (JSONException e) {
                LogUtils2.e(e);
                return json;
            }
        }
    }

    /**
     * Copies the template's scale, gravity, aspect and type code into RenderParams and uses the
     * width limit as offset; the auto-close, closable and z-index values are passed separately to
     * buildRenderedSize.
     */
    private MeasuredSize measureElement(DynamicElement element, float maxWidth, float maxHeight) {
        AdTemplateInfo templateInfo = element.getStyle().getTemplateInfo();
        float scale = templateInfo.getScale();
        int gravity = templateInfo.getGravity();
        double imageScale = templateInfo.getAspect();
        int imageType = templateInfo.getTypeCode();
        boolean looper = templateInfo.isAutoClose();
        boolean close = templateInfo.isClosable();
        int closeIntervalTime = templateInfo.getZIndex();
        RenderParams params = new RenderParams();
        params.padding = scale;
        params.gravity = gravity;
        params.type = imageType;
        params.aspect = imageScale;
        params.offset = maxWidth;
        return buildRenderedSize(element.getStyle().getName(), params, looper, close, closeIntervalTime, element);
    }

    /**
     * Unlike the other caches, the key includes both limits, so one element measured inside
     * different boxes gets separate entries; the limits are written as float text, so 100.0 and
     * 100.00001 are distinct keys.
     */
    private MeasuredSize cachedMeasure(DynamicElement element, float maxWidth, float maxHeight) {
        String key = element.getTag() + StringDecoder.decode(new byte[]{}, 14) + maxWidth
                + StringDecoder.decode(new byte[]{}, 50) + maxHeight;
        if (sizeCache.containsKey(key)) {
            return sizeCache.get(key);
        } else {
            MeasuredSize size = measureElement(element, maxWidth, maxHeight);
            sizeCache.put(key, size);
            return size;
        }
    }

    /**
     * Serializes the parameters to a JSON string and returns whatever
     * TextSizeMeasurer.measureDynamicItem returns for the text, adding the constructor settings.
     */
    private MeasuredSize buildRenderedSize(String text, RenderParams params,
                                           boolean nextAutoClosed, boolean showEndCard, int closeSeconds, DynamicElement element) {
        JSONObject json = RenderParams.toJson(params);
        String styleJson = json.toString();
        return TextSizeMeasurer.measureDynamicItem(text, element.getStyle().getType(), styleJson, nextAutoClosed,
                showEndCard, closeSeconds, element, scaleFactor, mode, maxWidth, adType, renderer);
    }

    /**
     * flexItems and elements are read by the same index; only flexible items count toward the
     * total, and only flexible items whose element has bold text are shrunk.
     */
    private void shrinkOverflow(List<FlexItem> flexItems, float maxWidth, List<DynamicElement> elements) {
        int boldCount = 0;
        float totalWidth = 0;

        for (FlexItem item : flexItems) {
            if (item.flexible) {
                totalWidth += item.size;
            }
        }

        if (totalWidth > maxWidth) {
            for (int i = 0; i < elements.size(); i++) {
                if (flexItems.get(i).flexible && elements.get(i).isBoldText()) {
                    boldCount++;
                }
            }

            if (boldCount > 0) {
                // Overflow is split evenly over the shrinkable items, rounded up to three decimals
                float shrinkAmount = (float) (Math.ceil((totalWidth - maxWidth) / boldCount * 1000.0f) / 1000.0);

                for (int i = 0; i < elements.size(); i++) {
                    FlexItem item = flexItems.get(i);
                    if (item.flexible && elements.get(i).isBoldText()) {
                        item.size = item.size - shrinkAmount;
                    }
                }
            }
        }
    }

    /**
     * True when any member directly has this weight; otherwise containers with a second weight are
     * checked recursively, where every one of their child rows must stretch.
     */
    private boolean hasNestedFill(List<DynamicElement> group) {
        boolean hasDirectFill = false;
        for (DynamicElement element : group) {
            String weight = element.getStyle().getTemplateInfo().getWeight();
            if (TextUtils.equals(weight, StringDecoder.decode(new byte[]{}, 208))) {
                hasDirectFill = true;
                break;
            }
        }

        if (hasDirectFill) {
            return true;
        }

        // The last matching container decides; a row without fill resets the result
        boolean nestedFill = false;
        for (DynamicElement element : group) {
            String weight = element.getStyle().getTemplateInfo().getWeight();
            if (TextUtils.equals(weight, TextDecoder.decode(new byte[]{}, 237))) {
                List<List<DynamicElement>> innerGroups = element.getChildRows();
                // An empty child-row list leaves nestedFill as it was, because the loop never
                // runs.
                if (innerGroups != null) {
                    int index = 0;
                    for (List<DynamicElement> innerGroup : innerGroups) {
                        index++;
                        if (!hasNestedFill(innerGroup)) {
                            nestedFill = false;
                            break;
                        }
                        if (index == innerGroups.size()) {
                            nestedFill = true;
                        }
                    }
                }
            }
        }

        return nestedFill;
    }
}
