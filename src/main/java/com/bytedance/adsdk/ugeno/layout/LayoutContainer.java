/*
 * A widget that owns child widgets and attaches their views to its own view, which is cast to
 * ViewGroup. Each find method checks this widget first, then asks each non-null child in list
 * order through that child's own lookup method, and returns the first non-null result.
 * LayoutAttributes collects size, margin and constraint values parsed from name/value strings. Its
 * toLayoutParams turns the size and margins into MarginLayoutParams.
 */
package com.bytedance.adsdk.ugeno.layout;

import app.codec.text.runtime.decoder.TextDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.strings.runtime.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapped view must be a ViewGroup, because addChild and addChildWithParams cast it without a
 * check.
 */
public class LayoutContainer<E extends ViewGroup> extends BaseWidget{
    /**
     * Holds every non-null child passed to the add methods, including those whose view was null
     * and so was never attached. The lookups iterate this list, not the view hierarchy.
     */
    public List<BaseWidget<View>> children = new ArrayList<>();

    public LayoutContainer(Context context) {
        this(context, null);
    }

    public LayoutContainer(Context context, LayoutContainer parent) {
        super(context, parent);
    }

    /**
     * Returns a new LayoutAttributes on each call, with this container as its owner.
     */
    public LayoutAttributes setupComponents() {
        return new LayoutAttributes(this);
    }

    @Override
    public BaseWidget findByEffect(String effect) {
        // An empty effect skips the self-check but still searches the children, so the child
        // lookups decide what an empty effect matches.
        if(!TextUtils.isEmpty(effect) && findEffect(effect) != null){
            return this;
        }
        for(BaseWidget child : children) {
            if(child == null) {
                continue;
            }
            BaseWidget w = child.findWithEffect(effect);
            if(w != null) {
                return w;
            }
        }
        return null;
    }

