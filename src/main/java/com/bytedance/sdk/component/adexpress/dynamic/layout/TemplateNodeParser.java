/*
 * Turns JSON layout configuration into a tree of DynamicElement nodes and runs a LayoutEngine over
 * it to get the root frame. The constructor wraps the settings JSON in a JsonFlattener, which is
 * the data source for every key lookup, and reads the size and template configs. buildLayout
 * flattens that data, merges the root JSON with the template source, and parses the tree
 * recursively through parseTree and parseNode. It then sizes the root element and lays it out.
 * While parsing, resolveValue and resolveText substitute data values into node text, and a static
 * map supplies badge values for certain component types.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import app.support.text.codec.core.StringDecoder;
import app.util3.AppUtils;

import android.text.TextUtils;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.core.config.AdConfigManager;
import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicStyle;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.JsonFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutFrame;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateNodeParser {

    /**
     * Maps a resolved component type to a badge value. The static block fills it once, and
     * parseNode reads it, applying an entry only when the node's info has skip disabled.
     */
    private static HashMap<String, String> typeOverrides = new HashMap();
    /**
     * Serves every data lookup in this class. buildLayout calls flatten on it before any parsing
     * takes place.
     */
    private JsonFlattener dataReader;
    /**
     * Holds the TemplateMerger created by the most recent template expansion in parseTree.
     */
    private TemplateMerger dataFilter;
    private JSONObject rootJson;
    private JSONObject settingsJson;
    private SizeConfig sizeConfig;
    private DynamicTemplate templateConfig;

    /**
     * Size and template JSON are parsed into config objects right away. The settings JSON is kept
     * both raw, for the mode read in parseNode, and wrapped for lookups.
     */
    public TemplateNodeParser(JSONObject rootJson, JSONObject settingsJson, JSONObject sizeJson, JSONObject templateJson) {
        this.rootJson = rootJson;
        this.settingsJson = settingsJson;
        this.dataReader = new JsonFlattener(settingsJson);
        this.sizeConfig = SizeConfig.fromJson(sizeJson);
        this.templateConfig = DynamicTemplate.fromJson(templateJson);
    }

    /**
     * Copies five data values into the element's extras and marks it visible only if all five are
     * present and non-empty. The first missing or empty value returns early and leaves the element
     * untouched.
     */
    private void fillNodeFields(DynamicElement setter) {
        if (setter == null) {
            return;
        }
        if (dataReader == null) {
            return;
        }
        Object actionTag = dataReader.getValue(StringDecoder.decode(new byte[]{}, 232));
        if (actionTag == null) {
            return;
        }
        String actionValue = String.valueOf(actionTag);
        if (TextUtils.isEmpty(actionValue)) {
            return;
        }
        Object slotTag = dataReader.getValue(StringDecoder.decode(new byte[]{}, 169));
        if (slotTag == null) {
            return;
        }
        String slotValue = String.valueOf(slotTag);
        if (TextUtils.isEmpty(slotValue)) {
            return;
        }
        Object timeTag = dataReader.getValue(TextDecoder.decode(new byte[]{}, 229));
        if (timeTag == null) {
            return;
        }
        String timeValue = String.valueOf(timeTag);
        if (TextUtils.isEmpty(timeValue)) {
            return;
        }
        Object usageTag = dataReader.getValue(StringDecoder.decode(new byte[]{}, 34));
        if (usageTag == null) {
            return;
        }
        String usageValue = String.valueOf(usageTag);
        if (TextUtils.isEmpty(usageValue)) {
            return;
        }
        Object iconTag = dataReader.getValue(StringDecoder.decode(new byte[]{}, 51));
        Object thumbTag = dataReader.getValue(StringDecoder.decode(new byte[]{}, 124));
        if (iconTag == null && thumbTag == null) {
            return;
        }
        // The fifth value comes from the first key, and the second key is used only when the first
        // lookup is null. For example, a null first value and a second value of x yield x.
        String iconValue = String.valueOf(iconTag == null ? thumbTag : iconTag);
        if (TextUtils.isEmpty(iconValue)) {
            return;
        }
        setter.putExtra(TextDecoder.decode(new byte[]{}, 128), actionValue);
        setter.putExtra(TextDecoder.decode(new byte[]{}, 152), slotValue);
        setter.putExtra(StringDecoder.decode(new byte[]{}, 29), timeValue);
        setter.putExtra(StringDecoder.decode(new byte[]{}, 160), usageValue);
        setter.putExtra(TextDecoder.decode(new byte[]{}, 144), iconValue);
        // Visibility is set only after all five extras have been written.
        setter.setVisible(true);
    }

    /**
     * Returns the laid-out root element, or null when the engine reports the unresolved width. The
     * width, height, idle time, action and render config are passed to LayoutEngine unchanged.
     */
    public DynamicElement buildLayout(double maxWidth, int maxHeight, double idleTimeSeconds, String action, RenderConfig renderConfig) {
        // Flattening must come before parseTree, because parseNode, fillNodeFields and
        // resolveValue all read from the data source during parsing.
        dataReader.flatten();

        JSONObject localTemplate;

        // If the template source is not valid JSON, the error is logged rather than thrown, and a
        // null template is passed to mergeJson.
        try {
            localTemplate = new JSONObject(templateConfig.templateSource);
        } catch (JSONException e) {
            localTemplate = null;

            LogUtils2.logError(e);
        }
        JSONObject obj = TemplateMerger.mergeJson(rootJson, localTemplate);
        // The root is parsed with no parent. Each nested call passes its own element as the
        // parent.
        DynamicElement root = parseTree(obj, null);
        // Sizing runs after parsing, so the root's left and bottom values from applySize override
        // whatever its style set.
        applySize(root);
        LayoutEngine layoutEngine = new LayoutEngine(maxWidth, maxHeight, idleTimeSeconds, action, renderConfig);
        LayoutEngine.Extent extent = new LayoutEngine.Extent();
        // The engine's bounds use the raw size config values, not the screen-clamped values
        // applySize wrote to the root.
        extent.width = sizeConfig.width;
        extent.height = sizeConfig.height;
        extent.margin = 0f;
        layoutEngine.setMaxBounds(extent);
        // Layout starts at origin 0,0, and rootFrame is read only after reset has been called.
        layoutEngine.layout(root, 0F, 0F);
        layoutEngine.reset();
        LayoutFrame frame = layoutEngine.rootFrame;
        // 65536 marks a layout that could not be resolved
        if (frame.width == 65536f) {
            return null;
        }
        return frame.element;
    }

    /**
     * Gets the screen width from the ad config when it exists, otherwise from the display, and
     * converts it from px to dp. Unless matchParent is set, the root width is clamped to that
     * screen width. For example, a size width of 400 on a 360 dp screen gives 360.
     */
    private void applySize(DynamicElement rootView) {
        if (rootView == null) {
            return;
        }
        int width = 0;
        int screenWidth = 0;
        if (AdConfigManager.getInstance().getConfig() != null) {
            screenWidth = AdConfigManager.getInstance().getConfig().getWidth();
        } else {
            screenWidth = DisplayUtil.getScreenWidth(AdContext.getContext());
        }
        width = DisplayUtil.pxToDp(AdContext.getContext(), screenWidth);
        float elementWidth = 0f;
        if (sizeConfig.matchParent) {
            elementWidth = sizeConfig.width;
        } else {
            elementWidth = Math.min(sizeConfig.width, width);
        }
        // Uses an exact comparison with zero. A height missing from the size JSON reads as NaN
        // through optDouble, not 0, so it takes the second branch.
        if (sizeConfig.height == 0f) {
            rootView.setLeft(elementWidth);
            rootView.getStyle().getInfo().setBgImage(StringDecoder.decode(new byte[]{}, 62));
            rootView.setBottom(0F);
        } else {
            rootView.setLeft(elementWidth);
            int screenHeight = DisplayUtil.pxToDp(AdContext.getContext(), DisplayUtil.getRealScreenHeight(AdContext.getContext()));
            // Height is clamped to the real screen height in dp unless matchParent is set,
            // mirroring the width rule above.
            rootView.setBottom(sizeConfig.matchParent ? sizeConfig.height : Math.min(sizeConfig.height, screenHeight));
            rootView.getStyle().getInfo().setBgImage(TextDecoder.decode(new byte[]{}, 242));
        }
    }

    /**
     * Builds an element and, recursively, its children. A node of one particular type is first
     * swapped for a template node chosen by index from templateConfig.nodes and merged with its
     * own config. If no template results, the original config is kept.
     */
    public DynamicElement parseTree(JSONObject config, DynamicElement parent) {
        if (config == null) {
            return null;
        }
        String type = config.optString(StringDecoder.decode(new byte[]{}, 153));
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 231))) {
            int index = config.optInt(TextDecoder.decode(new byte[]{}, 237));
            JSONObject template = null;
            if (templateConfig != null) {
                TemplateMerger templatePool = new TemplateMerger();
                dataFilter = templatePool;
                template = templatePool.mergeTemplate(templateConfig.nodes, index, config);
            }
            if (template != null) {
                config = template;
            }
        }
        // parseNode gets the replacement config when the template merge produced one.
        DynamicElement element = parseNode(config);
        element.setParent(parent);
        JSONArray rows = config.optJSONArray(TextDecoder.decode(new byte[]{}, 246));
        // With no rows array, children are set to null explicitly and no row list is set.
        if (rows == null) {
            element.setChildren((List) null);
            return element;
        }
        List directChildren = new ArrayList();
        List<List<DynamicElement>> rowNodes = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONArray row = rows.optJSONArray(i);
            // Entries that are not arrays are skipped and add no row to rowNodes.
            if (row == null) {
                continue;
            }
            ArrayList<DynamicElement> rowNodeList = new ArrayList<>();
            // For one type, the column count comes from the element's shape type instead of the
            // row length. A row of length 4 with shape type 2 reads only two columns, while a
            // larger count reads past the end, where optJSONObject gives null and parseTree
            // returns null.
            int columnCount = TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 65)) ? element.getStyle().getInfo().getShapeType() : row.length();
            for (int col = 0; col < columnCount; col++) {
                JSONObject child = row.optJSONObject(col);
                DynamicElement childElement = parseTree(child, element);
                // When dynamic mode is on, the parent's style type matches, and its content text
                // is non-empty and not the excluded value, that text replaces the id-based tag
                // parseNode gave the child.
                if (AdContext.isDynamicEnabled()) {
                    if (TextDecoder.decode(new byte[]{}, 98).equals(element.getStyle().getType()) && !TextDecoder.decode(new byte[]{}, 188).equals(element.getContentText()) && !TextUtils.isEmpty(element.getContentText())) {
                        childElement.setTag(element.getContentText());
                    }
                }
                directChildren.add(childElement);
                rowNodeList.add(childElement);
            }
            rowNodes.add(rowNodeList);
        }
        // Children are kept both flat and grouped by row. Rows set to [[]] leave children unset
        // but store one empty row list.
        if (directChildren.size() > 0) {
            element.setChildren(directChildren);
        }
        if (rowNodes.size() > 0) {
            element.setChildRows(rowNodes);
        }
        return element;
    }

    /**
     * Builds a single element from a node's type, id, style and the first entry of its template
     * array. Without a style object, the element gets only its tag.
     */
    public DynamicElement parseNode(JSONObject config) {
        String type = config.optString(TextDecoder.decode(new byte[]{}, 242));
        String id = config.optString(StringDecoder.decode(new byte[]{}, 86));
        JSONObject style = config.optJSONObject(TextDecoder.decode(new byte[]{}, 215));
        // Merges type defaults into the style before any style field is read below.
        TemplateJson.mergeTemplateInto(type, style);
        JSONObject pattern = TemplateJson.getFirstTemplate(config.optJSONArray(TextDecoder.decode(new byte[]{}, 157)));
        pattern = TemplateJson.mergeTemplateWith(type, pattern, style);
        DynamicElement view = new DynamicElement();
        // Falls back to the hash code as a string, so every element gets a non-empty tag.
        if (TextUtils.isEmpty(id)) {
            view.setTag(String.valueOf(view.hashCode()));
        } else {
            view.setTag(id);
        }
        if (style != null) {
            // Extras are filled only for styled nodes, and before the style is assigned to the
            // view.
            fillNodeFields(view);
            // A missing numeric key reads as NaN through optDouble, and a missing font size reads
            // as 0 through optInt.
            view.setRight((float) style.optDouble(TextDecoder.decode(new byte[]{}, 109)));
            view.setWidth((float) style.optDouble(TextDecoder.decode(new byte[]{}, 254)));
            view.setLeft((float) style.optDouble(TextDecoder.decode(new byte[]{}, 247)));
            view.setBottom((float) style.optDouble(TextDecoder.decode(new byte[]{}, 15)));
            view.setFontSize(style.optInt(StringDecoder.decode(new byte[]{}, 205)));
            DynamicStyle componentProp = new DynamicStyle();
            componentProp.setType(type);
            componentProp.setText(style.optString(StringDecoder.decode(new byte[]{}, 1)));
            componentProp.setFallback(style.optString(StringDecoder.decode(new byte[]{}, 58)));
            componentProp.setMeta(style.optString(TextDecoder.decode(new byte[]{}, 145)));
            AdTemplateInfo info = AdTemplateInfo.fromJson(style);
            componentProp.setBaseInfo(info);
            // Display info comes from the template pattern when one parses and from the style
            // otherwise. Base info always comes from the style.
            AdTemplateInfo template = AdTemplateInfo.fromJson(pattern);
            if (template == null) {
                componentProp.setInfo(info);
            } else {
                componentProp.setInfo(template);
            }
            // Both infos get button text substitution, so base info and display info agree.
            resolveText(info);
            resolveText(template);
            if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 231))) {
                if (settingsJson != null) {
                    // Action config applies only to the template-expanding type and only when
                    // settings exist. A missing mode key gives 0, which selects the first branch
                    // of applyActionConfig.
                    applyActionConfig(componentProp, settingsJson.optInt(StringDecoder.decode(new byte[]{}, 186)));
                }
            }
            String resolvedType = componentProp.getType();
            AdTemplateInfo set = componentProp.getInfo();
            // The lookup uses the type after applyActionConfig may have changed it, not the
            // original node type.
            if (typeOverrides.containsKey(resolvedType) && !set.isSkipEnabled()) {
                set.setBadge(typeOverrides.get(resolvedType));
            }
            String ref;
            // With skip enabled, the style text is kept literally. Otherwise it is treated as a
            // key list, and it becomes empty when no key resolves.
            if (set.isSkipEnabled()) {
                ref = componentProp.getText();
            } else {
                ref = resolveValue(componentProp.getText());
            }
            // In dynamic mode, some types ignore the style text and read fixed data keys instead.
            if (AdContext.isDynamicEnabled()) {
                if (TextUtils.equals(resolvedType, TextDecoder.decode(new byte[]{}, 228)) || TextUtils.equals(resolvedType, StringDecoder.decode(new byte[]{}, 238))) {
                    ref = resolveValue(StringDecoder.decode(new byte[]{}, 73));
                }
                if (TextUtils.equals(resolvedType, StringDecoder.decode(new byte[]{}, 202)) || TextUtils.equals(resolvedType, TextDecoder.decode(new byte[]{}, 72)) || TextUtils.equals(resolvedType, StringDecoder.decode(new byte[]{}, 96))) {
                    ref = resolveValue(StringDecoder.decode(new byte[]{}, 22));
                }
                if (StringDecoder.decode(new byte[]{}, 201).equals(resolvedType) && info.isPinned()) {
                    ref = resolveValue(StringDecoder.decode(new byte[]{}, 49));
                }
            }
            // For two node types with a non-empty data id, the id is appended to the text after a
            // separator.
            if (!TextUtils.isEmpty(getDataId()) && (TextUtils.equals(StringDecoder.decode(new byte[]{}, 144), type) || TextUtils.equals(StringDecoder.decode(new byte[]{}, 44), type))) {
                componentProp.setText(AppUtils.newBuilderWithString(ref).append(TextDecoder.decode(new byte[]{}, 12)).append(getDataId()).toString());
            } else {
                componentProp.setText(ref);
            }
            // The fallback text is resolved as a key list in the same way, so an unresolved
            // fallback becomes empty.
            componentProp.setFallback(resolveValue(componentProp.getFallback()));
            view.setStyle(componentProp);
        }
        return view;
    }

    /**
     * Modes 5, 15, 50 and 154 take the second branch, and every other mode takes the first. Both
     * branches replace the type, badge, title and text.
     */
    private void applyActionConfig(DynamicStyle componentProp, int mode) {
        if (mode != 5 && mode != 15 && mode != 50 && mode != 154) {

            componentProp.setType(TextDecoder.decode(new byte[]{}, 209));
            String url = TemplateJson.getTemplateValue(StringDecoder.decode(new byte[]{}, 176));
            AdTemplateInfo p = componentProp.getInfo();
            p.setBadge(url);
            componentProp.getBaseInfo().setBadge(url);
            String title = TemplateJson.getTemplateString(StringDecoder.decode(new byte[]{}, 177), TextDecoder.decode(new byte[]{}, 197));
            if (!TextUtils.isEmpty(title)) {
                p.setTitle(title);
                componentProp.getBaseInfo().setTitle(title);
            }
            JSONObject action = p.getClickAction();
            if (action != null) {
                p.setImageUrl(action.optString(TextDecoder.decode(new byte[]{}, 120)));
                p.setSticky(action.optBoolean(TextDecoder.decode(new byte[]{}, 236)));
                p.setPageIndex(action.optInt(StringDecoder.decode(new byte[]{}, 22)));
                p.setCloseDelay(action.optInt(StringDecoder.decode(new byte[]{}, 2)));
                p.setDelay(action.optInt(StringDecoder.decode(new byte[]{}, 74)));
            }
            componentProp.setText(url);
            if (url != null) {
                // A separator that is absent or at index 0 skips the meta JSON. If it first
                // appears at index 5, slot is the first five characters.
                int seg = url.lastIndexOf(StringDecoder.decode(new byte[]{}, 180));
                if (seg > 0) {
                    String slot = url.substring(0, seg);
                    JSONObject metaJson = new JSONObject();
                    try {
                        // resolveValue returns an empty string for a missing key, so both meta
                        // entries are always present, possibly empty.
                        metaJson.put(StringDecoder.decode(new byte[]{}, 223), resolveValue(slot + TextDecoder.decode(new byte[]{}, 246)));
                        metaJson.put(StringDecoder.decode(new byte[]{}, 255), resolveValue(slot + TextDecoder.decode(new byte[]{}, 220)));
                    } catch (JSONException e) {
                        LogUtils2.logError(e);
                    }
                    componentProp.setMeta(metaJson.toString());
                }
            }
            // Runs after the click action fields above are copied onto the info.
            p.applyClickAction();
        } else {
            componentProp.setType(TextDecoder.decode(new byte[]{}, 216));
            String skip = TemplateJson.getTemplateValue(StringDecoder.decode(new byte[]{}, 172));
            AdTemplateInfo p = componentProp.getInfo();
            p.setBadge(skip);
            String title = TemplateJson.getTemplateString(TextDecoder.decode(new byte[]{}, 244), TextDecoder.decode(new byte[]{}, 101));
            if (!TextUtils.isEmpty(title)) {
                componentProp.getInfo().setTitle(title);
                componentProp.getBaseInfo().setTitle(title);
            }
            componentProp.getBaseInfo().setBadge(skip);
            componentProp.setText(skip);
            // This branch finishes with applyMeta instead of applyClickAction.
            componentProp.getInfo().applyMeta();
        }
    }

    // Returns the first non-empty data value among the alternative keys in the text.
    private String resolveValue(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // String.split treats the separator as a regular expression. For parts a and b, where a is
        // absent and b holds 7, the result is 7.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, 244));
        for (String key : parts) {
            if (dataReader.hasKey(key)) {
                // A key that is present but holds null becomes the text null, which is non-empty
                // and is returned.
                String value = String.valueOf(dataReader.getValue(key));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * Returns an empty string only when there is no data source. A missing value gives the
     * non-empty text null through String.valueOf.
     */
    private String getDataId() {
        if (dataReader == null) {
            return "";
        }
        return String.valueOf(dataReader.getValue(StringDecoder.decode(new byte[]{}, 150)));
    }

    // Picks the localized button text if present and replaces its placeholder with the data value.
    private void resolveText(AdTemplateInfo module) {
        // Uses the extra info entry for the device language when one exists, then substitutes at
        // most the first placeholder.
        if (module == null) {
            return;
        }
        String label = module.getButtonText();
        if (AdContext.isDynamicEnabled()) {
            String locale = DisplayUtil.getLanguageCode(AdContext.getContext());
            // One language code is mapped to another before the extra info is looked up.
            if (StringDecoder.decode(new byte[]{}, 101).equals(locale)) {
                locale = StringDecoder.decode(new byte[]{}, 17);
            }
            if (!TextUtils.isEmpty(locale) && module.getExtraInfo() != null) {
                String localized = module.getExtraInfo().optString(locale);
                if (!TextUtils.isEmpty(localized)) {
                    label = localized;
                }
            }
        }
        if (TextUtils.isEmpty(label)) {
            return;
        }
        // Both markers are taken at their first occurrence and treated as two characters wide.
        // With the markers at 3 and 8, the key is characters 5 to 7 and the text resumes at index
        // 10.
        int first = label.indexOf(TextDecoder.decode(new byte[]{}, 23));
        int last = label.indexOf(TextDecoder.decode(new byte[]{}, 31));
        if (first >= 0 && last >= 0 && last >= first) {
            String key = label.substring(first + 2, last);
            String value = resolveValue(key);

            StringBuilder result = new StringBuilder(label.substring(0, first));
            // An unresolved key removes the placeholder entirely instead of leaving it in the
            // text.
            if (!TextUtils.isEmpty(value)) {
                result.append(value);
            }
            result.append(label.substring(last + 2));
            module.setButtonText(result.toString());
            return;
        }
        // With no placeholder, the label is still written back, so a localized label replaces the
        // original button text.
        module.setButtonText(label);
    }

    static {
        // Three fixed type-to-badge entries, which parseNode reads through typeOverrides.
        typeOverrides.put(TextDecoder.decode(new byte[]{}, 152), TextDecoder.decode(new byte[]{}, 251));
        typeOverrides.put(StringDecoder.decode(new byte[]{}, 109), TextDecoder.decode(new byte[]{}, 249));
        typeOverrides.put(TextDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 178));
    }

    /**
     * Holds the requested root size. A null JSON leaves 0, 0 and false, while a JSON missing width
     * or height gives NaN through optDouble.
     */
    public static class SizeConfig {

        public float width;
        public float height;
        public boolean matchParent;

        public static SizeConfig fromJson(JSONObject json) {
            SizeConfig config = new SizeConfig();
            if (json != null) {
                config.width = (float) json.optDouble(TextDecoder.decode(new byte[]{}, 171));
                config.height = (float) json.optDouble(StringDecoder.decode(new byte[]{}, 218));
                config.matchParent = json.optBoolean(StringDecoder.decode(new byte[]{}, 215));
            }
            return config;
        }
    }
}
