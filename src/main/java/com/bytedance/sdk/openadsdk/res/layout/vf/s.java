package com.bytedance.sdk.openadsdk.res.layout.vf;

import app.util3.AppUtils;
import app.util3.text.codec.TextDecoder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.tt;
import com.bytedance.sdk.openadsdk.core.device2.sf;
import com.bytedance.sdk.openadsdk.res.layout.vf_2;
import com.strings.codec.util.StringDecoder;

/**
 * The view tree is built in code rather than from XML, and every child gets a fixed integer id, so
 * code holding the returned root can find each widget with findViewById.
 */
public class s implements vf_2 {
    /**
     * Each call creates a new tree: a white vertical root holding a title bar row, then an info
     * panel that starts hidden. The root is returned without being attached to any parent.
     */
    @Override
    public View s(Context context) {
        LinearLayout rootLayout = AppUtils.createLinearLayoutWithId(context, 2114387608);
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the root spans its parent's
        // width and is only as tall as its children need.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rootLayout.setBackgroundColor(0xFFFFFFFF);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout relativeLayout = AppUtils.createRelativeLayoutWithId(context, 2114387607);
        // The bar height is a fixed value from sf.m for 44, and every later size, margin and
        // padding in this method goes through the same call with its own number.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, sf.m(context, 44.0F)));

        ImageView closeImageView = new ImageView(context);
        closeImageView.setId(2114387711);
        // Rule 15 is CENTER_VERTICAL, so this first image is vertically centred in the bar, with
        // equal 5-unit margins and padding on all sides.
        RelativeLayout.LayoutParams lP = AppUtils.createRelativeParamsRule(-2, -2, 15);
        lP.setMargins(sf.m(context, 5.0F), sf.m(context, 5.0F),
                sf.m(context, 5.0F), sf.m(context, 5.0F));
        closeImageView.setLayoutParams(lP);
        closeImageView.setClickable(true);
        closeImageView.setFocusable(true);
        closeImageView.setPadding(sf.m(context, 5.0F),
                sf.m(context, 5.0F), sf.m(context, 5.0F),
                sf.m(context, 5.0F));
        // The pressed and normal colours are each parsed once and shared by both buttons'
        // drawables. Color.parseColor throws IllegalArgumentException on text it cannot parse,
        // which would abort the whole build.
        int pressedColor = Color.parseColor(StringDecoder.decode(new byte[]{}, 251));
        com.bytedance.sdk.openadsdk.res.vf closePressedDrawable = new com.bytedance.sdk.openadsdk.res.vf(48);
        closePressedDrawable.vf(pressedColor);
        // One corner radius is reused for all four button drawables, so the two buttons look
        // alike.
        float cornerRadius = sf.m(context, 2.0F);
        closePressedDrawable.vf(cornerRadius);
        int normalColor = Color.parseColor(TextDecoder.decode(new byte[]{}, 121));
        com.bytedance.sdk.openadsdk.res.vf closeNormalDrawable = new com.bytedance.sdk.openadsdk.res.vf(48);
        closeNormalDrawable.vf(normalColor);
        closeNormalDrawable.vf(cornerRadius);
        // StateListDrawable picks the first state set that matches, so the pressed entry must be
        // added before the empty set. If the order were swapped, the empty set would match every
        // state and the pressed look would never show.
        StateListDrawable closeStateListDrawable = new StateListDrawable();
        closeStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, closePressedDrawable);
        closeStateListDrawable.addState(new int[]{}, closeNormalDrawable);
        closeImageView.setImageDrawable(closeStateListDrawable);
        relativeLayout.addView(closeImageView);
        ImageView imageView = new ImageView(context);
        imageView.setId(2114387710);
        RelativeLayout.LayoutParams lP1 = new RelativeLayout.LayoutParams(-2, -2);
        lP1.addRule(15);
        // Rule 17 is END_OF with id 2114387711, which places this second button just after the
        // first. Changing the first image's id would break this anchor.
        lP1.addRule(17, 2114387711);
        imageView.setLayoutParams(lP1);
        imageView.setClickable(true);
        imageView.setFocusable(true);
        imageView.setPadding(sf.m(context, 5.0F),
                sf.m(context, 5.0F), sf.m(context, 5.0F),
                sf.m(context, 5.0F));

