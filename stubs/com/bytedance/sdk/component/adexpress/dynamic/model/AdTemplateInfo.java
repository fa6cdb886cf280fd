// Stand-in for the bundled ad SDK's dynamic-render template info (the style values of one
// template node), which no file of this repository holds. Plain fields read from the node's JSON
// (keys are the field names here; the SDK's own keys are not known), with the getters its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * fromJson turns one node object into an instance by reading each field from the key of the same
 * name, and returns null only when the object passed in is null. A missing key leaves a string or
 * nested object null, a number 0 and a boolean false; the float fields are read as doubles and
 * narrowed. After the parse, only the eleven setters change an instance.
 */
public class AdTemplateInfo {
    private String rawText;
    private String align;
    private String buttonText;
    private String summary;
    private String name;
    private String title;
    private String brandName;
    private String content;
    private String imageUrl;
    private String hint;
    private String subtext;
    private String caption;
    private String imagePath;
    private String description;
    private String tag;
    private String source;
    private String hintText;
    private String sizeMode;
    private String displayMode;
    private String subtitle;
    private String footer;
    private String url;
    private String fontFamily;
    private String fontWeight;
    private String bgImage;
    private String badge;
    private String weight;
    private String rounded;
    private int borderWidth;
    private int startPos;
    private int index;
    private int level;
    private int pageIndex;
    private int closeDelay;
    private int viewId;
    private int textSize;
    private int frameCount;
    private int padding;
    private int spacing;
    private int maxWidth;
    private int delay;
    private int maxLines;
    private int height;
    private int order;
    private int colorIndex;
    private int renderMode;
    private int widthLimit;
    private int priority;
    private int flags;
    private int rowCount;
    private int shapeType;
    private int gravity;
    private int typeCode;
    private int zIndex;
    private float alpha;
    private float angle;
    private float cornerRadius;
    private float lineSpacing;
    private float padFactor;
    private float position;
    private float minWidth;
    private float opacity;
    private float maxLength;
    private int maxItems;
    private int layer;
    private int sequence;
    private int bottomMargin;
    private float volume;
    private float scale;
    private float width;
    private float rightOffset;
    private double aspect;
    private double ratio;
    private double startTime;
    private double duration;
    private long timestamp;
    private boolean focus;
    private boolean autoClose;
    private boolean autoPlay;
    private boolean clickable;
    private boolean closable;
    private boolean enabled;
    private boolean fullscreen;
    private boolean hidden;
    private boolean loop;
    private boolean muted;
    private boolean pinned;
    private boolean shadow;
    private boolean showClose;
    private boolean skipEnabled;
    private boolean sticky;
    private boolean tracked;
    private JSONObject config;
    private JSONObject clickAction;
    private JSONObject extraInfo;
    private List<String> keywords;

