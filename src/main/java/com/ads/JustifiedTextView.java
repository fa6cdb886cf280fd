/*
 * Draws a TextView's text justified to both edges by placing each character one at a time on the
 * canvas, replacing TextView's own drawing. onMeasure sizes the view from a StaticLayout built at
 * the padded width. onDraw takes its line breaks from TextView's getLayout. Each frame resets the
 * shared drawing fields, then walks the lines top to bottom while advancing the baseline field.
 * Inner lines are stretched to the view width. Lines ending in a newline get only the carried-over
 * spacing. The second-to-last and last lines are drawn together, and a very short last line
 * borrows a character from the line above.
 */
package com.ads;

import app.assets.Logger2;
import app.text.codec.strings.decode.TextDecoder;
import app.text.format.builder.TextAppender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.common.res.codec.StringDecoder;

/**
 * 两端对齐显示文本的TextView
 */
public class JustifiedTextView extends TextView {
    /**
     * Built in onMeasure and used there only for the measured height; onDraw reads line breaks
     * from getLayout() instead.
     */
    private StaticLayout layout;
    private CharSequence text;
    /**
     * Y position of the line being drawn; starts at the text size each frame and grows by
     * lineHeight per line, and drawSpacedChars and drawIndentedLine read it directly.
     */
    private int baseline;
    private int viewWidth;
    /**
     * Extra gap added after each character; a justified line stores its computed gap here, so a
     * following spaced line such as the last one reuses the same gap.
     */
    private float charSpacing = 0;
    private int lineIndex = 0;
    private int lineCount;
    private int lineHeight;
    private int lineStart;
    private int lineEnd;
    private int nextLineIndex = 0;
    private int nextLineStart;
    private int nextLineEnd;
    /**
     * Natural width of the current line measured with no extra gaps; drawJustifiedLine spreads the
     * leftover viewWidth minus this over the gaps.
     */
    private float lineWidth;
    private String currentLine;
    private String lastLine;

    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called at the top of every onDraw so positions and spacing from the previous frame do not
     * offset this one; viewWidth and lineCount are not cleared here but are overwritten in onDraw.
     */
    private void resetState() {
        baseline = 0;
        charSpacing = 0;
        lineStart = 0;
        lineEnd = 0;
        nextLineStart = 0;
        nextLineEnd = 0;
        lineWidth = 0;
        currentLine = "";
        lastLine = "";
        lineHeight = 0;
        lineIndex = 0;
        nextLineIndex = 0;
    }

    /**
     * Draws a line left-aligned with the shared charSpacing after each character, clamped to zero
     * if negative and first shrunk by computeSpacing if the line would overrun the view; the
     * shrunk value is kept in the field.
     */
    private void drawSpacedChars(Canvas canvas, String currentLine, float startX) {
        charSpacing = (charSpacing < 0) ? 0 : charSpacing;
        float str_width;
        float _startX = startX;
        charSpacing = computeSpacing(currentLine, _startX, charSpacing);
        for (int i = 0; i < currentLine.length(); i++) {
            String sub = String.valueOf(currentLine.charAt(i));
            str_width = StaticLayout.getDesiredWidth(sub, getPaint());
            canvas.drawText(sub, startX, baseline, getPaint());
            startX += (str_width + charSpacing);
        }
    }

    /**
     * True only for lines longer than two characters whose first character is a digit and second
     * is '.', such as "3.abc"; a two-digit number like "12." does not match.
     */
    private boolean isNumberedItem(String line) {
        if (line == null) {
            return false;
        }

        return !line.isEmpty() &&
                line.length() > 2 &&
                Character.isDigit(line.charAt(0)) &&
                line.charAt(1) == '.';
    }

