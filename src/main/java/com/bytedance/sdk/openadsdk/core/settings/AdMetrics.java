/*
 * Collects display and timing values for one ad through a fluent Builder, copies them into an
 * AdMetrics instance at build(), and serializes that instance to a JSONObject with toJson. The
 * builder starts many fields at -1. toJson omits style, sort index and position while they are -1,
 * but writes most other scalar values whatever they hold. Arrays and the click-area SparseArray
 * pass by reference from builder to instance, so changes made to them after build() show in later
 * toJson output. Errors while writing are swallowed, and the JSON built so far is returned.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.internal.text.decoder.StringDecoder;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/*
    Description: 由 Builder 构建的数据，可通过 toJson 输出为 JSON
 */
public class AdMetrics {
    private final long startTime;
    private final long durationMs;
    private final int[] rawSizes;
    private final int[] sizeRange;
    private final int[] marginRange;
    private final int[] bounds;
    private final int sequence;
    private final int flags;
    private final int duration;
    private final float widthDp;
    private final float heightDp;
    private final float density;
    private final float ratio;
    private final int quality;
    private final float rate;
    private final String description;
    private final String title;
    private final String clickUrl;
    private final String deeplink;
    private final boolean skippable;
    private final float scale;
    private final int orientation;
    private int style;
    private String imageUrl;
    private SparseArray<AdClickHandler.ClickArea> clickAreas;
    /**
     * These -1 initializers never survive construction, because the constructor assigns both
     * fields from the builder, whose own defaults are also -1.
     */
    private int sortIndex = -1;
    private int position = -1;