    public static AdTemplateInfo fromJson(JSONObject j) {
        if (j == null) {
            return null;
        }
        AdTemplateInfo i = new AdTemplateInfo();
        i.rawText = j.optString("rawText", null);
        i.align = j.optString("align", null);
        i.buttonText = j.optString("buttonText", null);
        i.summary = j.optString("summary", null);
        i.name = j.optString("name", null);
        i.title = j.optString("title", null);
        i.brandName = j.optString("brandName", null);
        i.content = j.optString("content", null);
        i.imageUrl = j.optString("imageUrl", null);
        i.hint = j.optString("hint", null);
        i.subtext = j.optString("subtext", null);
        i.caption = j.optString("caption", null);
        i.imagePath = j.optString("imagePath", null);
        i.description = j.optString("description", null);
        i.tag = j.optString("tag", null);
        i.source = j.optString("source", null);
        i.hintText = j.optString("hintText", null);
        i.sizeMode = j.optString("sizeMode", null);
        i.displayMode = j.optString("displayMode", null);
        i.subtitle = j.optString("subtitle", null);
        i.footer = j.optString("footer", null);
        i.url = j.optString("url", null);
        i.fontFamily = j.optString("fontFamily", null);
        i.fontWeight = j.optString("fontWeight", null);
        i.bgImage = j.optString("bgImage", null);
        i.badge = j.optString("badge", null);
        i.weight = j.optString("weight", null);
        i.rounded = j.optString("rounded", null);
        i.borderWidth = j.optInt("borderWidth");
        i.startPos = j.optInt("startPos");
        i.index = j.optInt("index");
        i.level = j.optInt("level");
        i.pageIndex = j.optInt("pageIndex");
        i.closeDelay = j.optInt("closeDelay");
        i.viewId = j.optInt("viewId");
        i.textSize = j.optInt("textSize");
        i.frameCount = j.optInt("frameCount");
        i.padding = j.optInt("padding");
        i.spacing = j.optInt("spacing");
        i.maxWidth = j.optInt("maxWidth");
        i.delay = j.optInt("delay");
        i.maxLines = j.optInt("maxLines");
        i.height = j.optInt("height");
        i.order = j.optInt("order");
        i.colorIndex = j.optInt("colorIndex");
        i.renderMode = j.optInt("renderMode");
        i.widthLimit = j.optInt("widthLimit");
        i.priority = j.optInt("priority");
        i.flags = j.optInt("flags");
        i.rowCount = j.optInt("rowCount");
        i.shapeType = j.optInt("shapeType");
        i.gravity = j.optInt("gravity");
        i.typeCode = j.optInt("typeCode");
        i.zIndex = j.optInt("zIndex");
        i.alpha = (float) j.optDouble("alpha", 0);
        i.angle = (float) j.optDouble("angle", 0);
        i.cornerRadius = (float) j.optDouble("cornerRadius", 0);
        i.lineSpacing = (float) j.optDouble("lineSpacing", 0);
        i.padFactor = (float) j.optDouble("padFactor", 0);
        i.position = (float) j.optDouble("position", 0);
        i.minWidth = (float) j.optDouble("minWidth", 0);
        i.opacity = (float) j.optDouble("opacity", 0);
        i.maxLength = (float) j.optDouble("maxLength", 0);
        i.maxItems = j.optInt("maxItems");
        i.layer = j.optInt("layer");
        i.sequence = j.optInt("sequence");
        i.bottomMargin = j.optInt("bottomMargin");
        i.volume = (float) j.optDouble("volume", 0);
        i.scale = (float) j.optDouble("scale", 0);
        i.width = (float) j.optDouble("width", 0);
        i.rightOffset = (float) j.optDouble("rightOffset", 0);
        i.aspect = j.optDouble("aspect", 0);
        i.ratio = j.optDouble("ratio", 0);
        i.startTime = j.optDouble("startTime", 0);
        i.duration = j.optDouble("duration", 0);
        i.timestamp = j.optLong("timestamp");
        i.focus = j.optBoolean("focus");
        i.autoClose = j.optBoolean("autoClose");
        i.autoPlay = j.optBoolean("autoPlay");
        i.clickable = j.optBoolean("clickable");
        i.closable = j.optBoolean("closable");
        i.enabled = j.optBoolean("enabled");
        i.fullscreen = j.optBoolean("fullscreen");
        i.hidden = j.optBoolean("hidden");
        i.loop = j.optBoolean("loop");
        i.muted = j.optBoolean("muted");
        i.pinned = j.optBoolean("pinned");
        i.shadow = j.optBoolean("shadow");
        i.showClose = j.optBoolean("showClose");
        i.skipEnabled = j.optBoolean("skipEnabled");
        i.sticky = j.optBoolean("sticky");
        i.tracked = j.optBoolean("tracked");
        i.config = j.optJSONObject("config");
        i.clickAction = j.optJSONObject("clickAction");
        i.extraInfo = j.optJSONObject("extraInfo");
        JSONArray keywordsArray = j.optJSONArray("keywords");
        // The list is created before the loop, so a missing keywords array gives an empty list
        // rather than null.
        i.keywords = new ArrayList<>();
        for (int n = 0; keywordsArray != null && n < keywordsArray.length(); n++) {
            i.keywords.add(keywordsArray.optString(n));
        }
        return i;
    }

    public String getRawText() {
        return rawText;
    }

    public String getAlign() {
        return align;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSummary() {
        return summary;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHint() {
        return hint;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getCaption() {
        return caption;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public String getSource() {
        return source;
    }

    public String getHintText() {
        return hintText;
    }

    public String getSizeMode() {
        return sizeMode;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public String getUrl() {
        return url;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBadge() {
        return badge;
    }

    public String getWeight() {
        return weight;
    }

    public String isRounded() {
        return rounded;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getCloseDelay() {
        return closeDelay;
    }

    public int getViewId() {
        return viewId;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getPadding() {
        return padding;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getDelay() {
        return delay;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getHeight() {
        return height;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getOrder() {
        return order;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public int getWidthLimit() {
        return widthLimit;
    }

    public int getPriority() {
        return priority;
    }

    public int getFlags() {
        return flags;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public int getZIndex() {
        return zIndex;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getAngle() {
        return angle;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public float getPadFactor() {
        return padFactor;
    }

    public float getPosition() {
        return position;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getMaxLength() {
        return maxLength;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public int getLayer() {
        return layer;
    }

    public int getSequence() {
        return sequence;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public float getVolume() {
        return volume;
    }

    public float getScale() {
        return scale;
    }

    public float getWidth() {
        return width;
    }

    public float getRightOffset() {
        return rightOffset;
    }

    public double getAspect() {
        return aspect;
    }

    public double getRatio() {
        return ratio;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean getFocus() {
        return focus;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isShadow() {
        return shadow;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isTracked() {
        return tracked;
    }

    public JSONObject getConfig() {
        return config;
    }

    public JSONObject getClickAction() {
        return clickAction;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setBadge(String value) {
        this.badge = value;
    }

    public void setBgImage(String value) {
        this.bgImage = value;
    }

    public void setButtonText(String value) {
        this.buttonText = value;
    }

    public void setCloseDelay(int value) {
        this.closeDelay = value;
    }

    public void setDelay(int value) {
        this.delay = value;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public void setPageIndex(int value) {
        this.pageIndex = value;
    }

    public void setSticky(boolean value) {
        this.sticky = value;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setVolume(float value) {
        this.volume = value;
    }

    // The SDK applies its click-action and meta settings to the view here; the stand-in keeps the values as set.
    public void applyClickAction() {
    }

    public void applyMeta() {
    }
}