    /**
     * A line not ending in '\n' continues its paragraph and may be stretched; a line ending in
     * '\n' closes a paragraph and is not justified.
     */
    private boolean isContinuation(String line) {
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

    /**
     * Adds every character's width plus the current spacing to startX; if that end point plus one
     * more width of the last character reaches viewWidth, the spacing is cut to two thirds once
     * (3.0 becomes 2.0), otherwise it is returned unchanged.
     */
    private float computeSpacing(String s, float startX, float charSpacing) {
        if ((s == null) || TextUtils.isEmpty(s))
            return charSpacing;

        String lastChar = s.substring(s.length() - 1);
        float lastCharWidth = StaticLayout.getDesiredWidth(lastChar, getPaint());
        float _startX = startX;
        for (int i = 0; i < s.length(); i++) {
            String sub = String.valueOf(s.charAt(i));
            float str_width = StaticLayout.getDesiredWidth(sub, getPaint());
            /*
                内容加上字符间距和lastChar宽度大于等于viewWidth时，说明内容多了放不下
             */
            _startX += (str_width + charSpacing);
        }

        if (_startX + lastCharWidth >= viewWidth) {
            charSpacing = charSpacing - charSpacing / 3f;
        }
        return charSpacing;
    }

    /**
     * Stretches a line to viewWidth by giving every gap the same extra width and returns that
     * width so the caller can store it in charSpacing.
     */
    private float drawJustifiedLine(Canvas canvas, String currentLine, float lineWidth, int baseline, float initStartX) {
        int _lineWidth = viewWidth;
        /*
            带缩进的情形：行首两个空格且长度大于3时视为带缩进的内容
         */
        float startX = initStartX;
        String s = currentLine;
        // With two leading ASCII spaces and more than three characters, a decoded prefix is drawn
        // in their place, x advances by a decoded string's width, and the spaces are removed
        // before the gaps are counted.
        if (hasIndent(s)) {
            String tab = StringDecoder.decode(new byte[]{}, 20);
            canvas.drawText(tab, startX, baseline, getPaint());
            startX += StaticLayout.getDesiredWidth(TextDecoder.decode(new byte[]{}, 65), getPaint());
            s = s.substring(2);
        }

        // A line of n characters has n - 1 gaps; with viewWidth 300, lineWidth 280 and 11
        // characters the gap is 20 / 10 = 2.0 pixels.
        int offset = s.length() - 1;
        // 剩余宽度平均分配到字符间距
        float spaceW = (_lineWidth - lineWidth) / offset;

        // 缩进
        int i = 0;
        // Two leading full-width spaces are drawn as one block with no extra gap, so the indent
        // keeps its natural width and only the following characters are spread.
        if (s.length() > 2) {
            char c0 = s.charAt(0);
            char c1 = s.charAt(1);
            if (c0 == '　' && c1 == '　') {// 两个全角空格
                String sub1 = s.substring(0, 2);
                float sub1_width = StaticLayout.getDesiredWidth(sub1, getPaint());
                canvas.drawText(sub1, startX, baseline, getPaint());
                startX += sub1_width;
                i = 2;
            }
        }

        // 绘制剩余字符
        float sub_width;
        for (int j = i; j < s.length(); j++) {
            String sub = String.valueOf(s.charAt(j));
            sub_width = StaticLayout.getDesiredWidth(sub, getPaint());
            canvas.drawText(sub, startX, baseline, getPaint());
            startX += sub_width + spaceW;
        }
        return spaceW;
    }

    /**
     * Draws the first two characters, such as "1.", at x = 0 as one unit and lays out the rest
     * after them; it returns early for lines shorter than two characters.
     */
    private void drawIndentedLine(Canvas canvas, String currentLine, float baseline) {
        if ((currentLine == null) || currentLine.isEmpty() ||
                (currentLine.length() < 2)) {
            return;
        }

        String head = currentLine.substring(0, 2);
        String body = currentLine.substring(2);
        canvas.drawText(head, 0, baseline, getPaint());

        // Start x is the sum of each head character's own width rather than the pair's measured
        // width.
        float startX = StaticLayout.getDesiredWidth(head.substring(0, 1), getPaint());
        startX += StaticLayout.getDesiredWidth(head.substring(1, 2), getPaint());

        // The body is justified only when it does not end a paragraph and this is not the last
        // line; otherwise it is drawn with the carried-over spacing.
        if (isContinuation(body) && ((lineIndex != lineCount - 1))) {
            charSpacing = drawJustifiedLine(canvas, body, lineWidth, this.baseline, startX);
        } else {
            drawSpacedChars(canvas, body, startX);
        }
    }

    /**
     * Requires more than three characters so that stripping the two spaces still leaves at least
     * two characters to place.
     */
    private boolean hasIndent(String validLine) {
        return validLine.length() > 3 &&
                (validLine.charAt(0) == ' ' && validLine.charAt(1) == ' ');
    }

    @Override
    public void onDraw(Canvas canvas) {
        resetState();
        TextPaint tp = getPaint();
        // Paint color and drawable state are copied from the TextView because text is drawn
        // straight onto the canvas with this paint.
        tp.setColor(getCurrentTextColor());
        tp.drawableState = getDrawableState();
        // The measured width is the target for every justified line.
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        baseline += getTextSize();

        String f90 = TextDecoder.decode(new byte[]{}, 90);
        StringBuilder builder = new StringBuilder();
        String msg;
        Logger2.logDebugChecked(f90, TextAppender.appendDecoded(new byte[]{}, 86, builder, text) != null
                ? "" + text.length() : TextDecoder.decode(new byte[]{}, 79));
        Layout layout = getLayout();
        // Without a TextView layout there are no line breaks to follow, so nothing is drawn.
        if (layout == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = tp.getFontMetrics();
        // Line height is the font's descent minus ascent, then scaled by the spacing multiplier
        // plus the extra spacing; ascent -40 and descent 10 give 50, and with 1.2 and 4 that
        // becomes 64.
        lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        lineHeight = (int) (layout.getSpacingMultiplier() * lineHeight + layout.getSpacingAdd());
        lineCount = layout.getLineCount();

        String m38 = StringDecoder.decode(new byte[]{}, 38);
        msg = TextDecoder.decode(new byte[]{}, 197) + lineCount;
        Logger2.logDebugChecked(m38, msg);
        String f18;
        String m122 = StringDecoder.decode(new byte[]{}, 122);

        String m50 = StringDecoder.decode(new byte[]{}, 50);
        String m5 = StringDecoder.decode(new byte[]{}, 5);
        String m135 = StringDecoder.decode(new byte[]{}, 135);

        String f5;
        String f116;
        String m4 = StringDecoder.decode(new byte[]{}, 4);

        String m169 = StringDecoder.decode(new byte[]{}, 169);

        String m149 = StringDecoder.decode(new byte[]{}, 149);
        String m131 = StringDecoder.decode(new byte[]{}, 131);

        String m54 = StringDecoder.decode(new byte[]{}, 54);
        /*
        单行直接绘制
         */
        if (lineCount == 1) {
            msg = text;
            canvas.drawText(msg, 0, baseline, getPaint());
        } else if (lineCount > 1) {
            // With exactly two lines, the first is handled in the pair branch, and that branch
            // also applies the numbered-item check.
            boolean doubleLineMode = lineCount == 2;
            while (lineIndex < lineCount) {
                nextLineIndex = lineIndex + 1;
                /*
                倒数第二行：与最后一行一起绘制
                 */
                if (nextLineIndex == lineCount - 1) {
                    f116 = TextDecoder.decode(new byte[]{}, 116);
                    msg = TextDecoder.decode(new byte[]{}, 77);
                    Logger2.logDebugChecked(f116, msg);
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    nextLineStart = layout.getLineStart(nextLineIndex);
                    nextLineEnd = layout.getLineEnd(nextLineIndex);

                    f18 = TextDecoder.decode(new byte[]{}, 18);

                    StringBuilder sb = new StringBuilder();
                    sb.append(m4);
                    sb.append(lineStart);
                    sb.append(StringDecoder.decode(new byte[]{}, 25));
                    sb.append(lineEnd);

                    msg = sb.toString();

                    Logger2.logDebugChecked(f18, msg);

                    msg = m122 + nextLineStart + TextDecoder.decode(new byte[]{}, 145)
                            + nextLineEnd + TextDecoder.decode(new byte[]{}, 216)
                            + (nextLineEnd - nextLineStart);// 最后一行长度；
                    Logger2.logDebugChecked(m5, msg);
                    // If the last line would have fewer than three characters, the last character
                    // of this line is moved to it; for line ranges [0,20) and [20,22) the lines
                    // become text[0,19) and text[19,22).
                    if ((nextLineEnd - nextLineStart) < 3) {// 最后一行少于3个字符时，把上一行末尾字符移到最后一行
                        msg = StringDecoder.decode(new byte[]{}, 208);
                        Logger2.logDebugChecked(msg, StringDecoder.decode(new byte[]{}, 65));

                        // The width is measured on the shortened line so the stretch covers the
                        // character that moved.
                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, (lineEnd - 1), getPaint());
                        currentLine = text.substring(lineStart, lineEnd - 1);
                        lastLine = text.substring(nextLineStart - 1, nextLineEnd);

                        f5 = TextDecoder.decode(new byte[]{}, 182);
                        String m129 = TextDecoder.decode(new byte[]{}, 129);
                        StringBuilder sb1 = new StringBuilder();

                        sb1.append(f5);
                        sb1.append(lastLine);
                        sb1.append(m129);
                        sb1.append(currentLine);
                        sb1.append(TextDecoder.decode(new byte[]{}, 86));
                        sb1.append(lineWidth);
                        msg = sb1.toString();
                        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 151), msg);
                    } else {
                        msg = TextDecoder.decode(new byte[]{}, 119);
                        String m159 = StringDecoder.decode(new byte[]{}, 159);
                        Logger2.logDebugChecked(msg, m159);

                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                        currentLine = text.substring(lineStart, lineEnd);
                        lastLine = text.substring(nextLineStart, nextLineEnd);

                        f5 = StringDecoder.decode(new byte[]{}, 111);
                        String f44 = TextDecoder.decode(new byte[]{}, 44);

                        String f95 = TextDecoder.decode(new byte[]{}, 95);
                        String f138 = TextDecoder.decode(new byte[]{}, 138);
                        StringBuilder sb1 = new StringBuilder();
                        sb1.append(f95);
                        sb1.append(lastLine);
                        sb1.append(f138);
                        sb1.append(currentLine);
                        sb1.append(f5);
                        sb1.append(lineWidth);// 注意：得到的是分配给lineWidth的字符串的总宽度
                        msg = sb1.toString();
                        Logger2.logDebugChecked(f44, msg);
                    }
                    // A numbered item is indented only when the text has exactly two lines;
                    // otherwise the second-to-last line is always justified, even if it ends in a
                    // newline.
                    if (doubleLineMode && isNumberedItem(currentLine)) {
                        Logger2.logDebugChecked(m149,
                                TextDecoder.decode(new byte[]{}, 66));
                        msg = TextDecoder.decode(new byte[]{}, 94) + currentLine + TextDecoder.decode(new byte[]{}, 169)
                                + lineWidth + m131 + baseline;
                        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 246), msg);
                        drawIndentedLine(canvas, currentLine, baseline);
                    } else {
                        charSpacing = drawJustifiedLine(canvas, currentLine, lineWidth, baseline, 0);
                    }
                    // The last line is drawn one line height lower using the charSpacing just set
                    // by the line above, so its gaps match that line's gaps.
                    baseline = baseline + lineHeight;
                    drawSpacedChars(canvas, lastLine, 0);
                    break;
                } else {
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                    StringBuilder sb = new StringBuilder();
                    sb.append(m169);
                    sb.append((lineEnd - lineStart));// 当前行长度；
                    sb.append(TextDecoder.decode(new byte[]{}, 23));
                    sb.append(lineStart);
                    sb.append(TextDecoder.decode(new byte[]{}, 210));
                    sb.append(lineEnd);

                    msg = sb.toString();
                    Logger2.logDebugChecked(m50, msg);

                    currentLine = text.substring(lineStart, lineEnd);

                    // A numbered item gets the indented layout only on the first line; later lines
                    // starting with a digit and a dot are treated as ordinary text.
                    if ((lineIndex == 0) && isNumberedItem(currentLine)) {
                        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 111),
                                TextDecoder.decode(new byte[]{}, 242));
                        msg = m54 + currentLine + TextDecoder.decode(new byte[]{}, 132) +
                                lineWidth + m135 + baseline;
                        Logger2.logDebugChecked(m122, msg);
                        drawIndentedLine(canvas, currentLine, baseline);
                    } else if (isContinuation(currentLine) && (lineIndex != lineCount - 1)) {
                        charSpacing = drawJustifiedLine(canvas, currentLine, lineWidth, baseline, 0);
                    } else {
                        drawSpacedChars(canvas, currentLine, 0);
                    }
                    baseline += lineHeight;
                    lineIndex++;
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so a measured size is already set if the layout below cannot
        // be built.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width;
        int height;

        text = getText();

        // Available text width is the spec size minus left and right padding, and it is the wrap
        // width for the StaticLayout.
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        sizeW -= getPaddingLeft();
        sizeW -= getPaddingRight();

        // Empty text or no room after padding falls back to the suggested minimum sizes.
        if (text == null || text.length() == 0 || sizeW <= 0) {
            width = resolveSizeAndState(getSuggestedMinimumWidth(), widthMeasureSpec, 0);
            height = resolveSizeAndState(getSuggestedMinimumHeight(), heightMeasureSpec, 0);
            setMeasuredDimension(width, height);
            return;
        }

        try {
            // The layout uses the view's own line spacing settings so its height matches the line
            // height that onDraw computes.
            layout = new StaticLayout(text, getPaint(), sizeW, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        } catch (Exception e) {
            String f176 = TextDecoder.decode(new byte[]{}, 176);
            String msg = f176 + e.getMessage();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 163), msg);
            // On failure the exception message is logged and the size from super.onMeasure stays
            // in effect.
            return;
        }

        // The width always claims the full available width rather than the widest line, because
        // justified lines reach the edge.
        width = sizeW + getPaddingLeft() + getPaddingRight();

        height = layout.getHeight();
        height += getPaddingTop() + getPaddingBottom();

        width = resolveSizeAndState(width, widthMeasureSpec, 0);
        // resolveSizeAndState fits the computed size to the parent's measure specs before storing
        // it.
        height = resolveSizeAndState(height, heightMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }
}
