/*
 * Static helpers for Android views and screen metrics: converting between dp, sp and pixels,
 * reading screen and status bar sizes, resizing a view's layout params to an aspect ratio against
 * its parent's current size, and setting TextView text that ends in an inline bitmap. Two static
 * fields are shared by every caller: a cached status bar height that is resolved once and then
 * reused, and the time of the last call to the double-click check. The aspect-fit methods read the
 * parent's width and height and do nothing while either is zero, so they only take effect once the
 * parent has been laid out. The trailing-image method also reads the TextView's width and max
 * lines, so it depends on layout in the same way.
 */
package com.kwad.sdk.screen;

import app.runtime.codec.strings.decode.StringDecoder;
import app.util3.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.view.BitmapImageSpan;
import com.kwad.sdk.utils.ReflectUtils;
import com.text.codec.cipher.StringCipher;

public final class ViewUtils {
    /**
     * Status bar height in pixels. Zero means not resolved yet; once it is positive,
     * getStatusBarHeight returns it without touching resources again.
     */
    private static int statusBarHeight;
    /**
     * Uptime in milliseconds of the previous isFastDoubleClick call. It is shared by all callers,
     * so two calls from different views within 500 ms also count as a double click.
     */
    private static long lastClickTime;

    /**
     * 判断是否快速点击
     */
    public static boolean isFastDoubleClick() {
        long curTime = SystemClock.uptimeMillis();
        // lastClickTime is updated on every call, fast or not. Calls at 1000, 1400 and 2000 ms
        // return false, true and false, because 2000 is compared with 1400, not with 1000.
        if (Math.abs(curTime - lastClickTime) < 500L) {
            lastClickTime = curTime;
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * Checks only the view's layout-fullscreen system UI flag; isWindowFullScreen checks the
     * window's FLAG_FULLSCREEN instead.
     */
    public static boolean isFullScreenView(View view) {
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    public static void setMatchParent(View view) {
        if (view == null) {
            return;
        }
        View viewParent = (View) view.getParent();
        // A detached view is left unchanged. The same params object is edited and passed back
        // through setLayoutParams so the view requests a new layout.
        if (viewParent == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    @Nullable
    public static int[] getViewCenter(View view) {
        if (view == null) {
            return null;
        }
        // getLocationInWindow fills in the top-left corner in window coordinates, and half the
        // size is added to get the center. A view at (100, 200) sized 50x31 gives (125, 215),
        // because integer division drops the half pixel.
        int[] outLocation = new int[] { 0, 0 };
        view.getLocationInWindow(outLocation);
        int width = view.getWidth();
        int height = view.getHeight();
        outLocation[0] = outLocation[0] + width / 2;
        outLocation[1] = outLocation[1] + height / 2;
        return outLocation;
    }

    /**
     * Returns 0 for a null view and for any layout params other than FrameLayout's.
     */
    public static int getViewGravity(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) layoutParams).gravity;
        } else {
            return 0;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values half up. At density 2.75, 25 dp
        // gives 68.75 + 0.5 = 69.25, which becomes 69. Negative values are truncated toward zero
        // instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeightDp(@Nullable Context context) {
        // Needs a non-null context for the dp conversion, even when the pixel height is already
        // cached.
        return px2dip(context, getStatusBarHeight(context));
    }

    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same half-up rounding as dip2px. At density 2.75, 69 px gives 25.09 + 0.5,
        // which becomes 25.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context,float pxValue) {
        // applyDimensionToPx rounds away from zero and never lets a nonzero value become 0 pixels.
        return applyDimensionToPx(TypedValue.COMPLEX_UNIT_SP, pxValue, context);
    }

    @Deprecated
    public static int getScreenHeight(@Nullable Context context) {
        if( context == null ) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, 47));
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics reports the display area available to apps. getRealScreenHeight uses
        // getRealMetrics, which also covers system decoration areas.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Deprecated
    public static int getRealScreenHeight(@Nullable Context context) {
        if( context == null ) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, 42));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        // Returns 0 for a null context; otherwise returns the full physical height from
        // getRealMetrics.
        return outMetrics.heightPixels;
    }

    @Deprecated
    public static int getScreenWidth(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 201));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getStatusBarHeight(@Nullable Context context) {
        // Resolution order is the cached value, then a dimension resource looked up by name, then
        // a resource id read by reflection, then a fallback of 25 dp.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        // With no context and nothing cached, this returns 0 without caching anything, so a later
        // call that has a context still resolves the height.
        if (context == null) {
            return statusBarHeight;
        }
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 228),
                StringDecoder.decode(new byte[]{}, 21),
                StringDecoder.decode(new byte[]{}, 198));
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            try {
                // The reflected value is unboxed as a resource id. A missing field, a null value
                // or a bad cast lands in the catch, and the fallback below still runs.
                int x = (Integer) ReflectUtils.getField(StringCipher.decode(new byte[]{}, 79),
                        StringDecoder.decode(new byte[]{}, 64));
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Guarantees a positive cached value. At density 3 the fallback is 75 px, and it stays
        // cached for every later call.
        if (statusBarHeight <= 0) {
            statusBarHeight = dip2px(context, 25);
        }
        return statusBarHeight;
    }



    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        // Zero is treated as no change, so this method never sets a height of 0. Negative
        // constants such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through.
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setGravity(View view, int gravity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only FrameLayout params carry a gravity field here; other params types are left
        // untouched.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        }
    }

    // The unit argument is not used; the value is always converted from sp.
    private static int applyDimensionToPx(int unit, float value,
                                  Context context) {
        float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
        // Rounds away from zero: 10.4 becomes 10 and -10.6 becomes -11.
        int px = (int) (result >= 0 ? (result + 0.5f) : (result - 0.5f));
        // A nonzero input that rounds to 0 becomes 1 or -1, so a tiny size stays visible. For
        // example, 0.2 sp at scale 1 gives 0.2, which rounds to 0, so the method returns 1.
        return px != 0
                ? px : value == 0 ? 0 : (value > 0 ? 1 : -1);
    }

    private static boolean isWindowFullScreen(Window window) {
        // Reads the window's attribute flags, not any view's system UI visibility.
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return context.getResources().getColor(id);
    }

    public static int getContentHeight(@NonNull Activity activity) {
        // Measures the decor view's android.R.id.content frame; the result is 0 before the first
        // layout pass.
        View contentView = getActivityContentView(activity);
        return contentView.getHeight();
    }

    public static int getActivityContentWidth(@NonNull Activity activity) {
        View contentView = getActivityContentView(activity);
        return contentView.getWidth();
    }

    public static int getDimenPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    private static View getWindowContentView(@NonNull Window window) {
        View decorView = window.getDecorView();
        return decorView.findViewById(android.R.id.content);
    }

    private static View getActivityContentView(@NonNull Activity activity) {
        return getWindowContentView(activity.getWindow());
    }

    public static boolean isActivityFullScreen(Activity activity) {
        return isWindowFullScreen(activity.getWindow());
    }

    public static View inflateLayout(ViewGroup parent, int resId, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Attaches the inflated layout to parent. When attaching, LayoutInflater returns parent
        // itself rather than the inflated root.
        return inflater.inflate(resId, parent, true);
    }

    public static void setOnClickListeners(View.OnClickListener clickListener, View... views) {
        // A null element in views throws; passing a null listener clears the listener on each
        // view.
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * @param view       view
     * @param w          宽
     * @param h          高
     */
    public static void fitParentAspect(View view, int w, int h) {
        // Requires a non-null view, nonzero w and h, an attached parent and a parent that has
        // already been laid out; otherwise the params are left unchanged.
        if (view == null) {
            return;
        }
        if (w == 0 || h == 0) {
            return;
        }
        View viewParent = (View) view.getParent();
        if (viewParent == null) {
            return;
        }
        int parentWidth = viewParent.getWidth();
        int parentHeight = viewParent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A landscape parent with landscape content fills the parent. With portrait or square
        // content it takes the full height and scales the width. A 1920x1080 parent with 720x1280
        // content gives width 0.5625 * 1080 = 607 and height 1080. A square parent goes to the
        // else branch.
        if (parentWidth > parentHeight) {
            if (w > h) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = (int) (w/(h*1.0f)*parentHeight);
                layoutParams.height = parentHeight;
            }
        } else {
            if (h > w) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // A 1080x1920 parent with 1280x720 content gives width 1080 and height 0.5625 *
                // 1080 = 607.
                layoutParams.width = parentWidth;
                layoutParams.height = (int) (h/(w*1.0f)*parentWidth);
            }

        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * @param view       view
     * @param w          宽
     * @param h          高
     */
    public static void fitParentHeightAspect(View view, int w, int h) {
        if (view == null) {
            return;
        }
        if (w == 0 || h == 0) {
            return;
        }
        View viewParent = (View) view.getParent();
        if (viewParent == null) {
            return;
        }
        int parentWidth = viewParent.getWidth();
        int parentHeight = viewParent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only a landscape parent with portrait or square content is fitted to the parent's
        // height. Every other case uses the parent's width, and the height can then exceed the
        // parent's: a 1080x1920 parent with 9x21 content gives height 2520.
        if (parentWidth > parentHeight && w <= h) {
            layoutParams.width = (int) (w/(h*1.0f)*parentHeight);
            layoutParams.height = parentHeight;
        } else {
            layoutParams.width = parentWidth;
            layoutParams.height = (int) (h/(w*1.0f)*parentWidth);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * @param view       view
     * @param w          宽
     * @param h          高
     */
    public static void fitParentWidthAspect(View view, int w, int h) {
        if (view == null) {
            return;
        }
        if (w == 0 || h == 0) {
            return;
        }
        View viewParent = (View) view.getParent();
        if (viewParent == null) {
            return;
        }
        int parentWidth = viewParent.getWidth();
        int parentHeight = viewParent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The branch depends only on the content's shape, not the parent's. 16x9 content in a
        // 1080x1920 parent gives 1080x607, and 9x16 content in a 1920x1080 parent gives 607x1080.
        if (w > h) {
            layoutParams.width = parentWidth;
            layoutParams.height = (int) (h/(w*1.0f)*parentWidth);
        } else {
            layoutParams.width = (int) (w/(h*1.0f)*parentHeight);
            layoutParams.height = parentHeight;
        }
        view.setLayoutParams(layoutParams);
    }


    public static void fitViewToParentRatio(View view, float videoW, float videoH) {
        if (view == null) {
            return;
        }
        if (videoW == 0 || videoH == 0) {
            return;
        }
        View viewParent = (View) view.getParent();
        if (viewParent == null) {
            return;
        }
        float parentWidth = viewParent.getWidth();
        float parentHeight = viewParent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        // Both ratios are height over width. If the content is relatively taller than the parent,
        // the view takes the parent's width and overflows vertically; otherwise it takes the
        // parent's height and overflows horizontally, so the view always covers the parent. A
        // 1080x1920 parent (ratio 1.778) with 1280x720 video (ratio 0.5625) gives height 1920 and
        // width 3413. Equal ratios match the parent exactly.
        float videoRatio = videoH / videoW;
        float parentRatio = parentHeight / parentWidth;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (videoRatio > parentRatio) {
            layoutParams.width = (int) parentWidth;
            layoutParams.height = (int) (parentWidth * videoRatio);
        } else {
            layoutParams.height = (int) parentHeight;
            layoutParams.width = (int) (parentHeight / videoRatio);
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setMargins2(View v, int l, int t, int r, int b) {
        // Does nothing unless the params are MarginLayoutParams. requestLayout is needed because
        // setMargins edits the fields in place.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, 0);
            v.requestLayout();
        }
    }


    public static void setTextWithTrailingImage(TextView textView, String text, Bitmap bitmap) {
        String suffixText = StringDecoder.decode(new byte[]{}, 5);
        // The suffix is appended before any measuring, so its width counts toward the space being
        // fitted.
        text = AppUtils.concatStrings(text, suffixText);
        TextPaint textPaint = textView.getPaint();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The image height is the font's span from top to descent, rounded up, plus 2 px, and the
        // width keeps the bitmap's aspect ratio. With top -30.2 and descent 7.9 the span is 38.1,
        // so the height is 39 + 2 = 41; a 100x50 bitmap then gets width 82.
        int imageHeight = (int)Math.ceil(fontMetrics.descent-fontMetrics.top) +2;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
        int imageWidth = imageHeight * bitmapDrawable.getIntrinsicWidth() / bitmapDrawable.getIntrinsicHeight();

        bitmapDrawable.setBounds(0, dip2px(textView.getContext(), 1), imageWidth, imageHeight);
        int textViewWidth = textView.getWidth();
        float textWidth = textPaint.measureText(text);
        // Truncation runs only when the whole text is wider than the view, which includes every
        // non-empty text while the view width is still 0.
        if (textWidth > textViewWidth) {
            boolean needTruncate = false;
            int line = 1;
            int preIndex = 0;
            int index = 1;

            // Grows the window [preIndex, index) one character at a time. On the last allowed
            // line, index moves back one step at a time until the text, image, extra text and
            // suffix all fit; the next fitting pass then truncates there. If the text ends first,
            // the loop exits without truncating.
            do {
                // 当前已填充的文字部分
                String line1 = text.substring(preIndex, index);
                float measureWidth = textPaint.measureText(line1);
                if (measureWidth < textViewWidth) {
                    // 判断是否是最后一行
                    if (line == textView.getMaxLines()) {
                        // 已经是最后一行，判断剩下的文字加上后缀、图片是否超出了最后一行宽度
                        float remainWidth = measureWidth + imageWidth;
                        if ((remainWidth + textPaint.measureText(suffixText)) < textViewWidth) {
                            String extraText = StringDecoder.decode(new byte[]{}, 151);
                            if ((remainWidth + textPaint.measureText(extraText)
                                    + textPaint.measureText(suffixText)) < textViewWidth) {
                                if (needTruncate) {
                                    // Builds the truncated text from the prefix up to index plus
                                    // suffixText, and ends the loop.
                                    text = AppUtils.appendDecodedStrBuild(new byte[]{}, 125,
                                            AppUtils.newBuilderWithString(text.substring(0, index)), suffixText);
                                    break;
                                }
                                index++;
                            } else {
                                needTruncate = true;
                                index--;
                            }
                        } else {
                            needTruncate = true;
                            index--;
                        }
                    } else {
                        index++;
                    }
                } else {
                    // The character that overflowed starts the next line. index is not advanced,
                    // so that character is measured again on its own.
                    preIndex = index-1;
                    line++;
                }
            } while (index <= text.length() && line <= textView.getMaxLines());
        }

        text = AppUtils.appendDecodedAndBuild(new byte[]{42}, 112, AppUtils.newBuilderWithString(text));
        SpannableString spannableString = new SpannableString(text);

        ImageSpan imageSpan = new BitmapImageSpan(textView.getContext(), bitmap);
        // The span covers only the last character of the final text, so that character is drawn as
        // the bitmap.
        spannableString.setSpan(imageSpan, text.length() - 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
