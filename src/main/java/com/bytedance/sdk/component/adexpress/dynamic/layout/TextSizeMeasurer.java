/*
 * Estimates the width and height, in dp, of elements in a dynamic ad template from their text,
 * type name and a JSON style string. measureDynamicItem compares the type against a chain of
 * constants, and the first match decides the result. Some types get a zero or fixed size, many
 * measure a sample or resource string, and a generic branch computes a box from numbers in the
 * style. Real text measurement runs measureTextBox → measureTextBoxWithLines → measureTextDp →
 * measureTextPixels, which lays out a throwaway TextView and converts its pixel size to dp.
 * AdContext.isNewRenderEnabled() switches many branches, and the static fontName chooses
 * font-based measuring for one type.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util3.AppUtils;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;
import com.bytedance.sdk.component.adexpress.utils.ValueChecker;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.ooo.ooOo.O.OO;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本尺寸测量器
 * 负责处理文本相关元素的尺寸测量
 */
public class TextSizeMeasurer {

    /**
     * Static, so it is shared by every call. When it is non-empty, hasFontName sends the font
     * branch of measureDynamicItem to measure this name instead of the element text.
     */
    private static String fontName;

    /**
     * Types in this set take the same fixed-size early return as marker-prefixed text in
     * measureDynamicItem. The set is wrapped as unmodifiable, so callers cannot add to it.
     */
    private static final Set<String> skipTypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            new String[]{}))
    );

    /**
     * 安全解析JSON浮点数
     */
    public static double optJsonDouble(String jsonStr) {
        try {
            // Reads one key as a string and parses it as a double. Null or invalid JSON, a missing
            // key or a non-numeric value all fall into the catch and give 0, so callers see 0 when
            // no value is known.
            return Double.parseDouble(new JSONObject(jsonStr).optString(OO.ooO0O0OO(new byte[]{}, 178)));
        } catch (Throwable e) {
            return 0;
        }

    }

    /**
     * 测量动态元素尺寸
     */
    public static ElementMeasurer.MeasuredSize measureDynamicItem(
            String text, String type, String style, boolean limitLines, boolean lineLimited,
            int maxLines, DynamicElement element, double fullWidth, int templetId,
            double densityValue, String dynamicJson, RenderConfig renderConfig) {

        // The template style and side width are used only by the countdown branch and by the
        // comparisons of splash with constants further down.
        String splash = renderConfig.getTemplateStyle();
        int sideWidth = renderConfig.getSideWidth();

        // Under the new renderer, four types are given a zero size, which hides them, unless the
        // template id is 4.
        if (AdContext.isNewRenderEnabled()) {
            if (templetId != 4) {
                if ((TextUtils.equals(type, ooO0O0OO.ooO0O0OO(new byte[]{}, 144)))|| (TextUtils.equals(type, ooO0O0OO.ooO0O0OO(new byte[]{}, 170)))
                        ||(TextUtils.equals(type, OO.ooO0O0OO(new byte[]{}, 181)))||(TextUtils.equals(type, ooO0O0OO.ooO0O0OO(new byte[]{}, 152)))) {
                    return new ElementMeasurer.MeasuredSize(0, 0);
                }
            }
        }
        ElementMeasurer.MeasuredSize size = new ElementMeasurer.MeasuredSize();

        // Marker-prefixed text or a skip type gets a placeholder. Two types take a square whose
        // side is one style number, and every other case gets 10×10. A JSON parse error is
        // swallowed, so those two types also fall back to 10×10.
        if (text.startsWith(OO.ooO0O0OO(new byte[]{}, 136)) || skipTypes.contains(type)) {
            try {
                if (ooO0O0OO.ooO0O0OO(new byte[]{}, 194).equals(type) || (AdContext.isNewRenderEnabled() && ooO0O0OO.ooO0O0OO(new byte[]{}, 125).equals(type))) {
                    size.width = size.height = (float) new JSONObject(style).optDouble(OO.ooO0O0OO(new byte[]{}, 156));
                    return size;
                }
            } catch (Exception ignore) {
            }
            size.width = 10f;
            size.height = 10f;
            return size;
        }

        if (OO.ooO0O0OO(new byte[]{}, 163).equals(type)) {
            // The parentheses make this "old renderer AND (text contains the marker OR a font name
            // is set)". The new renderer therefore always takes the else branch.
            if (!AdContext.isNewRenderEnabled()&&(!TextUtils.isEmpty(text)&&text.contains(ooO0O0OO.ooO0O0OO(new byte[]{}, 110))||hasFontName())) {
                if (hasFontName()) {

                   // A font name set globally takes precedence, and the element text is then only
                   // checked for the zero-size marker inside measureWithFont.
                   return measureWithFont(size, text, style, getFontName());
                }else {
                    return measureWithFont(size, text, style, "");
                }
            } else {
                // The width is 10 for one exact text and 20 for any other, and the height starts
                // at 10. Both are kept only when the new renderer is off.
                size.width = ooO0O0OO.ooO0O0OO(new byte[]{}, 39).equals(text) ? 10f : 20f;
                size.height = 10f;
                if(AdContext.isNewRenderEnabled()) {
                    // The type and text are joined so one containment check can match a constant
                    // in either of them. A match measures a resource string in place of the usual
                    // size.
                    String content = AppUtils.concatStrings(type, text);
                    double realSize = optJsonDouble(style);
                    if(content.contains(OO.ooO0O0OO(new byte[]{}, 170))) {
                        String sizeTest =  ContextUtils.getString(AdContext.getContext(), OO.ooO0O0OO(new byte[]{}, 210));
                        return measureTextBox(sizeTest, style);

                    }
                    // The height becomes the style number read by optJsonDouble, which is 0 when
                    // it cannot be read, while the width stays 10 or 20.
                    size.height = (float) realSize;
                }
                return size;
            }
        }


        if (OO.ooO0O0OO(new byte[]{}, 195).equals(type)) {
            // A resource label is prefixed to the text. There is no return here, so the longer
            // text reaches the later branches, usually the final measureTextBox.
            text = ContextUtils.getString(AdContext.getContext(), ooO0O0OO.ooO0O0OO(new byte[]{}, 202)) + text;
        }

        if (OO.ooO0O0OO(new byte[]{}, 38).equals(type)) {
            text = ContextUtils.getString(AdContext.getContext(), OO.ooO0O0OO(new byte[]{}, 74)) + text;
        }

        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 92).equals(type)) {
            // Text that does not parse as an integer counts as 0, so the box is still sized for a
            // formatted number.
            int reviewNum = 0;
            try {
                reviewNum = Integer.parseInt(text);
            } catch (NumberFormatException ignore) {
            }

            // A negative count hides the element under the new renderer. Under the old renderer it
            // is still formatted and measured.
            if(AdContext.isNewRenderEnabled()&&reviewNum<0){
                return new ElementMeasurer.MeasuredSize(0f,0f);
            }
            String template = ContextUtils.getString(AdContext.getContext(), OO.ooO0O0OO(new byte[]{}, 23));
            String formatted = String.format(template, reviewNum);
            // The count is formatted through a resource template and wrapped between two constant
            // strings, so the box includes that surrounding text.
            return measureTextBox(ooO0O0OO.ooO0O0OO(new byte[]{}, 76) + formatted + OO.ooO0O0OO(new byte[]{}, 199), style);
        }

        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 247).equals(type)) {
            int reviewNum = 0;
            try {
                reviewNum = Integer.parseInt(text);
            } catch (NumberFormatException ignore) {
            }
            if(AdContext.isNewRenderEnabled()&&reviewNum<0){
                return new ElementMeasurer.MeasuredSize(0f,0f);
            }
            // The count first goes through a DecimalFormat pattern. That output is used as the
            // format string for String.format, and the wrapped result is measured.
            String formatted = String.format(
                 new DecimalFormat(OO.ooO0O0OO(new byte[]{}, 97)).format(reviewNum),reviewNum);
            return measureTextBox(OO.ooO0O0OO(new byte[]{}, 159) + formatted + OO.ooO0O0OO(new byte[]{}, 36), style);
        }


        if (OO.ooO0O0OO(new byte[]{}, 215).equals(type)) {
            if (AdContext.isNewRenderEnabled()) {
            // Under the new renderer this type is a square whose side is optJsonDouble(style),
            // which gives 0×0 when the value is missing.
            ElementMeasurer.MeasuredSize mResult = new ElementMeasurer.MeasuredSize();
            float width = (float) optJsonDouble(style);
             mResult.width=mResult.height=  width;
                return mResult;
            }
            return measureTextBox(ContextUtils.getString(AdContext.getContext(), OO.ooO0O0OO(new byte[]{}, 137)), style);
        }

        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 57).equals(type)
                || TextUtils.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 177), type)) {
            // The countdown sample text depends on the width left after the side area. For
            // example, fullWidth 12.6 rounds to 13, and 13 - sideWidth 5 = 8, which is below 10,
            // so the short sample is chosen.
            if (renderConfig.isCountdownEnabled() && ValueChecker.isMatchingValue(splash)) {
                // Adding 0.5 before the int cast rounds a non-negative width half-up rather than
                // truncating it.
                if ((int) (fullWidth + 0.5) - sideWidth < 10) {
                    if(AdContext.isNewRenderEnabled()) {
                        return measureTextBox(ooO0O0OO.ooO0O0OO(new byte[]{}, 118), style);
                    }
                    String str = String.format(ContextUtils.getString(AdContext.getContext(), ooO0O0OO.ooO0O0OO(new byte[]{}, 10)),
                            ooO0O0OO.ooO0O0OO(new byte[]{}, 137));
                    return measureTextBox(str, style);
                } else {
                    if(AdContext.isNewRenderEnabled()) {
                        return measureTextBox(ooO0O0OO.ooO0O0OO(new byte[]{}, 229), style);
                    }
                    String str = String.format(ContextUtils.getString(AdContext.getContext(), ooO0O0OO.ooO0O0OO(new byte[]{}, 35)),
                            ooO0O0OO.ooO0O0OO(new byte[]{}, 68));
                    return measureTextBox(str, style);
                }
            }
            // Without countdown styling, the width alone picks between two fixed sample strings.
            if (fullWidth < 10) {
                return measureTextBox(ooO0O0OO.ooO0O0OO(new byte[]{}, 195), style);
            }
            return measureTextBox(ooO0O0OO.ooO0O0OO(new byte[]{}, 198), style);
        }

        if (TextUtils.equals(OO.ooO0O0OO(new byte[]{}, 66), type)) {
            return measureTextBox(OO.ooO0O0OO(new byte[]{}, 97)
                    + ContextUtils.getString(AdContext.getContext(), ooO0O0OO.ooO0O0OO(new byte[]{}, 21)), style);
        }

        if (TextUtils.equals(OO.ooO0O0OO(new byte[]{}, 40), type)) {
            String basePart = ContextUtils.getString(AdContext.getContext(), OO.ooO0O0OO(new byte[]{}, 152));
            String remindReview = String.format(basePart, ooO0O0OO.ooO0O0OO(new byte[]{}, 143));
            return measureTextBox(OO.ooO0O0OO(new byte[]{}, 143).concat(String.valueOf(remindReview)), style);
        }

        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 37).equals(type)) {
           ElementMeasurer.MeasuredSize result= measureTextBox(OO.ooO0O0OO(new byte[]{}, 66)
                   + ContextUtils.getString(AdContext.getContext(), OO.ooO0O0OO(new byte[]{}, 237)), style);
            // Under the new renderer, the measured height is scaled by a style value divided by
            // 1.2, and the width is then set equal to it. For example, height 20 with value 6
            // gives 20 × 6 / 1.2 = 100 for both sides.
            if (AdContext.isNewRenderEnabled()) {
                try {
                    JSONObject styleMap = new JSONObject(style);
                    double fontSize = styleMap.optDouble(OO.ooO0O0OO(new byte[]{}, 147));
                   result.height = (float) (result.height*fontSize /1.2);
                } catch (Throwable ignored) {
                }
                result.width=result.height;

            }

            return result;
        }

        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 245).equals(type)) {
            return measureTextBox( ContextUtils.getString(AdContext.getContext(), OO.ooO0O0OO(new byte[]{}, 150)), style);
        }

        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 0).equals(type)) {
            return measureTextBox(ooO0O0OO.ooO0O0OO(new byte[]{}, 98), style);
        }

        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 159).equals(type)) {
            if (AdContext.isNewRenderEnabled()) {
                // The range check is inclusive. Densities from 0 through 5 are measured, and
                // anything outside that range hides the element under the new renderer.
                if ((densityValue<0)|| (densityValue>5)) {
                        return new ElementMeasurer.MeasuredSize(0, 0);
                }
            }
            return  measureTextBox(OO.ooO0O0OO(new byte[]{}, 202), style);
        }

        if (TextUtils.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 152), type)) {
            return measureTextBox(OO.ooO0O0OO(new byte[]{}, 86),  style);
        }

        if (OO.ooO0O0OO(new byte[]{}, 160).equals(type)) {
            return measureTextBox(OO.ooO0O0OO(new byte[]{}, 255), style);
        }


        // Empty text for this type is filled from the template config, using the device language
        // code as the key. With no config the text stays empty, and with no template info the text
        // is left unchanged.
        if (ooO0O0OO.ooO0O0OO(new byte[]{}, 147).equals(type) && AdContext.isNewRenderEnabled() && TextUtils.isEmpty(text)) {
            AdTemplateInfo tplInfo = element.getStyle().getTemplateInfo();
            if (tplInfo != null) {
                 if (tplInfo.getConfig() != null) {
                         text = element.getStyle().getTemplateInfo().getConfig().optString(
                            DisplayUtil.getLanguageCode(AdContext.getContext())
                    );
                } else {
                     text = "";
                   }
               }
             }

        // Types not in this list use the arithmetic box below, and listed types skip to the direct
        // measureTextBox at the end. One type leaves the list only under the new renderer when
        // splash equals a constant.
        if (!OO.ooO0O0OO(new byte[]{}, 74).equals(type)
                && !ooO0O0OO.ooO0O0OO(new byte[]{}, 227).equals(type)
                && !ooO0O0OO.ooO0O0OO(new byte[]{}, 87).equals(type)
                && !ooO0O0OO.ooO0O0OO(new byte[]{}, 5).equals(type)
                && !ooO0O0OO.ooO0O0OO(new byte[]{}, 151).equals(type)
                && !OO.ooO0O0OO(new byte[]{}, 98).equals(type)
                && !ooO0O0OO.ooO0O0OO(new byte[]{}, 127).equals(type)
                && !ooO0O0OO.ooO0O0OO(new byte[]{}, 5).equals(type)
                && !ooO0O0OO.ooO0O0OO(new byte[]{}, 154).equals(type)
                && (!ooO0O0OO.ooO0O0OO(new byte[]{}, 56).equals(type)
                        || AdContext.isNewRenderEnabled() && OO.ooO0O0OO(new byte[]{}, 29).equals(splash))
                && !TextUtils.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 120), type)
                && !TextUtils.equals(OO.ooO0O0OO(new byte[]{}, 206), type)) {

            try {
                JSONObject jsonObject = new JSONObject(style);
                // The length counts UTF-16 chars, so each char is treated as one fixed-width cell.
                int length = text.length();
                float height1 = (float) jsonObject.optDouble(OO.ooO0O0OO(new byte[]{}, 50));
                float mFontSize = (float) jsonObject.optDouble(ooO0O0OO.ooO0O0OO(new byte[]{}, 100));
                float spaceValue = (float) jsonObject.optDouble(OO.ooO0O0OO(new byte[]{}, 154));
                float maxWidth = (float) jsonObject.optDouble(ooO0O0OO.ooO0O0OO(new byte[]{}, 149));
                // Each char takes height1 plus a gap of mFontSize, and the last gap is removed.
                // For example, height1 14, gap 2 and 5 chars give (14 + 2) × 5 - 2 = 78.
                float fontWidth = (height1 + mFontSize) * length - mFontSize;

                LogUtils2.debug(ooO0O0OO.ooO0O0OO(new byte[]{}, 40), OO.ooO0O0OO(new byte[]{}, 154) + mFontSize + OO.ooO0O0OO(new byte[]{}, 14) + spaceValue +
                        OO.ooO0O0OO(new byte[]{}, 67) + maxWidth + ooO0O0OO.ooO0O0OO(new byte[]{}, 239) + fontWidth);

                // These types are squares whose side is the height1 style number, and no text is
                // measured.
                if (ooO0O0OO.ooO0O0OO(new byte[]{}, 50).equals(type)) {
                    size.width = height1;
                    size.height = height1;
                    return size;
                } else if (OO.ooO0O0OO(new byte[]{}, 252).equals(type)) {
                     // Under the new renderer this type is hidden unless the density is in 0..5
                     // and the template id is 4.
                     if (AdContext.isNewRenderEnabled()
                            &&((densityValue<0)|| (densityValue>5)|| (templetId!=4))) {
                     return new ElementMeasurer.MeasuredSize(0,0);
                    }
                    ElementMeasurer.MeasuredSize mResult = measureTextBox(
                           ooO0O0OO.ooO0O0OO(new byte[]{}, 211), style);
                    // The height comes from measuring a sample string, while the width is fixed at
                    // five times height1.
                    mResult.width = height1 * 5;
                    return mResult;
                } else if (OO.ooO0O0OO(new byte[]{}, 30).equals(type)) {
                    size.width = height1;
                    size.height = height1;
                    return size;
                } else {
                    float fontHeight;
                    float boxWidth;

                    if (limitLines) {
                        // The line count is floor(fontWidth / maxWidth) + 1, and it is capped at
                        // maxLines only when lineLimited is set. For example, 78 / 30 gives 2 + 1
                        // = 3 lines, which becomes 2 if maxLines is 2.
                        int lineCount = (int) (fontWidth / maxWidth) + 1;
                        int usableLines = lineLimited && lineCount >= maxLines ? maxLines : lineCount;
                        // The height is spaceValue × height1 × lines × 1.2. For example, 1.5 × 14
                        // × 2 × 1.2 = 50.4.
                        fontHeight = (float) (spaceValue * height1 * usableLines * 1.2);
                        boxWidth = maxWidth;
                    } else {
                        // Without line limits the box is one line high, and its width is the
                        // estimated text width capped at maxWidth.
                        fontHeight = (float) (spaceValue * height1 * 1.2);
                        boxWidth = fontWidth;
                        if (fontWidth > maxWidth) {
                            boxWidth = maxWidth;
                        }
                    }

                    // These types measure the real text with newlines turned into spaces, so
                    // TextView gives a single-line height. That height is then multiplied by the
                    // same line count as the estimate.
                    if (OO.ooO0O0OO(new byte[]{}, 94).equals(type) ||
                            AdContext.isNewRenderEnabled() && OO.ooO0O0OO(new byte[]{}, 40).equals(splash)
                                    && ooO0O0OO.ooO0O0OO(new byte[]{}, 216).equals(type)) {

                        ElementMeasurer.MeasuredSize mResult = measureTextBoxWithLines(
                                text.replace('\n', ' '),style,false);
                        if (limitLines) {
                            int lineCount = (int) (fontWidth / maxWidth) + 1;
                            int usableLines = lineLimited && lineCount >= maxLines ? maxLines : lineCount;
                            mResult.height *= usableLines;
                        }
                        return mResult;
                    }

                    // The arithmetic estimate is kept only for types that none of the branches
                    // above returned early.
                    size.height = fontHeight;
                    size.width = boxWidth;
                }
            } catch (JSONException e) {
                // A style parse error is logged, and the size is returned as filled so far.
                LogUtils2.error(e);
            }
            return size;
        }

        // Types excluded from the arithmetic branch, and the prefixed labels, are measured
        // directly from their text.
        return measureTextBox(text, style);
}




    /**
     * 测量文本像素尺寸
     */
    public static int[] measureTextPixels(String text, float mFontSize, boolean maxWidth) {
        try {
            // A new TextView is made for each call and thrown away after measuring.
            // setTextSize(float) interprets the size in sp.
            TextView textView = new TextView(AdContext.getContext());
            textView.setTextSize(mFontSize);
            textView.setText(text);
            // Removing font padding makes the measured height follow the glyphs instead of the
            // font's extra top and bottom space.
            textView.setIncludeFontPadding(false);
            if (maxWidth) {
                // When the flag is true, the text cannot wrap, so the width grows with the full
                // text.
                textView.setSingleLine();
            }
            textView.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int textHeight = textView.getMeasuredHeight();
            int textWidth = textView.getMeasuredWidth();
            // Two pixels are added to each side of the measured size as a margin.
            return new int[]{textWidth + 2, textHeight + 2};
        } catch (Exception e) {
            // Any failure during measuring gives a 0×0 size instead of an exception.
            return new int[]{0, 0};
        }
    }

    public  static  boolean hasFontName(){
        return !TextUtils.isEmpty( fontName);
    }


    /**
     * Splits the input on a constant used as a regex and returns the second piece. Null or empty
     * input, or input without the separator, gives an empty string.
     */
    public static String extractSuffix(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String[] part = input.split(OO.ooO0O0OO(new byte[]{}, 17));
        if(part != null && part.length >= 2){
            return part[1];
        }
        return "";
    }

    /**
     * The third parameter carries the style JSON that is passed on to measureTextBox. Text
     * containing the marker is zero-sized, a non-empty font name is itself measured, and otherwise
     * the suffix of the text is measured, or zero is used if there is none.
     */
    private  static ElementMeasurer.MeasuredSize measureWithFont(ElementMeasurer.MeasuredSize size, String text, String mFontSize, String fontName) {
        if (text.contains(OO.ooO0O0OO(new byte[]{}, 115))) {
            size.width = 0;
            size.height = 0;
        } else if (!TextUtils.isEmpty(fontName)) {
            return measureTextBox(fontName, mFontSize);
        } else {
            String typeface = extractSuffix(text);
            if(!TextUtils.isEmpty(typeface)){
                return measureTextBox(typeface, mFontSize);
            }
            size.width = 0;
            size.height = 0;
        }
        return size;
    }


    /**
     * 解析样式JSON，测量文本盒子尺寸
     */
    public static ElementMeasurer.MeasuredSize measureTextBox(String text, String styleJson) {
        // The text is allowed to wrap, which is the usual measurement for every caller in this
        // file.
        return measureTextBoxWithLines(text, styleJson, false);
    }

    /**
     * 解析样式JSON，测量文本盒子尺寸（可选单行）
     */
    public static ElementMeasurer.MeasuredSize measureTextBoxWithLines(String text, String styleJson, boolean maxWidth) {
        ElementMeasurer.MeasuredSize size = new ElementMeasurer.MeasuredSize();
        try {
            JSONObject jsonObject = new JSONObject(styleJson);
            // The font size comes from optJsonDouble, so it is 0 when the style lacks a readable
            // value.
            double mFontSize = optJsonDouble(styleJson);
            int[] sizeArray = measureTextDp(text, (float) mFontSize, maxWidth);
            size.width = sizeArray[0];
            size.height = sizeArray[1];
            // A missing key counts as 1. An explicit 0 collapses the height while keeping the
            // measured width.
            double fontWeight = jsonObject.optDouble(ooO0O0OO.ooO0O0OO(new byte[]{}, 229), 1);
            if (fontWeight == 0) {
                size.height = 0;
            }
        } catch (Exception e) {
            // Errors are logged, and the caller receives the size as filled so far.
            LogUtils2.error(e);
        }
        return size;
    }


    /**
     * 测量文本dp尺寸
     */
    public static int[] measureTextDp(String text, float mFontSize, boolean maxWidth) {
        // Both pixel values, including the 2 px margins, are converted with the context's display
        // metrics.
        int[] sizePx = measureTextPixels(text, mFontSize, maxWidth);
        int[] sizeDp = new int[2];
        sizeDp[0] = DisplayUtil.pxToDp(AdContext.getContext(), sizePx[0]);
        sizeDp[1] = DisplayUtil.pxToDp(AdContext.getContext(), sizePx[1]);
        return sizeDp;
    }

    /**
     * Returns the shared static name, which is null until it is assigned.
     */
    public static String getFontName() {
        return fontName;
    }
}
