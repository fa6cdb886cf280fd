package com.bytedance.adsdk.ugeno.anim;

import app.codec.strings.core.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.JsonMerger;
import com.bytedance.adsdk.ugeno.util.NumberParser;
import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.text.decode.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationConfig {
	/**
	 * Start time from an expression evaluated against the widget data; 0 when the result does not
	 * parse as a long.
	 */
	private long time;
	private String type;
	private long duration;
	/**
	 * -1 when the JSON held the string matched in parse, 0 when the value was missing or not a
	 * float.
	 */
	private float ratio;
	private String name;

	/**
	 * Stays null unless the JSON had the child array; each entry is whatever AnimationItem.parse
	 * returned for that element, which is null for a null element.
	 */
	private List<AnimationItem> children;

	public long getTime() {
		return time;
	}

	public List<AnimationItem> getChildren() {
		return children;
	}

	public long getDuration() {
		return duration;
	}

	public float getRatio() {
		return ratio;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public void setChildren(List<AnimationItem> children) {
		this.children = children;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * Returns null for an empty or null string and for text that is not valid JSON; the
	 * JSONException is logged, not thrown.
	 */
	public static AnimationConfig parse(String jsonStr, BaseWidget widget) {
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		try {
			return parse(new JSONObject(jsonStr), widget);
		} catch (JSONException e) {
			LogUtils.logException(e);
		}
		return null;
	}

	public static AnimationConfig parse(JSONObject obj, BaseWidget widget) {
		return parse(obj, null, widget);
	}

	/**
	 * widget is dereferenced unconditionally, for the time expression and in every child parse, so
	 * it must not be null; only obj may be null, which gives null.
	 */
	public static AnimationConfig parse(JSONObject obj, JSONObject extra, BaseWidget widget) {
		if (obj == null) {
			return null;
		}
		AnimationConfig res = new AnimationConfig();
		res.setType(obj.optString(TextDecoder.decode(new byte[]{}, 162)));
		String ratio = obj.optString(TextDecoder.decode(new byte[]{}, 64));
		// The ratio is read as a string. The string from TextDecoder is stored as -1, otherwise it
		// must parse as a float: "0.5" gives 0.5, while a missing key gives "" and parseFloat
		// throws, so the ratio falls back to 0.
		if (TextUtils.equals(TextDecoder.decode(new byte[]{}, 217), ratio)) {
			res.setRatio(-1f);
		} else {
			try {
				res.setRatio(Float.parseFloat(ratio));
			} catch (NumberFormatException e) {
				res.setRatio(0f);
			}
		}
		res.setDuration(obj.optLong(TextDecoder.decode(new byte[]{}, 238), 0L));
		// The time may be an expression: it is evaluated against the widget data first, then
		// parsed as a long with 0 as the default.
		res.setTime(NumberParser.parseLong(ExpressionEvaluator.evaluate(obj.optString(TextDecoder.decode(new byte[]{}, 154)), widget.getData()), 0L));
		res.setName(obj.optString(StringDecoder.decode(new byte[]{}, 198)));

		JSONArray array = obj.optJSONArray(StringDecoder.decode(new byte[]{}, 199));
		if (array != null) {
			List<AnimationItem> items = new ArrayList<>();
			for (int len = 0; len < array.length(); len++) {
				JSONObject object = array.optJSONObject(len);
				// shared values are merged into every child before it is parsed
				if (extra != null) {
					JsonMerger.merge(extra, object);
				}
				items.add(AnimationItem.parse(object, widget));
			}
			res.setChildren(items);
		}
		return res;
	}

	/**
	 * Converts an expression string or a number to double.
	 *
	 * @param value value
	 * @return d
	 */
	public static double toDouble(Object value, JSONObject data) {
		// Strings are treated as expressions, evaluated against data and parsed as a double with 0
		// as fallback. Double, Long and Integer are widened directly, and any other type, null
		// included, yields 0.
		if (value instanceof String) {
			return NumberParser.parseDouble(ExpressionEvaluator.evaluate((String) value, data), 0);
		} else if (value instanceof Double) {
			return (Double) value;
		} else if (value instanceof Long) {
			return ((Long) value).doubleValue();
		} else if (value instanceof Integer) {
			return ((Integer) value).doubleValue();
		}
		return 0;
	}

	/**
	 * One child of an animation. Depending on type, width and height hold pixel sizes, raw JSON
	 * numbers or color ints, as chosen in parse.
	 */
	public static class AnimationItem {
		private long id;
		private float weight;
		private String source;
		private String type;
		private String text;
		private float[] padding;
		private String color;
		private long order;
		private float height;
		private float width;

		public float getWidth() {
			return width;
		}

		public String getColor() {
			return color;
		}

		public String getType() {
			return type;
		}

		public String getSource() {
			return source;
		}

		public long getOrder() {
			return order;
		}

		public float getWeight() {
			return weight;
		}

		public float[] getPadding() {
			return padding;
		}

		public String getText() {
			return text;
		}

		public long getId() {
			return id;
		}

		public float getHeight() {
			return height;
		}

		public void setHeight(float height) {
			this.height = height;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setWidth(float width) {
			this.width = width;
		}

		public void setOrder(long order) {
			this.order = order;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setWeight(float weight) {
			this.weight = weight;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setPadding(float[] padding) {
			this.padding = padding;
		}

		public void setText(String text) {
			this.text = text;
		}

		/**
		 * Returns null for a null object. widget and its view are read for the data and the
		 * Context, and text is read only when the type matches one value.
		 */
		public static AnimationItem parse(JSONObject obj, BaseWidget widget) {
			if (obj == null) {
				return null;
			}
			AnimationItem res = new AnimationItem();
			res.setId(obj.optLong(StringDecoder.decode(new byte[]{}, 141)));

			String weight = obj.optString(StringDecoder.decode(new byte[]{}, 205));
			// Same rule as the config ratio: the string from TextDecoder gives -1, a float string
			// gives its value, and anything else, including a missing key, gives 0.
			if (TextUtils.equals(TextDecoder.decode(new byte[]{}, 74), weight)) {
				res.setWeight(-1f);
			} else {
				try {
					res.setWeight(Float.parseFloat(weight));
				} catch (NumberFormatException e) {
					res.setWeight(0f);
				}
			}
			res.setSource(obj.optString(TextDecoder.decode(new byte[]{}, 215)));
			res.setType(obj.optString(TextDecoder.decode(new byte[]{}, 209)));
			if (TextUtils.equals(res.getType(), StringDecoder.decode(new byte[]{}, 75))) {
				res.setText(obj.optString(StringDecoder.decode(new byte[]{}, 43)));
			}

			// Context stays null when the widget has no view; the size and padding branches below
			// then keep raw JSON numbers instead of pixels.
			Context context = null;
			View view = widget.getView();
			if (view != null) {
				context = view.getContext();
			}
			if (TextUtils.equals(res.getType(), TextDecoder.decode(new byte[]{}, 43))) {
				// for this type both values are parsed as colors
				String compute_height = ExpressionEvaluator.evaluate(obj.optString(StringDecoder.decode(new byte[]{}, 202)), widget.getData());
				// Only the height string goes through ExpressionEvaluator; the width string is
				// parsed as a color directly. Both color ints are then stored in the float fields.
				int width = ColorParser.parseColor(obj.optString(TextDecoder.decode(new byte[]{}, 179)));
				int height = ColorParser.parseColor(compute_height);
				res.setWidth(width);
				res.setHeight(height);
			} else if (TextUtils.equals(res.getType(), TextDecoder.decode(new byte[]{}, 87)) || TextUtils.equals(res.getType(), TextDecoder.decode(new byte[]{},
					191))) {
				// For these two types the sizes are converted to pixels with DimensionParser.toPx.
				// Any exception is logged, and because both setters run only after both
				// conversions, width and height then stay 0.
				if (context != null) {
					try {
						float width = DimensionParser.toPx(context, (float) obj.optDouble(StringDecoder.decode(new byte[]{}, 159)));
						float height = DimensionParser.toPx(context, (float) obj.optDouble(StringDecoder.decode(new byte[]{}, 100)));
						res.setWidth(width);
						res.setHeight(height);
					} catch (Exception ex) {
						LogUtils.logWarning(StringDecoder.decode(new byte[]{}, 37), TextDecoder.decode(new byte[]{},
								43));
					}
				} else {
					// Without a Context the raw numbers are kept. org.json's optDouble returns NaN
					// for a missing key, so a missing size becomes NaN here.
					res.setWidth((float) obj.optDouble(StringDecoder.decode(new byte[]{}, 109)));
					res.setHeight((float) obj.optDouble(TextDecoder.decode(new byte[]{}, 157)));
				}
			} else {
				res.setWidth((float) obj.optDouble(StringDecoder.decode(new byte[]{}, 109)));
				res.setHeight((float) obj.optDouble(TextDecoder.decode(new byte[]{}, 157)));
			}
			res.setColor(obj.optString(TextDecoder.decode(new byte[]{}, 201)));
			// Order, like the config time, is evaluated as an expression and then parsed as a long
			// with 0 as the default.
			res.setOrder(NumberParser.parseLong(ExpressionEvaluator.evaluate(obj.optString(TextDecoder.decode(new byte[]{}, 225)), widget.getData()), 0));
			JSONArray array = obj.optJSONArray(TextDecoder.decode(new byte[]{}, 57));
			if (array != null && array.length() > 0) {
				float[] padding = new float[array.length()];
				// Only these two types convert padding to pixels, and only when a Context exists.
				if (TextUtils.equals(res.getType(), StringDecoder.decode(new byte[]{}, 6)) || TextUtils.equals(res.getType(), TextDecoder.decode(new byte[]{},
						179))) {
					if (context != null) {
						for (int i = 0; i < array.length(); i++) {
							padding[i] = DimensionParser.toPx(context, (float) toDouble(array.optString(i), widget.getData()));
						}
					} else {
						for (int i = 0; i < array.length(); i++) {
							padding[i] = (float) toDouble(array.optString(i), widget.getData());
						}
					}
				} else {
					for (int i = 0; i < array.length(); i++) {
						padding[i] = (float) toDouble(array.optString(i), widget.getData());
					}
				}
				res.setPadding(padding);
			}
			return res;
		}
	}

}