    /**
     * Builds a new JSONObject on every call, so repeated calls share no output state. putOpt skips
     * a key whose value is null, so unset strings such as title or deeplink leave no entry rather
     * than a JSON null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // Each pair array is written only when it holds exactly two values: {320, 50} yields
            // two entries, while null, {} or {320} yields none and raises no error.
            if (rawSizes != null && rawSizes.length == 2)
                json.putOpt(StringDecoder.decode(new byte[]{},
                                128), rawSizes[0])
                        .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                32), rawSizes[1]);
            if (bounds != null && bounds.length == 2)
                json.putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                71), bounds[0])
                        .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                116), bounds[1]);
            if (marginRange != null && marginRange.length == 2)
                json.putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                171), marginRange[0])
                        .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                175), marginRange[1]);
            if (sizeRange != null && sizeRange.length == 2)
                json.putOpt(
                                com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                        110),
                                sizeRange[0])
                        .putOpt(StringDecoder.decode(new byte[]{},
                                209), sizeRange[1]);

            // The nested offset object is always added, even without click areas; in that case it
            // carries the orientation and an empty array.
            JSONObject offset = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (clickAreas != null) {
                // The SparseArray is walked by index rather than by key, so areas come out in
                // ascending key order. Null entries are skipped, so the array can be shorter than
                // size().
                for (int i = 0; i < clickAreas.size(); i++) {
                    AdClickHandler.ClickArea x = clickAreas.valueAt(i);
                    if (x != null) {
                        JSONObject object = new JSONObject();
                        // Each area becomes one object holding its left, top, right and bottom
                        // values.
                        object.putOpt(StringDecoder.decode(new byte[]{},
                                        216), x.left)
                                .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                        62), x.top)
                                .putOpt(StringDecoder.decode(new byte[]{},
                                        45), x.right)
                                .putOpt(StringDecoder.decode(new byte[]{},
                                        111), x.bottom);

                        jsonArray.put(object);
                    }
                }
            }
            offset.putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            227), orientation)
                    .putOpt(StringDecoder.decode(new byte[]{},
                            48), jsonArray);

            // ratio, widthDp, heightDp and density are written as strings via Float.toString, so a
            // value left at -1 appears as "-1.0"; the other numbers keep their numeric JSON type.
            // Unlike the optional entries below, these scalars are written even at their defaults,
            // e.g. quality as -1024 when setQuality was never called.
            json.putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            156), Float.toString(ratio))
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            196), Float.toString(widthDp))
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            217), Float.toString(heightDp))
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            128), Float.toString(density))
                    .putOpt(StringDecoder.decode(new byte[]{},
                            111), durationMs)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            125), startTime)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            16), duration)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            158), flags)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            104), quality)
                    .putOpt(StringDecoder.decode(new byte[]{},
                            141), rate)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            99), sequence)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            33), scale)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            39), offset)
                    .putOpt(StringDecoder.decode(new byte[]{},
                            231), description)
                    .putOpt(StringDecoder.decode(new byte[]{},
                            251), title)
                    .putOpt(StringDecoder.decode(new byte[]{},
                            8), clickUrl)
                    .putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                            16), deeplink);
            // -1 is the builder's default for style, index and position, so these three keys
            // appear only after the matching setter stored another value; setting -1 explicitly
            // also hides them.
            if (style != -1) json.putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                    140), style);
            if (sortIndex != -1) json.putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                    15), sortIndex);
            // imageUrl is tied to position: it is written only when position is set, and putOpt
            // still drops it if it is null.
            if (position != -1)
                json.putOpt(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                        251), position)
                        .putOpt(StringDecoder.decode(new byte[]{},
                                132), imageUrl);
            // skippable adds one entry with a fixed string value only when true; when false,
            // nothing is written for it.
            if (skippable)
                json.put(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                110), com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                                114));
        } catch (Exception ignored) {

        }

        // Any exception thrown while writing stops the filling but still returns the entries
        // already added.
        return json;
    }


    /**
     * Private, so instances come only from Builder.build(). Each field is read once through the
     * builder's static accessors or public fields. Later scalar or string changes to the builder
     * therefore do not reach this instance, while changes inside the shared arrays and SparseArray
     * do.
     */
    private AdMetrics(Builder b) {
        rawSizes = Builder.getRawSizes(b);
        bounds = Builder.getSizeRange(b);
        sizeRange = Builder.getMarginRange(b);
        marginRange = Builder.getBounds(b);
        ratio = Builder.getRatio(b);
        widthDp = Builder.getDensity2(b);
        heightDp = Builder.getHeightDp(b);
        density = Builder.getDensity(b);
        durationMs = Builder.getDurationMs(b);
        startTime = Builder.getStartTime(b);
        duration = Builder.getDuration(b);
        flags = Builder.getSequence(b);
        quality = Builder.getQuality(b);
        rate = b.rate;
        description = Builder.getDescription(b);
        title = Builder.getTitle(b);
        clickUrl = Builder.getClickUrl(b);
        deeplink = Builder.getDeeplink(b);
        // sequence, scale and rate are read straight from the builder's public fields rather than
        // through accessors.
        sequence = b.adTypeId;
        scale = b.scaleX;
        orientation = Builder.getOrientation(b);
        clickAreas = Builder.getClickAreas(b);
        style = Builder.getStyle(b);
        imageUrl = Builder.getImageUrl(b);
        sortIndex = Builder.getIndex(b);
        position = Builder.getPosition(b);
        skippable = Builder.isSkippable(b);
    }

    /**
     * Fluent builder: every setter stores its argument as given and returns this, so calls can be
     * chained and a repeated call overwrites the earlier value. build() can be called more than
     * once, and each call produces a separate AdMetrics from the builder's current values.
     */
    public static class Builder {
        /**
         * Timing and duration fields start at -1, and toJson writes them even when they stay at
         * -1.
         */
        private long startTime = -1;
        private long durationMs = -1;
        private int[] rawSizes;
        private int[] bounds;
        private int[] sizeRange;
        private int[] marginRange;
        private int duration = -1;
        private int sequence = -1;
        /**
         * Quality starts at -1024 rather than -1 and reaches the JSON unchanged when setQuality is
         * never called.
         */
        private int quality = -1024;
        private float widthDp = -1;
        private float heightDp = -1;
        private float density = -1;
        private float ratio = -1;
        private String description;
        private String title;
        private String clickUrl;
        private String deeplink;
        private boolean skippable = false;
        private int templateId;
        /**
         * rate, scaleX and adTypeId are public and have no initializer, so they default to 0 and
         * can also be assigned directly without their setters.
         */
        public float rate;
        public float scaleX;
        private int orientation;
        private SparseArray<AdClickHandler.ClickArea> clickAreas;
        private int style = -1;
        private int index = -1;
        private String imageUrl;
        private int position = -1;
        public int adTypeId;

