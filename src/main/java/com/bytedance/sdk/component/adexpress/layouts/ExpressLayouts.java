/*
 * Builds view trees for interactive ad overlays in code: hand and scanner guides, icon-and-title
 * columns, a slider bar, stacked dots, a Lottie holder, a small button and a splash guide. Every
 * public method takes a Context and creates fresh views. It sets ids, layout params, drawables
 * through ContextUtils.applyDrawable and text styling, then returns the root without attaching it
 * to any parent. The methods share no fields, so they can be called in any order and any number of
 * times. The only link between them is that several integer ids recur across builders, for example
 * 2097610735 for the first hand image in both the header and the splash trees.
 */
package com.bytedance.sdk.component.adexpress.layouts;

import app.common.text.crypto.runtime.StringCipher;
import app.util3.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.utils.DrawableUtils;
import com.bytedance.sdk.component.adexpress.widget.FlowLightView;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.DensityUtils;
import com.guard.strings.runtime.StringDecoder;

/**
 * Builds the view hierarchies of the express ad interaction widgets in code.
 */
public class ExpressLayouts {

    /**
     * Returns a full-size RelativeLayout whose image and hint children are placed relative to the
     * scanner view with id 2097610732. Gravity 16 centres that group vertically. Clipping is
     * turned off so that children with negative margins can draw past the scanner's bottom edge.
     */
    public static View createHeaderLayout(Context context) {
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setGravity(16);
        root.setClipChildren(false);

        // Horizontally centred (rule 14) and bottom-aligned to the scanner (rule 8). The -24 dp
        // bottom margin moves its bottom 24 dp below the scanner's bottom, and root's
        // setClipChildren(false) keeps that overhang from being cut off.
        ImageView hand = AppUtils.createImageViewWithId(context, 2097610735);
        RelativeLayout.LayoutParams handLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 36.0d), DensityUtils.dpToPx(context, (float) 36.0d));
        handLp.addRule(14);
        // The scanner is added after this view. RelativeLayout resolves sibling rules by id when
        // it measures, so add order only decides drawing order, not position.
        handLp.addRule(8, 2097610732);
        handLp.setMargins(0, 0, 0, DensityUtils.dpToPx(context, (float) -24.0d));
        hand.setLayoutParams(handLp);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 23), (View) hand);
        hand.setAlpha(0.0f);

        ImageView hand2 = new ImageView(context);
        hand2.setId(2097610734);
        // A 67 x 51 dp image placed right of the scanner (rule 1) and sharing its bottom (rule 8).
        // The -7 dp left margin pulls it 7 dp back over the scanner, and the -20 dp bottom margin
        // drops it 20 dp below.
        RelativeLayout.LayoutParams hand2Lp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 67.0d), DensityUtils.dpToPx(context, (float) 51.0d));
        hand2Lp.addRule(14);
        hand2Lp.addRule(1, 2097610732);
        hand2Lp.addRule(8, 2097610732);
        hand2Lp.setMargins(DensityUtils.dpToPx(context, (float) -7.0d), 0, 0, DensityUtils.dpToPx(context, (float) -20.0d));
        hand2.setLayoutParams(hand2Lp);
        ContextUtils.applyDrawable(context, StringCipher.decode(new byte[]{}, 64), (View) hand2);
        // Both hand images start at alpha 0. They still take part in layout but draw nothing until
        // their alpha is raised.
        hand2.setAlpha(0.0f);

        ImageView line = new ImageView(context);
        line.setId(2097610733);
        // With height 0 this line reserves no vertical space even though it is bottom-aligned with
        // the scanner; only its 10 dp width is laid out.
        RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 10.0d), 0);
        lineLp.addRule(14);
        lineLp.addRule(8, 2097610732);
        line.setLayoutParams(lineLp);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 83), (View) line);

        ImageView scanner = new ImageView(context);
        scanner.setId(2097610732);
        // The anchor of this tree: 14 x 100 dp and horizontally centred, with no rule that depends
        // on another sibling. Because it is added after the hands and the line, it draws on top of
        // them.
        RelativeLayout.LayoutParams scannerLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 14.0d), DensityUtils.dpToPx(context, (float) 100.0d));
        scannerLp.addRule(14);
        scanner.setLayoutParams(scannerLp);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 70), (View) scanner);

        TextView topHint = new TextView(context);
        topHint.setId(2097610731);
        RelativeLayout.LayoutParams topHintLp = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 3 places this hint below the scanner. The second hint is then chained below this
        // one through id 2097610731, so changing either id changes the whole stack.
        topHintLp.addRule(3, 2097610732);
        topHint.setLayoutParams(topHintLp);
        topHint.setTextColor(-1);
        topHint.setText(StringDecoder.decode(new byte[]{}, 85));
        // Unit 2 is sp, so this 18 sp size and the 14 sp below follow the user's font scale.
        topHint.setTextSize(2, 18.0f);
        // The shadow radius and offsets pass through DensityUtils.dpToPx here. Other builders pass
        // raw 4.0f and 3.0f pixel values straight to setShadowLayer.
        topHint.setShadowLayer(DensityUtils.dpToPx(context, (float) 4.0d), DensityUtils.dpToPx(context, (float) 3.0d), DensityUtils.dpToPx(context, (float) 3.0d), Color.parseColor(StringDecoder.decode(new byte[]{}, 88)));
        topHint.setGravity(1);

        // No text is set on the second hint in this method. MATCH_PARENT width with gravity 1
        // centres whatever text it later shows.
        TextView bottomHint = AppUtils.createTextViewWithId(context, 2097610730);
        RelativeLayout.LayoutParams bottomHintLp = new RelativeLayout.LayoutParams(-1, -2);
        bottomHintLp.addRule(3, 2097610731);
        bottomHint.setLayoutParams(bottomHintLp);
        bottomHint.setTextColor(-1);
        bottomHint.setTextSize(2, 14.0f);
        bottomHint.setShadowLayer(DensityUtils.dpToPx(context, (float) 4.0d), DensityUtils.dpToPx(context, (float) 3.0d), DensityUtils.dpToPx(context, (float) 3.0d), Color.parseColor(StringCipher.decode(new byte[]{}, 131)));
        bottomHint.setGravity(1);

        // Add order fixes z-order: the hands draw first at the back, then the line, the scanner
        // and the two hints on top.
        root.addView(hand);
        root.addView(hand2);
        root.addView(line);
        root.addView(scanner);
        root.addView(topHint);
        root.addView(bottomHint);

        return root;
    }

    /**
     * Returns a wrap-content vertical LinearLayout that stacks, in add order, two invisible text
     * views, an icon container, a title and a description.
     */
    public static View createTitleLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        root.setOrientation(1);

        TextView unusedTitle = new TextView(context);
        LinearLayout.LayoutParams unusedTitleLp = AppUtils.setIdAndLinearParams(unusedTitle, 2097610726, -2, -2);
        unusedTitleLp.gravity = 17;
        unusedTitleLp.setMargins(0, DensityUtils.dpToPx(context, (float) 12.0d), 0, 0);
        unusedTitle.setLayoutParams(unusedTitleLp);
        // Visibility 4 is INVISIBLE, not GONE. This view and the next still take their measured
        // height, plus this one's 12 dp top margin, which pushes the icon container down.
        unusedTitle.setVisibility(4);
        // Unit 1 is dip, so these sizes ignore the user's font-scale setting, unlike the sp sizes
        // in the header tree.
        unusedTitle.setTextSize(1, 18.0f);
        root.addView(unusedTitle);

        TextView unusedContent = new TextView(context);
        unusedContent.setId(2097610728);
        LinearLayout.LayoutParams unusedContentLp = new LinearLayout.LayoutParams(-2, -2);
        unusedContentLp.gravity = 17;
        unusedContent.setLayoutParams(unusedContentLp);
        unusedContent.setVisibility(4);
        unusedContent.setTextSize(1, 14.0f);
        root.addView(unusedContent);

        // This centred vertical container ends up holding only the 60 dp icon. The title and
        // description are added to root, so they follow the container instead of sitting inside
        // it.
        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setId(2097610727);
        LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(-2, -2);
        containerLp.gravity = 17;
        contentContainer.setLayoutParams(containerLp);
        contentContainer.setGravity(17);
        contentContainer.setOrientation(1);
        root.addView(contentContainer);

        ImageView appIcon = new ImageView(context);
        appIcon.setId(2097610725);
        appIcon.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 60.0d), DensityUtils.dpToPx(context, (float) 60.0d)));
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 119), appIcon);
        contentContainer.addView(appIcon);

        TextView appTitle = new TextView(context);
        appTitle.setId(2097610724);
        LinearLayout.LayoutParams appTitleLp = new LinearLayout.LayoutParams(-2, -2);
        appTitleLp.gravity = 17;
        appTitleLp.setMargins(0, DensityUtils.dpToPx(context, (float) 12.0d), 0, 0);
        appTitle.setLayoutParams(appTitleLp);
        appTitle.setSingleLine(true);
        // The text comes from the string resource id that ContextUtils.getStringId returns for the
        // given name. setSingleLine keeps the title on one line.
        appTitle.setText(context.getString(ContextUtils.getStringId(context, StringDecoder.decode(new byte[]{}, 126))));
        appTitle.setTextColor(-1);
        // The 4 px radius and 3/3 px offsets are passed as raw pixels.
        appTitle.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(StringDecoder.decode(new byte[]{}, 225)));
        appTitle.setTextSize(1, 18.0f);
        root.addView(appTitle);

        TextView appDesc = AppUtils.createTextViewWithId(context, 2097610723);
        LinearLayout.LayoutParams appDescLp = new LinearLayout.LayoutParams(-2, -2);
        appDescLp.gravity = 17;
        appDescLp.setMargins(0, DensityUtils.dpToPx(context, (float) 12.0d), 0, 0);
        appDesc.setLayoutParams(appDescLp);
        appDesc.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(StringCipher.decode(new byte[]{}, 251)));
        appDesc.setTextSize(1, 14.0f);
        // Uses the same resource lookup as the title. The description is 14 dip against the
        // title's 18 dip, and each has a 12 dp top gap.
        appDesc.setText(context.getString(ContextUtils.getStringId(context, StringDecoder.decode(new byte[]{}, 241))));
        appDesc.setTextColor(-1);
        root.addView(appDesc);

        return root;
    }

    /**
     * Returns a horizontal LinearLayout with a background drawable and padding of 38 dp at the
     * sides and 20 dp at top and bottom. Gravity 17 centres an arrow image followed by a text
     * view.
     */
    public static View createHorizontalLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 6), root);
        root.setPadding(DensityUtils.dpToPx(context, (float) 38.0d), DensityUtils.dpToPx(context, (float) 20.0d), DensityUtils.dpToPx(context, (float) 38.0d), DensityUtils.dpToPx(context, (float) 20.0d));
        root.setGravity(17);
        root.setOrientation(0);

        ImageView arrow = new ImageView(context);
        arrow.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ContextUtils.applyDrawable(context, StringCipher.decode(new byte[]{}, 102), (View) arrow);

        // The text view is left empty here. It sits 8 dp after the arrow, in white 17 sp.
        TextView text = new TextView(context);
        text.setId(2097610747);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(-2, -2);
        textLp.setMargins(DensityUtils.dpToPx(context, (float) 8.0d), 0, 0, 0);
        text.setLayoutParams(textLp);
        text.setTextSize(2, 17.0f);
        text.setTextColor(-1);

        root.addView(arrow);
        root.addView(text);

        return root;
    }

    /**
     * Returns a slider: a 247 x 56 dp background holding a left arrow, a FlowLightView bar and a
     * right arrow, with a hint centred 12 dp below it.
     */
    public static View createBannerLayout(Context context) {
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));

        RelativeLayout sliderBg = new RelativeLayout(context);
        sliderBg.setId(2097610746);
        RelativeLayout.LayoutParams bgLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 247.0d), DensityUtils.dpToPx(context, (float) 56.0d));
        bgLp.addRule(14);
        sliderBg.setLayoutParams(bgLp);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 163), sliderBg);

        ImageView arrowLeft = new ImageView(context);
        arrowLeft.setId(2097610745);
        // A 48 dp square pinned to the parent's start edge (rule 20) with a 4 dp left margin, and
        // vertically centred (rule 15).
        RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 48.0d), DensityUtils.dpToPx(context, (float) 48.0d));
        leftLp.addRule(20);
        leftLp.addRule(15);
        leftLp.setMargins(DensityUtils.dpToPx(context, (float) 4.0d), 0, 0, 0);
        arrowLeft.setLayoutParams(leftLp);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 47), arrowLeft);

        View progressBar = new FlowLightView(context);
        progressBar.setId(2097610744);
        // The bar has MATCH_PARENT width, but rules 17 (end of left arrow) and 16 (start of right
        // arrow) bound it. In dp, the left arrow ends at 4 + 48 = 52, plus a 12 margin gives 64.
        // The right arrow starts at 247 - 4 - 48 = 195, minus 12 gives 183. The bar is therefore
        // 119 dp wide and 24 dp tall.
        RelativeLayout.LayoutParams progressLp = new RelativeLayout.LayoutParams(-1, DensityUtils.dpToPx(context, (float) 24.0d));
        progressLp.addRule(15);
        progressLp.setMargins(DensityUtils.dpToPx(context, (float) 12.0d), 0, DensityUtils.dpToPx(context, (float) 12.0d), 0);
        // This rule names the right arrow's id before that view is created. It is resolved when
        // the background is measured, after all three children are added.
        progressLp.addRule(16, 2097610743);
        progressLp.addRule(17, 2097610745);
        progressBar.setLayoutParams(progressLp);

        ImageView arrowRight = AppUtils.createImageViewWithId(context, 2097610743);
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 48.0d), DensityUtils.dpToPx(context, (float) 48.0d));
        rightLp.addRule(21);
        rightLp.addRule(15);
        // The arrow is aligned to the parent's end (rule 21), so the 4 dp end margin sets its
        // position. The 2 dp start margin does not move it in this arrangement.
        rightLp.setMarginStart(DensityUtils.dpToPx(context, (float) 2.0d));
        rightLp.setMarginEnd(DensityUtils.dpToPx(context, (float) 4.0d));
        arrowRight.setLayoutParams(rightLp);
        ContextUtils.applyDrawable(context, StringCipher.decode(new byte[]{}, 182), arrowRight);

        sliderBg.addView(arrowLeft);
        sliderBg.addView(progressBar);
        sliderBg.addView(arrowRight);

        TextView hint = new TextView(context);
        hint.setId(2097610742);
        RelativeLayout.LayoutParams hintLp = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 3 with id 2097610746 ties the hint to the background, which is added to root before
        // it. The hint gets no text or size here.
        hintLp.addRule(3, 2097610746);
        hintLp.addRule(14);
        hintLp.setMargins(0, DensityUtils.dpToPx(context, (float) 12.0d), 0, 0);
        hint.setLayoutParams(hintLp);
        hint.setTextColor(-1);
        hint.setShadowLayer(DensityUtils.dpToPx(context, (float) 3.0d), DensityUtils.dpToPx(context, (float) 3.0d), DensityUtils.dpToPx(context, (float) 3.0d), Color.parseColor(StringDecoder.decode(new byte[]{}, 176)));

        root.addView(sliderBg);
        root.addView(hint);

        return root;
    }

    /**
     * Returns a full-size LinearLayout whose gravity 81 (bottom plus horizontal centre) places a
     * 100 dp tall column at the bottom. The column holds overlapping dots, a flexible spacer, then
     * a hint.
     */
    public static View createFooterLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setGravity(81);

        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(context, (float) 100.0d)));
        container.setGravity(17);
        container.setOrientation(1);

        // A FrameLayout places children at the same origin, so the three 19 x 15 dp images
        // overlap. Only their top margins of 0, 7 and 14 dp separate them. Each later image covers
        // the lower 8 dp (15 - 7) of the one before and draws above it.
        FrameLayout dotsContainer = new FrameLayout(context);
        dotsContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        ImageView dot1 = new ImageView(context);
        dot1.setId(2097610751);
        FrameLayout.LayoutParams dot1Lp = new FrameLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 19.0d), DensityUtils.dpToPx(context, (float) 15.0d));
        dot1Lp.gravity = 1;
        dot1.setLayoutParams(dot1Lp);
        // FIT_XY stretches the drawable to exactly 19 x 15 dp whatever its own aspect ratio.
        dot1.setScaleType(ImageView.ScaleType.FIT_XY);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 140), dot1);

        ImageView dot2 = new ImageView(context);
        dot2.setId(2097610750);
        FrameLayout.LayoutParams dot2Lp = new FrameLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 19.0d), DensityUtils.dpToPx(context, (float) 15.0d));
        dot2Lp.gravity = 1;
        dot2Lp.topMargin = DensityUtils.dpToPx(context, (float) 7.0d);
        dot2.setLayoutParams(dot2Lp);
        dot2.setScaleType(ImageView.ScaleType.FIT_XY);
        ContextUtils.applyDrawable(context, StringCipher.decode(new byte[]{}, 33), dot2);

        ImageView dot3 = new ImageView(context);
        dot3.setId(2097610749);
        FrameLayout.LayoutParams dot3Lp = new FrameLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 19.0d), DensityUtils.dpToPx(context, (float) 15.0d));
        dot3Lp.gravity = 1;
        dot3Lp.topMargin = DensityUtils.dpToPx(context, (float) 14.0d);
        dot3.setLayoutParams(dot3Lp);
        dot3.setScaleType(ImageView.ScaleType.FIT_XY);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 1), dot3);

        dotsContainer.addView(dot1);
        dotsContainer.addView(dot2);
        dotsContainer.addView(dot3);

        container.addView(dotsContainer);

        View spacer = new View(context);
        // Zero height with weight 1 takes whatever the 100 dp column has left after the dots and
        // the hint. For example, the dots occupy 14 + 15 = 29 dp, so the spacer gets 100 - 29 - 5
        // - the hint's height, which keeps the hint at the bottom.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        container.addView(spacer);

        TextView hint = new TextView(context);
        hint.setId(2097610748);
        LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(-1, -2);
        hintLp.setMargins(0, 0, 0, DensityUtils.dpToPx(context, (float) 5.0d));
        hint.setLayoutParams(hintLp);
        hint.setGravity(1);
        hint.setTextColor(-1);
        hint.setTextSize(1, 14.0f);
        container.addView(hint);

        root.addView(container);

        return root;
    }

    /**
     * Returns a vertical wrap-content column: an invisible text, a fixed 110 x 110 dp box with
     * title, icon and app title, then a description below the box.
     */
    public static View createCenteredLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        root.setOrientation(1);

        TextView unusedContent = new TextView(context);
        LinearLayout.LayoutParams unusedContentLp = AppUtils.setIdAndLinearParams(unusedContent, 2097610728, -2, -2);
        unusedContentLp.gravity = 17;
        unusedContentLp.setMargins(0, DensityUtils.dpToPx(context, (float) 12.0d), 0, 0);
        unusedContent.setLayoutParams(unusedContentLp);
        // INVISIBLE still occupies space, so the column begins with this view's height plus a 12
        // dp top margin.
        unusedContent.setVisibility(4);
        root.addView(unusedContent);

        LinearLayout contentContainer = AppUtils.createLinearLayoutWithId(context, 2097610727);
        // A fixed 110 dp square regardless of how tall its three children add up to. Gravity 17
        // centres them inside it.
        LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 110.0d), DensityUtils.dpToPx(context, (float) 110.0d));
        containerLp.gravity = 17;
        contentContainer.setLayoutParams(containerLp);
        contentContainer.setGravity(17);
        contentContainer.setOrientation(1);
        root.addView(contentContainer);

        TextView unusedTitle = new TextView(context);
        unusedTitle.setId(2097610726);
        unusedTitle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // This title is invisible but still laid out, so its 14 sp line takes room at the top of
        // the box, above the 60 dp icon.
        unusedTitle.setVisibility(4);
        unusedTitle.setTextSize(2, 14.0f);
        contentContainer.addView(unusedTitle);

        ImageView appIcon = AppUtils.createImageViewWithId(context, 2097610725);
        appIcon.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 60.0d), DensityUtils.dpToPx(context, (float) 60.0d)));
        ContextUtils.applyDrawable(context, StringCipher.decode(new byte[]{}, 35), appIcon);
        contentContainer.addView(appIcon);

        TextView appTitle = new TextView(context);
        appTitle.setId(2097610724);
        appTitle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        appTitle.setSingleLine(true);
        // Unlike the title tree, this text is the string returned by StringDecoder.decode
        // directly, not a resource looked up by id.
        appTitle.setText(StringDecoder.decode(new byte[]{}, 45));
        appTitle.setTextColor(-1);
        appTitle.setTextSize(2, 14.0f);
        contentContainer.addView(appTitle);

        TextView appDesc = new TextView(context);
        appDesc.setId(2097610723);
        LinearLayout.LayoutParams appDescLp = new LinearLayout.LayoutParams(-2, -2);
        appDescLp.gravity = 17;
        appDescLp.setMargins(0, DensityUtils.dpToPx(context, (float) 12.0d), 0, 0);
        appDesc.setLayoutParams(appDescLp);
        // The description is added to root, below the box. No text size is set, so it keeps the
        // TextView default.
        appDesc.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(StringCipher.decode(new byte[]{}, 61)));
        appDesc.setText(StringDecoder.decode(new byte[]{}, 117));
        appDesc.setTextColor(-1);
        root.addView(appDesc);

        return root;
    }

    /**
     * Returns a vertical column: a 110 dp container holding a 100 x 100 dp LottieAnimationView,
     * then a bold 18 dip hint and a bold 14 dip sub-hint.
     */
    public static View createLottieLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        root.setOrientation(1);

        LinearLayout lottieContainer = new LinearLayout(context);
        lottieContainer.setId(2097610722);
        // The 110 dp container around the 100 dp animation leaves 10 dp per axis, which gravity 17
        // splits as 5 dp on each side. A 4 dp bottom margin separates the container from the hint.
        LinearLayout.LayoutParams lottieLp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 110.0d), DensityUtils.dpToPx(context, (float) 110.0d));
        lottieLp.gravity = 17;
        lottieLp.setMargins(0, 0, 0, DensityUtils.dpToPx(context, (float) 4.0d));
        lottieContainer.setLayoutParams(lottieLp);
        lottieContainer.setGravity(17);
        lottieContainer.setOrientation(1);
        // Visibility 0 is VISIBLE, the same as a new view's default.
        lottieContainer.setVisibility(0);
        root.addView(lottieContainer);

        LottieAnimationView lottie = new LottieAnimationView(context);
        lottie.setId(2097610706);
        lottie.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 100.0d), DensityUtils.dpToPx(context, (float) 100.0d)));
        lottieContainer.addView(lottie);

        TextView interactHint = new TextView(context);
        LinearLayout.LayoutParams interactHintLp = AppUtils.setIdAndLinearParams(interactHint, 2097610719, -2, -2);
        interactHintLp.gravity = 17;
        interactHint.setLayoutParams(interactHintLp);
        interactHint.setSingleLine(true);
        // The text is a resource looked up by name. setTypeface(null, 1) applies bold to the
        // default typeface, and the shadow has a 2 px radius shifted 0.5 px down.
        interactHint.setText(context.getString(ContextUtils.getStringId(context, StringCipher.decode(new byte[]{}, 156))));
        interactHint.setTextColor(-1);
        interactHint.setTextSize(1, 18.0f);
        interactHint.setTypeface(null, 1);
        interactHint.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor(StringDecoder.decode(new byte[]{}, 185)));
        root.addView(interactHint);

        TextView interactSubHint = new TextView(context);
        interactSubHint.setId(2097610718);
        LinearLayout.LayoutParams interactSubHintLp = new LinearLayout.LayoutParams(-2, -2);
        interactSubHintLp.gravity = 17;
        interactSubHint.setLayoutParams(interactSubHintLp);
        interactSubHint.setSingleLine(true);
        interactSubHint.setText(context.getString(ContextUtils.getStringId(context, StringDecoder.decode(new byte[]{}, 146))));
        interactSubHint.setTextColor(-1);
        interactSubHint.setTextSize(1, 14.0f);
        interactSubHint.setTypeface(null, 1);
        interactSubHint.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor(StringCipher.decode(new byte[]{}, 187)));
        root.addView(interactSubHint);

        return root;
    }

    /**
     * Returns a full-size LinearLayout whose gravity 81 places a 46 x 32 dp container at the
     * bottom centre. The container holds a single wrap-content image, centred by gravity 17.
     */
    public static View createButtonLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setGravity(81);

        LinearLayout btnContainer = new LinearLayout(context);
        btnContainer.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 46.0d), DensityUtils.dpToPx(context, (float) 32.0d)));
        // The background comes from DrawableUtils.createDrawable, given two parsed colours, a
        // one-element array holding the 40 dp value, null and the 1 dp value.
        btnContainer.setBackground(DrawableUtils.createDrawable(0, Color.parseColor(StringCipher.decode(new byte[]{}, 174)), new int[]{DensityUtils.dpToPx(context, (float) 40.0d)}, null, DensityUtils.dpToPx(context, (float) 1.0d), Color.parseColor(StringCipher.decode(new byte[]{}, 51))));
        btnContainer.setGravity(17);
        btnContainer.setOrientation(1);

        ImageView closeIcon = new ImageView(context);
        closeIcon.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 95), (View) closeIcon);
        btnContainer.addView(closeIcon);

        root.addView(btnContainer);

        return root;
    }

    /**
     * Returns a full-size RelativeLayout for a splash guide. A container padded 60 dp on the left
     * holds two hand images and a line anchored to its bottom, and a hint is attached to the
     * root's bottom.
     */
    public static View createSplashLayout(Context context) {
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Clipping is off both here and on bottomContainer because several children use negative
        // bottom margins to extend past their parent's edge.
        root.setClipChildren(false);
        root.setClipToPadding(false);
        root.setGravity(16);

        RelativeLayout bottomContainer = new RelativeLayout(context);
        bottomContainer.setId(2097610729);
        RelativeLayout.LayoutParams bottomLp = AppUtils.createRelativeParams(-2, -1, 13);
        bottomLp.setMargins(0, 0, 0, 0);
        bottomContainer.setLayoutParams(bottomLp);
        bottomContainer.setClipChildren(false);
        bottomContainer.setClipToPadding(false);
        bottomContainer.setPadding(DensityUtils.dpToPx(context, (float) 60.0d), 0, 0, 0);
        root.addView(bottomContainer);

        ImageView hand = new ImageView(context);
        hand.setId(2097610735);
        RelativeLayout.LayoutParams handLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 80.0d), DensityUtils.dpToPx(context, (float) 80.0d));
        // Rules 9 and 12 pin the hand to the container's left and bottom, inside the 60 dp left
        // padding. The -40 dp bottom margin lowers it by 40 dp, half its 80 dp height.
        handLp.addRule(9);
        handLp.addRule(12);
        handLp.setMargins(0, 0, 0, -DensityUtils.dpToPx(context, (float) 40.0d));
        hand.setLayoutParams(handLp);
        hand.setAlpha(0.0f);
        ContextUtils.applyDrawable(context, StringCipher.decode(new byte[]{}, 215), (View) hand);
        bottomContainer.addView(hand);

        ImageView line = new ImageView(context);
        line.setId(2097610733);
        // Height 0 again. With the 36 dp left margin, the line starts 60 + 36 = 96 dp from the
        // container's left edge and is 16 dp wide.
        RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 16.0d), 0);
        lineLp.addRule(9);
        lineLp.addRule(12);
        lineLp.setMargins(DensityUtils.dpToPx(context, (float) 36.0d), 0, 0, 0);
        line.setLayoutParams(lineLp);
        ContextUtils.applyDrawable(context, StringCipher.decode(new byte[]{}, 93), (View) line);
        bottomContainer.addView(line);

        ImageView hand2 = new ImageView(context);
        hand2.setId(2097610734);
        RelativeLayout.LayoutParams hand2Lp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, (float) 160.0d), DensityUtils.dpToPx(context, (float) 120.0d));
        // Only rule 12 applies, with no horizontal rule, so the image sits at the padding edge
        // plus 35 dp, 95 dp in. Like the first hand, it hangs 40 dp below the bottom.
        hand2Lp.addRule(12);
        hand2Lp.setMargins(DensityUtils.dpToPx(context, (float) 35.0d), 0, 0, -DensityUtils.dpToPx(context, (float) 40.0d));
        hand2.setLayoutParams(hand2Lp);
        hand2.setAlpha(0.0f);
        ContextUtils.applyDrawable(context, StringDecoder.decode(new byte[]{}, 0), (View) hand2);
        bottomContainer.addView(hand2);

        TextView hint = new TextView(context);
        hint.setId(2097610730);
        // The hint is 20 dp tall and bottom-aligned to root with a -95 dp margin. Its top
        // therefore lies 75 dp (95 - 20) below root's bottom, fully outside root's bounds, and
        // root's setClipChildren(false) lets it draw there. It reuses id 2097610730 from the
        // header's second hint.
        RelativeLayout.LayoutParams hintLp = new RelativeLayout.LayoutParams(-1, DensityUtils.dpToPx(context, (float) 20.0d));
        hintLp.addRule(12);
        hintLp.setMargins(0, 0, 0, -DensityUtils.dpToPx(context, (float) 95.0d));
        hint.setLayoutParams(hintLp);
        hint.setGravity(1);
        hint.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(StringDecoder.decode(new byte[]{}, 61)));
        hint.setTextColor(-1);
        hint.setTextSize(1, 14.0f);
        root.addView(hint);

        return root;
    }
}
