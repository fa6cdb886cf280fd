/*
 * Holds one node of a dynamic layout tree: its style, a child list or child rows, a parent link,
 * box values, font size, visibility, text and two side maps. Most derived values are read from
 * style.getTemplateInfo(): bold text, content text, margins, outer sizes and the unique key. A
 * style with template info must therefore be set before they are called. Children and rows are
 * lists held by reference, and setting them does not set the children's parent links.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.text.TextUtils;

import com.ooo.ooOo.O.OO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicElement {

	private DynamicStyle style;
	private List<DynamicElement> children;
	/**
	 * Children grouped into rows; may hold null or empty rows until removeEmptyChildRows runs.
	 */
	private List<List<DynamicElement>> childRows;

	private float right = 0, width = 0;

	private float height;

	/**
	 * Created eagerly so putExtra and getExtras never see null; getExtras hands out the live map.
	 */
	private Map<String, String> extras = new HashMap<>();

	/**
	 * Filled by parseLabels; each key is an int field read from a label object.
	 */
	private Map<Integer, String> labels = new HashMap<>();

	private DynamicElement parent;

	/**
	 * The element's own tag, separate from the template info tag that getContentText and
	 * setStyleText use.
	 */
	private String tag;
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public float getRightValue() {
		return right;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getBottom() {
		return bottom;
	}

	public void setBottom(float bottom) {
		this.bottom = bottom;
	}

	private float bottom;

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	private float top;
	private float left;

	public float getLeft() {
		return left;
	}

	public void setLeft(float left) {
		this.left = left;
	}


	public void setRight(float right) {
		this.right = right;
	}

	public float getTop() {
		return top;
	}

	public void setTop(float top) {
		this.top = top;
	}

	private float fontSize;
	private boolean visible;


	public DynamicStyle getStyle() {
		return style;
	}

	public void setStyle(DynamicStyle style) {
		this.style = style;
	}

	public List<DynamicElement> getChildren() {
		return children;
	}

	public void setChildren(List<DynamicElement> children) {
		this.children = children;
	}

	public List<List<DynamicElement>> getChildRows() {
		return childRows;
	}

	public void setChildRows(List<List<DynamicElement>> childRows) {
		this.childRows = childRows;
	}

	public Map<String, String> getExtras() {
		return extras;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public DynamicElement getParent() {
		return parent;
	}

	public void setParent(DynamicElement parent) {
		this.parent = parent;
	}

	public Map<Integer, String> getLabels() {
		return labels;
	}

	/**
	 * Null or empty arrays leave labels unchanged, and a repeated key overwrites the earlier
	 * label. A non-object entry makes optJSONObject return null, so the next call throws. The
	 * catch then ends the loop, and the labels already added are kept.
	 */
	public void parseLabels(JSONArray array) {
		try {
			if (array != null && array.length() != 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject label = array.optJSONObject(i);
					labels.put(label.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 234)),
							label.optString(OO.ooO0O0OO(new byte[]{}, 101)));
				}
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Needs style and its template info to be non-null; when the font weight is null,
	 * TextUtils.equals returns false.
	 */
	public boolean isBoldText() {
		return TextUtils.equals(style.getTemplateInfo().getFontWeight(), ooO0O0OO.ooO0O0OO(new byte[]{}, 129));
	}

	public void putExtra(String key, String value) {
		extras.put(key, value);
	}

	/**
	 * 移除为空的子行列表。
	 */
	public void removeEmptyChildRows() {
		if (this.childRows != null && this.childRows.size() > 0) {
			ArrayList<List<DynamicElement>> rows = new ArrayList<>();
			for (List<DynamicElement> dynamicElements : this.childRows) {
				if (dynamicElements != null && dynamicElements.size() > 0) {
					rows.add(dynamicElements);
				}
			}
			this.childRows = rows;
		}
	}

	/**
	 * Builds a string key from the style type, tag, template width and visibleLen, plus a digit
	 * code for the image path. Needs a non-null style. When template info exists, its image path
	 * must not be null, since equals is called on it.
	 */
	public String getUniqueKey(int visibleLen) {

		StringBuilder builder = new StringBuilder();
		builder.append(style.getType()).append(ooO0O0OO.ooO0O0OO(new byte[]{}, 70)).append(tag);

		DynamicStyle dynamicStyle = style;

		if (dynamicStyle.getTemplateInfo() != null) {
			builder.append(OO.ooO0O0OO(new byte[]{}, 33)).append(dynamicStyle.getTemplateInfo().getWidth());
		}
		OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oO0000O(new byte[]{-36}, 75, builder, visibleLen);
		if (dynamicStyle.getTemplateInfo() != null) {
			builder.append(ooO0O0OO.ooO0O0OO(new byte[]{}, 72));
			// 按类型逐位拼出标记值
			int csi = 0;
			String imagePath = dynamicStyle.getTemplateInfo().getImagePath();
			if (imagePath.equals(OO.ooO0O0OO(new byte[]{}, 81))
					|| imagePath.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 147))
					|| imagePath.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 185))) {
				csi = 1;
			}

			imagePath = dynamicStyle.getTemplateInfo().getImagePath();
			if (imagePath.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 72))
					|| imagePath.equals(OO.ooO0O0OO(new byte[]{}, 213))) {
				csi *= 10;
				csi += 2;
			}


			imagePath = dynamicStyle.getTemplateInfo().getImagePath();
			if (imagePath.equals(OO.ooO0O0OO(new byte[]{}, 219))
					|| imagePath.equals(OO.ooO0O0OO(new byte[]{}, 230))
					|| imagePath.equals(OO.ooO0O0OO(new byte[]{}, 10))
					|| imagePath.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 100))
					|| imagePath.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 69))
					|| imagePath.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 198))
					|| imagePath.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 80))
					|| imagePath.equals(OO.ooO0O0OO(new byte[]{}, 16))
					|| imagePath.equals(OO.ooO0O0OO(new byte[]{}, 151))) {
				csi *= 10;
				csi += 3;
			}

			builder.append(csi);
		}

		return builder.toString();
	}

	public String getContentText() {
		return style.getTemplateInfo().getTag();
	}

	public void setStyleText(String text) {
		style.getTemplateInfo().setTag(text);
	}

	/**
	 * True for a null or empty list; children held only in childRows are not counted.
	 */
	public boolean hasNoChildren() {
		return this.children == null || this.children.size() <= 0;
	}

	/**
	 * True when any one of the four template values is below zero.
	 */
	public boolean hasNegativeMargin() {
		return style.getTemplateInfo().getPosition() < 0
				|| style.getTemplateInfo().getMaxLength() < 0
				|| style.getTemplateInfo().getMinWidth() < 0
				|| style.getTemplateInfo().getOpacity() < 0;
	}

	/**
	 * Pad factor plus horizontal margin plus corner radius plus twice alpha; for example 4 + 6 + 2
	 * + 2 × 1.5 gives 15.
	 */
	public float getOuterWidth() {
		AdTemplateInfo d = style.getTemplateInfo();
		return (d.getPadFactor() + (float) getHorizontalMargin()) + d.getCornerRadius() + d.getAlpha() * 2F;
	}

	/**
	 * Same pattern vertically: angle plus line spacing plus inner height plus twice alpha, so
	 * angle 3, spacing 1, inner height 20 and alpha 2 give 28.
	 */
	public float getOuterHeight() {
		AdTemplateInfo d = style.getTemplateInfo();
		return (d.getAngle() + (d.getLineSpacing() + (float) getInnerHeight())) + (d.getAlpha() * 2F);
	}

	/**
	 * Integer sum of two template fields, which getOuterWidth adds in as a float.
	 */
	public int getHorizontalMargin() {
		AdTemplateInfo d = style.getTemplateInfo();
		return d.getBottomMargin() + d.getSequence();
	}

	/**
	 * Integer sum of two template fields, which getOuterHeight adds in as a float.
	 */
	public int getInnerHeight() {
		AdTemplateInfo d = style.getTemplateInfo();
		return d.getLayer() + d.getMaxItems();
	}

	/**
	 * Takes in style and children through their own toString, so a large subtree gives a long
	 * string. Parent is left out, so the output never walks back up the tree.
	 */
	@Override
	public String toString() {
		return OO.ooO0O0OO(new byte[]{}, 132) +
				tag + '\'' +
				ooO0O0OO.ooO0O0OO(new byte[]{}, 115) + right +
				OO.ooO0O0OO(new byte[]{}, 221) + width +
				ooO0O0OO.ooO0O0OO(new byte[]{}, 181) + left +
				ooO0O0OO.ooO0O0OO(new byte[]{}, 117) + bottom +
				ooO0O0OO.ooO0O0OO(new byte[]{}, 144) + fontSize +
				ooO0O0OO.ooO0O0OO(new byte[]{}, 132) + style +
				ooO0O0OO.ooO0O0OO(new byte[]{}, 233) + children +
				'}';
	}
}
