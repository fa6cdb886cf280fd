/*
 * Wraps a DynamicStyle as a flat view description. The constructor copies type, text, description,
 * style config and tag name from the style, then picks one of its two template info objects as
 * selectedSource. Most accessors read straight from that object, so their results follow whatever
 * selectSubSource later chooses. A few derive values instead: getInteractionType runs an ordered
 * chain of type, title and brand-name checks, and getNumericValue, getSpeed and getDisplayText
 * parse or fall back on stored text. parseColor turns color strings into ARGB ints, and
 * AdContext's compat mode changes several of these results.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import app.codec.strings.data.lookup.StringDecoder;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TextSizeMeasurer;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;

import java.util.List;

import org.json.JSONObject;

public class DynamicViewInfo {
    public String description;
    public int type;
    public String text;
    public JSONObject styleJson;
    private String tagName;
    private DynamicStyle source;
    /**
     * The template info that the delegating accessors read; only the constructor and
     * selectSubSource assign it.
     */
    private AdTemplateInfo selectedSource;

    public DynamicViewInfo(DynamicStyle source) {
        this.source = source;
        this.type = source.getViewType();
        this.text = source.getText();
        this.description = source.getDescription();
        // Always the default template info's config, even when selectedSource ends up as the other
        // info; getDisplayText reads it.
        this.styleJson = source.getTemplateInfo().getConfig();
        this.tagName = source.getTagName();
        // mode 1 reads from the selected template info, otherwise from the default one
        if (AdContext.getSourceMode() == 1) {
            this.selectedSource = source.getSelectedTemplateInfo();
        } else {
            this.selectedSource = source.getTemplateInfo();
        }
        // This check runs after the source-mode choice, so in compat mode the default template
        // info wins even when the source mode is 1.
        if (AdContext.isCompatMode()) {
            this.selectedSource = source.getTemplateInfo();
        }
    }

    /**
     * Because && binds tighter than ||, a true TextSizeMeasurer.hasFontName() is enough on its
     * own. The text test needs non-empty text containing the decoded marker.
     */
    private boolean isInteractive() {
        if (AdContext.isCompatMode()) {
            return false;
        }

        return !TextUtils.isEmpty(text) && text.contains(StringDecoder.decode(new byte[]{}, 217))
                || TextSizeMeasurer.hasFontName();
    }

    /**
     * Compat mode adds a looser substring test against three markers. When that fails, the
     * exact-equality test against three other values applies in every mode.
     */
    private boolean isImageType() {
        if (AdContext.isCompatMode() && (source.getType().contains(StringDecoder.decode(new byte[]{}, 238))
                || source.getType().contains(StringDecoder.decode(new byte[]{}, 114))
                || (source.getType().contains(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 54))))) {
            return true;
        }

        return StringDecoder.decode(new byte[]{}, 169).equals(source.getType())
                || StringDecoder.decode(new byte[]{}, 206).equals(source.getType())
                || com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 194).equals(source.getType());

    }

    public String getName() {
        return selectedSource.getRawText();
    }

    public boolean isEnabled() {
        return selectedSource.isAutoPlay();
    }

    public double getRate() {
        return selectedSource.getRatio();
    }

    /**
     * Returns text only for view types 2 and 13 and "" otherwise; getTextForType1Or29 and
     * getExtraForType29 gate by type the same way.
     */
    public String getTextForType2Or13() {
        if (type == 2 || type == 13) {
            return text;
        }
        return "";
    }

    public boolean isVisible() {
        return selectedSource.isAutoClose();
    }

    public int getCount() {
        return selectedSource.getBorderWidth();
    }

    public int getPadding() {
        return selectedSource.getStartPos();
    }

    public String getImageUrl() {
        return selectedSource.getAlign();
    }

    public float getScale() {
        return selectedSource.getScale();
    }

    public float getOpacity() {
        return selectedSource.getVolume();
    }

    public int getDuration() {
        return selectedSource.getIndex();
    }

    public String getDescriptionText() {
        return selectedSource.getButtonText();
    }

    public double getRatio() {
        return selectedSource.getStartTime();
    }

    /**
     * Compares the selected description against three decoded values in turn. Anything else,
     * including null, gives 2, which getGravity then maps.
     */
    public int getAlignment() {
        String align = selectedSource.getDescription();
        if (StringDecoder.decode(new byte[]{}, 131).equals(align)) {
            return 17;
        }
        if (StringDecoder.decode(new byte[]{}, 170).equals(align)) {
            return 4;
        }
        if (com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 56).equals(align)) {
            return 3;
        }
        return 2;
    }

    public long getTimestamp() {
        return selectedSource.getTimestamp();
    }

    public int getOrder() {
        return selectedSource.getLevel();
    }

    public String getTextForType1Or29() {
        if (type == 1 || type == 29) {
            return text;
        }
        return "";
    }

    public String getIconUrl() {
        return selectedSource.getSummary();
    }

    public String getExtraForType29() {
        if (type == 29) {
            return description;
        }
        return "";
    }

    public double getMaxValue() {
        return selectedSource.getDuration();
    }

    public boolean isRounded() {
        return selectedSource.isTracked();
    }

    public int getLineCount() {
        return selectedSource.getPageIndex();
    }

    public String getSubtitle() {
        return selectedSource.getName();
    }

    /**
     * Checks run top to bottom and the first match wins, so tests on source.getType() take
     * precedence over the title tests. For example, an image type that is also interactive yields
     * 0, while a non-interactive one yields 7, before the title is consulted.
     */
    public int getInteractionType() {
        String title = selectedSource.getTitle();
        if (com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 238).equals(source.getType())
                || com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 35).equals(source.getType())
                || TextUtils.equals(StringDecoder.decode(new byte[]{}, 230), source.getType())) {
            return 6;
        }
        if (StringDecoder.decode(new byte[]{}, 77).equals(source.getType())
                || StringDecoder.decode(new byte[]{}, 201).equals(source.getType())) {
            return 0;
        }
        // Type 10 gives 5 only when the brand name matches; otherwise it falls through to the
        // generic checks.
        if (type == 10 && TextUtils.equals(selectedSource.getBrandName(), StringDecoder.decode(new byte[]{}, 160))) {
            return 5;
        } else if (isImageType() && isInteractive()) {
            return 0;
        } else if (isImageType()) {
            return 7;
        } else if (StringDecoder.decode(new byte[]{}, 244).equals(source.getType())) {
            return 3;
        } else if (TextUtils.isEmpty(title) || title.equals(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 37))) {
            return 0;
        } else if (title.equals(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 9))
                || source.getViewType() == 7 && TextUtils.equals(title, com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 106))) {
            // This reads the default template info's muted flag even when selectedSource is the
            // other info; in compat mode a true flag turns 4 into 11.
            if (AdContext.isCompatMode() && source.getTemplateInfo() != null && source.getTemplateInfo().isMuted()) {
                return 11;
            }
            return 4;
        } else if (title.equals(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 192))) {
            return 1;
        } else if (title.equals(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 116))) {
            return 2;
        } else {
            // No title matched, so the brand name alone decides between 2 and 0.
            String brandName = selectedSource.getBrandName();
            if (com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 57).equals(brandName)) {
                return 2;
            }
            return 0;
        }
    }

    public String getKey() {
        return selectedSource.getTitle();
    }

    public int getFlags() {
        return selectedSource.getCloseDelay();
    }

    public int getNestingLevel() {
        return selectedSource.getZIndex();
    }

    public int getMargin() {
        return selectedSource.getViewId();
    }

    public boolean isHidden() {
        return selectedSource.isSticky();
    }

    /**
     * An empty or null weight gives 0. Other text goes to Double.parseDouble, so a non-numeric
     * weight throws NumberFormatException to the caller.
     */
    public double getSpeed() {
        return TextUtils.isEmpty(selectedSource.getWeight()) ? 0 : Double.parseDouble(selectedSource.getWeight());
    }

    public int getMinWidth() {
        return selectedSource.getTextSize();
    }

    public float getElevation() {
        return selectedSource.getAlpha();
    }

    public int getLayoutHeight() {
        return selectedSource.getFrameCount();
    }

    /**
     * The int cast truncates toward zero, e.g. 2.9 becomes 2; getStrokeWidth, getCornerRadius and
     * getDisplayType truncate the same way.
     */
    public int getDensityPixels() {
        return (int) selectedSource.getPadFactor();
    }

    public String getTemplateJson() {
        return selectedSource.getContent();
    }

    public int getLayoutType() {
        return selectedSource.getPadding();
    }

    public int getMaxLines() {
        return selectedSource.getSpacing();
    }

    public String getTagName() {
        return tagName;
    }

    public int getColorIndex() {
        return selectedSource.getMaxWidth();
    }

    public String getBadgeText() {
        return selectedSource.getImageUrl();
    }

    public boolean isEnabledFlag() {
        return selectedSource.isAutoPlay();
    }

    /**
     * Only type 11 parses text, and unparseable text becomes -1.0. Outside compat mode the int
     * cast truncates, so "3.7" returns 3.0, while compat mode returns 3.7. Every other type
     * returns -1.0.
     */
    public double getNumericValue() {
        if (type == 11) {
            double size;
            try {
                size = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                size = -1.0;
            }
            if (!AdContext.isCompatMode()) {
                return (int) size;
            }
            return size;
        }
        return -1.0;
    }

    /**
     * Reads the tag through parseColor, so an empty tag yields Color.BLACK; getOrientation and
     * getVisibilityMode do the same with other fields.
     */
    public int getAlignmentFromNesting() {
        return parseColor(selectedSource.getTag());
    }

    public int getZIndex() {
        return selectedSource.getDelay();
    }

    public String getFontFamily() {
        return selectedSource.getHint();
    }

    public int getOrientation() {
        return parseColor(selectedSource.getSource());
    }

    public int getStrokeWidth() {
        return (int) selectedSource.getCornerRadius();
    }

    public boolean isSkippable() {
        return selectedSource.getFocus();
    }

    public int getCornerRadius() {
        return (int) selectedSource.getLineSpacing();
    }

    public String getHintText() {
        return selectedSource.getBrandName();
    }

    public int getLoopCount() {
        return selectedSource.getMaxLines();
    }

    public int getSize() {
        return selectedSource.getHeight();
    }

    public List<String> getTags() {
        return selectedSource.getKeywords();
    }

    public boolean isMuted() {
        return selectedSource.isPinned();
    }

    public String getFallbackText() {
        return selectedSource.getSubtext();
    }

    public int getWeight() {
        return selectedSource.getOrder();
    }

    public int getTextAlign() {
        return selectedSource.getRenderMode();
    }

    public int getVisibilityMode() {
        return parseColor(selectedSource.getHintText());
    }

    /**
     * Maps getAlignment to Android Gravity values. 4 becomes 17 (Gravity.CENTER), 3 becomes
     * 8388613 (Gravity.END), and anything else becomes 8388611 (Gravity.START).
     */
    public int getGravity() {
        int alignment = getAlignment();
        if (alignment == 4) {
            return 17;
        }
        if (alignment == 3) {
            return 8388613;
        }
        return 8388611;
    }

    public int getDisplayType() {
        return (int) selectedSource.getAngle();
    }

    /**
     * For type 0, non-empty text wins. Otherwise the style config's entry keyed by the current
     * language code is used, which optString returns as "" when absent.
     */
    public String getDisplayText() {
        if (type == 0) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
            return styleJson.optString(DisplayUtil.getLanguageCode(AdContext.getContext()));
        }
        return "";
    }

    public int getWidthLimit() {
        return selectedSource.getWidthLimit();
    }

    public boolean isLoaded() {
        return selectedSource.isLoop();
    }

    public boolean isReady() {
        return selectedSource.isHidden();
    }

    public String getBrand() {
        return selectedSource.getCaption();
    }

    public int getFrameCount() {
        return selectedSource.getPriority();
    }

    public boolean isEnd() {
        return selectedSource.isShowClose();
    }

    public int getPosition() {
        return selectedSource.getFlags();
    }

    public String getCacheKey() {
        return selectedSource.getImagePath();
    }

    /**
     * Takes the text between the first occurrences of two decoded markers and splits it on a
     * decoded separator. Exactly four parts become floats, and any other count gives four zeros. A
     * non-numeric part makes Float.parseFloat throw NumberFormatException to the caller.
     */
    public static float[] parseFourFloats(String input) {
        int from = input.indexOf(StringDecoder.decode(new byte[]{}, 201));
        int to = input.indexOf(StringDecoder.decode(new byte[]{}, 15));
        String[] parts = input.substring(from + 1, to).split(StringDecoder.decode(new byte[]{}, 222));
        if (parts != null && parts.length == 4) {
            return new float[]{
                    Float.parseFloat(parts[0]),
                    Float.parseFloat(parts[1]),
                    Float.parseFloat(parts[2]),
                    Float.parseFloat(parts[3])
            };
        }
        return new float[]{0.0f, 0.0f, 0.0f, 0.0f};
    }

    /**
     * Writes through setVolume on the currently selected info, the object getOpacity reads with
     * getVolume.
     */
    public void setAlpha(float val) {
        selectedSource.setVolume(val);
    }

    /**
     * Empty input gives Color.BLACK and one decoded value gives Color.TRANSPARENT. A string
     * starting with '#' and 7 or 9 characters long goes to Color.parseColor as #RRGGBB or
     * #AARRGGBB.
     */
    public static int parseColor(String input) {
        if (TextUtils.isEmpty(input)) {
            return Color.BLACK;
        }
        if (input.equals(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 153))) {
            return Color.TRANSPARENT;
        }
        if (input.charAt(0) == '#' && input.length() == 7) {
            return Color.parseColor(input);
        }
        if (input.charAt(0) == '#' && input.length() == 9) {
            return Color.parseColor(input);
        }
        // With the decoded prefix, the text between two decoded delimiters is split into
        // components. Four parts are packed as ARGB, a non-numeric part returns 0, and any other
        // count falls through to Color.BLACK.
        if (input.startsWith(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 158))) {
            int start = input.indexOf(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 248));
            int end = input.indexOf(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 116));
            String[] parts = input.substring(start + 1, end).split(StringDecoder.decode(new byte[]{}, 55));
            if (parts != null) {
                try {
                    if (parts.length == 4) {
                        // red, green, blue, then alpha in 0..1
                        float r = Float.parseFloat(parts[0]);
                        float g = Float.parseFloat(parts[1]);
                        float b = Float.parseFloat(parts[2]);
                        float a = Float.parseFloat(parts[3]);
                        // Alpha is scaled to 0..255 and rounded while RGB are truncated. For
                        // example, parts 255, 0, 0, 0.5 give alpha (int)(0.5*255+0.5)=128 and the
                        // result 0x80FF0000.
                        return ((int) (a * 255.0f + 0.5f) << 24)
                                | ((int) r << 16)
                                | ((int) g << 8)
                                | (int) b;
                    }
                } catch (NumberFormatException ignored) {
                    return 0;
                }
            }
        }
        return Color.BLACK;
    }

    /**
     * Index 1 picks the selected template info and any other index picks the default one. The
     * method returns whether the new selection is non-null. With a null source it returns false
     * and leaves selectedSource unchanged.
     */
    public boolean selectSubSource(int index) {
        if (source == null) {
            return false;
        }
        if (index == 1) {
            selectedSource = source.getSelectedTemplateInfo();
        } else {
            selectedSource = source.getTemplateInfo();
        }
        return selectedSource != null;
    }

}