        /**
         * These static accessors take the builder as a parameter and return its fields without
         * copying, so the AdMetrics constructor can read all of the builder's private state.
         */
        public static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static String getImageUrl(Builder builder) {
            return builder.imageUrl;
        }

        public static int getIndex(Builder builder) {
            return builder.index;
        }

        public static float getRatio(Builder builder) {
            return builder.ratio;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static float getDensity(Builder builder) {
            return builder.widthDp;
        }

        public static int getDuration(Builder builder) {
            return builder.duration;
        }

        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static boolean isSkippable(Builder builder) {
            return builder.skippable;
        }

        public static int getPosition(Builder builder) {
            return builder.position;
        }

        public static String getDeeplink(Builder builder) {
            return builder.deeplink;
        }

        public static int[] getMarginRange(Builder builder) {
            return builder.marginRange;
        }

        public static int getSequence(Builder builder) {
            return builder.sequence;
        }

        public static int getQuality(Builder builder) {
            return builder.quality;
        }

        public static String getClickUrl(Builder builder) {
            return builder.clickUrl;
        }

        public static int[] getBounds(Builder builder) {
            return builder.bounds;
        }

        public static int[] getSizeRange(Builder builder) {
            return builder.sizeRange;
        }

        public static int getStyle(Builder builder) {
            return builder.style;
        }

        public static SparseArray getClickAreas(Builder builder) {
            return builder.clickAreas;
        }

        public static float getHeightDp(Builder builder) {
            return builder.heightDp;
        }

        public static long getDurationMs(Builder builder) {
            return builder.durationMs;
        }

        public static int[] getRawSizes(Builder builder) {
            return builder.rawSizes;
        }

        public static float getDensity2(Builder builder) {
            return builder.density;
        }

        public static int getOrientation(Builder builder) {
            return builder.orientation;
        }


        public Builder setDensity(float density) {
            this.density = density;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setWidthDp(float widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        public Builder setHeightDp(float heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder setScaleX(float scaleX) {
            this.scaleX = scaleX;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setRate(float rate) {
            this.rate = rate;
            return this;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        /**
         * Arrays are kept by reference, not copied. A caller that changes the array after build()
         * changes the values that toJson later writes.
         */
        public Builder setSizeRange(int[] sizeRange) {
            this.sizeRange = sizeRange;
            return this;
        }

        public Builder setMarginRange(int[] marginRange) {
            this.marginRange = marginRange;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdTypeId(int adTypeId) {
            this.adTypeId = adTypeId;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        /**
         * The SparseArray is also kept by reference, and toJson reads it again on every call.
         */
        public Builder setClickAreas(SparseArray<AdClickHandler.ClickArea> clickAreas) {
            this.clickAreas = clickAreas;
            return this;
        }

        public Builder setDeeplink(String deeplink) {
            this.deeplink = deeplink;
            return this;
        }

        public Builder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public Builder setRawSizes(int[] rawSizes) {
            this.rawSizes = rawSizes;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBounds(int[] bounds) {
            this.bounds = bounds;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setSkippable(boolean skippable) {
            this.skippable = skippable;
            return this;
        }

        public Builder setTemplateId(int templateId) {
            this.templateId = templateId;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current state.
         */
        public AdMetrics build() {
            return new AdMetrics(this);
        }
    }
}