        // This uses the same pressed-then-normal pairing as the first button, with res.m drawables
        // and the same shared colours and radius.
        com.bytedance.sdk.openadsdk.res.m backPressedDrawable = new com.bytedance.sdk.openadsdk.res.m(48);
        backPressedDrawable.vf(pressedColor);
        backPressedDrawable.vf(cornerRadius);
        com.bytedance.sdk.openadsdk.res.m backNormalDrawable = new com.bytedance.sdk.openadsdk.res.m(48);
        backNormalDrawable.vf(normalColor);
        backNormalDrawable.vf(cornerRadius);
        StateListDrawable backStateListDrawable = new StateListDrawable();
        backStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, backPressedDrawable);
        backStateListDrawable.addState(new int[]{}, backNormalDrawable);
        imageView.setImageDrawable(backStateListDrawable);

        relativeLayout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setId(2114387952);
        RelativeLayout.LayoutParams lP2 = new RelativeLayout.LayoutParams(sf.m(context, 200.0F), -2);
        // Rules 13 (CENTER_IN_PARENT) and 15 (CENTER_VERTICAL) centre the 200-unit-wide title in
        // the bar. The 25-unit margins and 25-unit padding shrink the text area on both sides.
        lP2.addRule(13);
        lP2.addRule(15);
        lP2.setMargins(sf.m(context, 25.0F), 0,
                sf.m(context, 25.0F), 0);
        textView.setLayoutParams(lP2);
        // MARQUEE ellipsizing scrolls only while the view is selected or focused, and this
        // single-line title is neither here.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(sf.m(context, 25.0F), 0,
                sf.m(context, 25.0F), 0);
        textView.setSingleLine(true);
        relativeLayout.addView(textView);
        TextView textView1 = new TextView(context);
        textView1.setId(2114387633);
        RelativeLayout.LayoutParams lP3 = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 21 is ALIGN_PARENT_END, and ALIGN_PARENT_RIGHT is set as well, so the label sits on
        // the trailing edge with a 15-unit gap whether or not direction-relative rules are
        // applied.
        lP3.addRule(21);
        lP3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lP3.addRule(15);
        lP3.setMargins(0, 0, sf.m(context, 15.0F), 0);
        textView1.setLayoutParams(lP3);
        textView1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView1.setGravity(Gravity.END);
        textView1.setSingleLine(true);
        // The label text is whatever tt.vf returns for the context and the decoded key, set as is.
        textView1.setText(tt.vf(context, StringDecoder.decode(new byte[]{}, 101)));
        textView1.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 69)));
        relativeLayout.addView(textView1);
        rootLayout.addView(relativeLayout);
        LinearLayout linearLayout = AppUtils.createLinearLayoutWithId(context, 2114387682);
        // The info panel has a fixed 77-unit height and starts GONE, so it takes no space in the
        // root until someone makes it visible. Its params object lP4 is also changed further down.
        LinearLayout.LayoutParams lP4 = new LinearLayout.LayoutParams(-1, sf.m(context, 77.0F));
        linearLayout.setLayoutParams(lP4);
        linearLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 200)));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setVisibility(View.GONE);
        ImageView imageView2 = new ImageView(context);
        imageView2.setId(2114387606);
        // A full-width image that is one unit high and has only a background colour gives a line
        // across the top of the panel.
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(-1, sf.m(context, 1.0F)));
        imageView2.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 219)));
        linearLayout.addView(imageView2);
        TextView textView2 = new TextView(context);
        textView2.setId(2114387616);
        LinearLayout.LayoutParams lP5 = new LinearLayout.LayoutParams(-1, sf.m(context, 15.0F));
        lP5.setMargins(sf.m(context, 16.0F), sf.m(context, 8.0F), sf.m(context, 16.0F), 0);
        textView2.setLayoutParams(lP5);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setSingleLine(true);
        textView2.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 80)));
        // Both info lines use 10sp text in single-line rows 15 units high with END ellipsizing, so
        // long text is cut off with an ellipsis instead of wrapping.
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        linearLayout.addView(textView2);
        TextView textView3 = AppUtils.createTextViewWithId(context, 2114387707);
        LinearLayout.LayoutParams lP6 = new LinearLayout.LayoutParams(-1, sf.m(context, 15.0F));
        lP6.setMargins(sf.m(context, 16.0F), sf.m(context, 7.0F), sf.m(context, 16.0F), 0);
        textView3.setLayoutParams(lP6);
        textView3.setEllipsize(TextUtils.TruncateAt.END);
        textView3.setSingleLine(true);
        textView3.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 117)));
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        linearLayout.addView(textView3);
        RelativeLayout relativeLayout2 = AppUtils.createRelativeLayoutWithId(context, 2114387605);
        // The button row is MATCH_PARENT both ways and has no margins of its own, so it starts
        // directly below the second info line.
        LinearLayout.LayoutParams lP7 = new LinearLayout.LayoutParams(-1, -1);
        // the top margin lands on the outer panel's params, not on the button row's
        lP4.setMargins(0, sf.m(context, 8.0F), 0, 0);
        relativeLayout2.setLayoutParams(lP7);
        relativeLayout2.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 101)));
        TextView textView4 = new TextView(context);
        textView4.setId(2114387604);
        // The left text is 70 units wide and stretched from parent top to bottom. Both start and
        // left alignment rules are set, and a 64-unit left margin gives it a fixed inset from the
        // row's leading side.
        RelativeLayout.LayoutParams lP8 = new RelativeLayout.LayoutParams(sf.m(context, 70.0F), -1);
        lP8.addRule(RelativeLayout.ALIGN_PARENT_START);
        lP8.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lP8.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lP8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lP8.setMargins(sf.m(context, 64.0F), 0, 0, 0);
        textView4.setLayoutParams(lP8);
        textView4.setGravity(Gravity.CENTER);
        textView4.setText(TextDecoder.decode(new byte[]{}, 118));
        // Its text is used as decoded, with no lookup through tt.vf, unlike the label in the title
        // bar.
        textView4.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 29)));
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        relativeLayout2.addView(textView4);
        ImageView imageView3 = AppUtils.createImageViewWithId(context, 2114387603);
        // A 0.5-by-9-unit image centred by rule 13 sits between the two texts as a thin separator.
        RelativeLayout.LayoutParams lP9 = new RelativeLayout.LayoutParams(sf.m(context, 0.5F), sf.m(context, 9.0F));
        lP9.addRule(13);
        imageView3.setLayoutParams(lP9);
        imageView3.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 101)));
        relativeLayout2.addView(imageView3);
        TextView textView5 = new TextView(context);
        textView5.setId(2114387706);
        RelativeLayout.LayoutParams lP10 = new RelativeLayout.LayoutParams(sf.m(context, 70.0F), -1);
        // This mirrors textView4 on the trailing side, using rule 21, ALIGN_PARENT_RIGHT, top and
        // bottom alignment, and a 64-unit right margin.
        lP10.addRule(21);
        lP10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lP10.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lP10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lP10.setMargins(0, 0, sf.m(context, 64.0F), 0);
        textView5.setLayoutParams(lP10);
        textView5.setGravity(Gravity.CENTER);
        textView5.setText(TextDecoder.decode(new byte[]{}, 24));
        textView5.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 157)));
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        relativeLayout2.addView(textView5);
        // Each child is added to its parent before that parent joins the root. The panel is still
        // GONE when the root is returned, and nothing in this method makes it visible.
        linearLayout.addView(relativeLayout2);
        rootLayout.addView(linearLayout);
        return rootLayout;
    }
}