    @Override
    public BaseWidget findByViewId(String id) {
        // Matches this widget only for a non-empty id equal to viewId. The empty check has already
        // ruled out a null id before TextUtils.equals runs.
        if(!TextUtils.isEmpty(id) && TextUtils.equals(id, viewId)) {
            return this;
        }
        for(BaseWidget child : children) {
            if(child == null) {
                continue;
            }
            BaseWidget result = child.findView(id);
            if(result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public BaseWidget findByContentDescription(String id) {
        // Same order as the id search, but compares against contentDescription and asks each child
        // through findWidget.
        if(!TextUtils.isEmpty(id) && TextUtils.equals(id, contentDescription)) {
            return this;
        }
        for(BaseWidget child : children) {
            if(child == null) {
                continue;
            }
            BaseWidget result = child.findWidget(id);
            if(result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public void render() {
        super.render();
    }

    public List<BaseWidget<View>> getChildren() {
        return children;
    }

    /**
     * The child is recorded before its view is checked, so a child without a view still takes part
     * in lookups. ViewGroup.addView throws if the child view already has a parent.
     */
    public void addChild(BaseWidget child) {
        if(child == null) {
            return;
        }
        children.add(child);
        View childView = child.getView();
        if(childView == null) {
            return;
        }
        ((ViewGroup) view).addView(childView);
    }
    /**
     * Same record-then-attach order as addChild, but the view is attached with the given params.
     */
    public void addChildWithParams(BaseWidget child, ViewGroup.LayoutParams params) {
        if(child == null) {
            return;
        }
        children.add(child);
        View childView = child.getView();
        if(childView == null) {
            return;
        }
        ((ViewGroup) view).addView(childView, params);
    }

    /**
     * Layout values parsed for one container. Most optional values have a has flag set by
     * applyAttribute, so an explicit zero can be told apart from a field that was never set.
     */
    public static class LayoutAttributes {
        public LayoutContainer owner;
        /**
         * Width and height start at WRAP_CONTENT (-2). They hold either a LayoutParams constant or
         * a value from DimensionParser, and toLayoutParams truncates them to int.
         */
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float padding;
        /**
         * Fallback for each side whose own margin flag was never set.
         */
        public float defaultMargin;
        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;
        public boolean hasTopMargin;
        public boolean hasLeftMargin;
        public boolean hasRightMargin;
        public boolean hasBottomMargin;
        public float minWidth;
        public float maxWidth;
        public float minHeight;
        public float maxHeight;
        public float aspectRatio;

        public float weight;
        public boolean hasMinWidth;
        public boolean hasMaxWidth;
        public boolean hasMaxHeight;
        public boolean hasAspectRatio;
        public boolean hasWeight;

        public ViewGroup.LayoutParams layoutParams;

        public LayoutAttributes(LayoutContainer o) {
            this.owner = o;
        }

        /**
         * Only width, height and the four margins are used here. Example: defaultMargin 8 with
         * only leftMargin 4.7 set gives left 4, right 8, top 8, bottom 8.
         */
        public ViewGroup.LayoutParams toLayoutParams() {
            ViewGroup.MarginLayoutParams vp = new ViewGroup.MarginLayoutParams((int)width, (int)height);
            vp.leftMargin = (int)((hasLeftMargin) ? leftMargin : defaultMargin);
            vp.rightMargin = (int)((hasRightMargin) ? rightMargin : defaultMargin);
            vp.topMargin = (int)((hasTopMargin) ? topMargin : defaultMargin);
            vp.bottomMargin = (int)((hasBottomMargin) ? bottomMargin : defaultMargin);

            return vp;
        }
        /**
         * Concatenates width, height, defaultMargin, the four side margins and layoutParams with
         * decoded text between them, closing with a brace.
         */
        @Override
        public String toString() {
            return new StringBuilder(TextDecoder.decodeText(new byte[]{}, 7)).append(width).append(StringDecoder.decode(new byte[]{}, 205)).append(height)
                    .append(StringDecoder.decode(new byte[]{}, 217)).append(defaultMargin).append(TextDecoder.decodeText(new byte[]{}, 138))
                    .append(leftMargin).append(TextDecoder.decodeText(new byte[]{}, 133)).append(rightMargin).append(StringDecoder.decode(new byte[]{}, 209)).append(topMargin)
                    .append(TextDecoder.decodeText(new byte[]{}, 192)).append(bottomMargin).append(TextDecoder.decodeText(new byte[]{}, 117))
                    .append(layoutParams).append('}').toString();
        }

        /**
         * Works in two steps. The first switch maps the name to an index by hashCode followed by
         * an equals check, so a name that only shares the hash leaves index at -1. The second
         * switch parses v into the matching field. An empty or unknown name changes nothing.
         */
        public void applyAttribute(Context ctx, String n, String v) {
            if (TextUtils.isEmpty(n)) {
                return;
            }
            // map the attribute name to its index before applying it
            int index = -1;
            switch (n.hashCode()) {
                case -1501175880:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 191))) {
                        index = 10;
                    }
                    break;
                case -1375815020:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 241))) {
                        index = 2;
                    }
                    break;
                case -1221029593:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 101))) {
                        index = 1;
                    }
                    break;
                case -1081309778:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 22))) {
                        index = 4;
                    }
                    break;
                case -1044792121:
                    if (n.equals(StringDecoder.decode(new byte[]{}, 179))) {
                        index = 7;
                    }
                    break;
                case -806339567:
                    if (n.equals(StringDecoder.decode(new byte[]{}, 229))) {
                        index = 9;
                    }
                    break;
                case -289173127:
                    if (n.equals(StringDecoder.decode(new byte[]{}, 98))) {
                        index = 8;
                    }
                    break;
                case -133587431:
                    if (n.equals(StringDecoder.decode(new byte[]{}, 115))) {
                        index = 3;
                    }
                    break;
                case 90130308:
                    if (n.equals(StringDecoder.decode(new byte[]{}, 156))) {
                        index = 12;
                    }
                    break;
                case 113126854:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 204))) {
                        index = 0;
                    }
                    break;
                case 202355100:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 164))) {
                        index = 13;
                    }
                    break;
                case 713848971:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 38))) {
                        index = 11;
                    }
                    break;
                case 975087886:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 129))) {
                        index = 6;
                    }
                    break;
                case 1970934485:
                    if (n.equals(TextDecoder.decodeText(new byte[]{}, 24))) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }
            // Index to field: 0 width, 1 height, 2 minHeight, 3 padding, 4 defaultMargin, 5 to 8
            // left, right, top and bottom margins, 9 maxWidth, 10 minWidth, 11 aspectRatio, 12
            // weight, 13 maxHeight.
            switch (index) {
                case 0:
                    // Two decoded keywords map to MATCH_PARENT and WRAP_CONTENT. Any other value,
                    // null included, goes to DimensionParser. Height below follows the same
                    // pattern.
                    if (TextUtils.equals(v, TextDecoder.decodeText(new byte[]{}, 141))) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(v, TextDecoder.decodeText(new byte[]{}, 0))) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        width = DimensionParser.parse(ctx, v);
                    }
                    return;
                case 1:
                    if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, 127))) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(v, TextDecoder.decodeText(new byte[]{}, 232))) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = DimensionParser.parse(ctx, v);
                    }
                    return;
                case 2:
                    minHeight = DimensionParser.parse(ctx, v);
                    return;
                case 3:
                    // padding and defaultMargin set no flag. toLayoutParams reads defaultMargin
                    // directly as the side fallback.
                    padding = DimensionParser.parse(ctx, v);
                    return;
                case 4:
                    defaultMargin = DimensionParser.parse(ctx, v);
                    return;
                case 5:
                    // Setting a side margin also sets its flag, so that side keeps its own value
                    // even if defaultMargin is applied later.
                    leftMargin = DimensionParser.parse(ctx, v);
                    hasLeftMargin = true;
                    return;
                case 6:
                    rightMargin = DimensionParser.parse(ctx, v);
                    hasRightMargin = true;
                    return;
                case 7:
                    topMargin = DimensionParser.parse(ctx, v);
                    hasTopMargin = true;
                    return;
                case 8:
                    bottomMargin = DimensionParser.parse(ctx, v);
                    hasBottomMargin = true;
                    return;
                case 9:
                    maxWidth = DimensionParser.parse(ctx, v);
                    hasMaxWidth = true;
                    return;
                case 10:
                    minWidth = DimensionParser.parse(ctx, v);
                    hasMinWidth = true;
                    return;
                case 11:
                    // aspectRatio and weight go through DimensionParser like the sizes, so each
                    // stores whatever that parser returns for v.
                    aspectRatio = DimensionParser.parse(ctx, v);
                    hasAspectRatio = true;
                    return;
                case 12:
                    weight = DimensionParser.parse(ctx, v);
                    hasWeight = true;
                    return;
                case 13:
                    maxHeight = DimensionParser.parse(ctx, v);
                    hasMaxHeight = true;
                    return;
                // Index -1, from an unknown name or a hash-only match, lands here and changes
                // nothing.
                default:
            }
        }
    }

}
