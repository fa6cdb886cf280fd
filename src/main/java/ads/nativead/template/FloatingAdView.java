/*
 * Builds a floating template view for one native ad and places it on the screen from session
 * config values. initView has to run first: it creates the root frame, the media container and the
 * bottom row, registers them with a ViewBinder and applies the configured opacity. isReady then
 * sizes and positions everything and adds the label column and a close icon. The media setters
 * fill the media container, and taps on label texts reach the ad through adHandle.performClick.
 */
package ads.nativead.template;

import app.ads.nativead2.ViewBinder;
import ads.sdk.bridge.AdManager;
import app.display.DensityUtil;
import app.assets.IntPair;
import app.assets.Logger2;
import app.ads.common.util.helper.ScreenInfo;
import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdData;
import ad.ui.container.BaseTemplateAdView;
import app.codec.append.core.DecodedAppender;
import app.codec.text.decode.core.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytezo.DeviceInfo;
import com.telvirix.sdk.RatioFrameLayout;
import com.mykj.mjqlzs.R;
import com.strings.codec.runtime.TextDecoder;

public class FloatingAdView extends BaseTemplateAdView {

    private static final String logTag = StringDecoder.decode(new byte[]{}, 234);

    private FrameLayout rootLayout;
    private RatioFrameLayout mediaView;
    private LinearLayout bottomLayout;

    /**
     * Set only in initView: true when the configured alpha is 0.5 or more. It stays true when no
     * opacity value is configured.
     */
    private boolean mostlyVisible = true;

    /**
     * Only passes context and ad on to BaseTemplateAdView. The containers that isReady and the
     * media setters use are created later, in initView.
     */
    public FloatingAdView(@NonNull Context context, @NonNull NativeAdData ad) {
        super(context, ad);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 196);
    }

    @Override
    public void initView() {

        // The containers are only created here; their sizes and nesting come in isReady, so for
        // now rootLayout alone is attached.
        rootLayout = new FrameLayout(getContext());
        mediaView = new RatioFrameLayout(getContext());
        bottomLayout = new LinearLayout(getContext());
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);

        rootLayout.setId(R.id.rzx);
        mediaView.setId(R.id.g6g);
        bottomLayout.setId(R.id.vcl);
        addView(rootLayout);

        views.add(rootLayout);

        // The media container is registered as the call-to-action view, and the bottom row as the
        // description view.
        viewConfig = new ViewBinder.Builder(rootLayout)
                .setCallToActionId(R.id.g6g)
                .setDescId(R.id.vcl);

        try {
            //Opacity：0-100（100：完全不透明）
            String opacity = session.getConfigValue(TextDecoder.decode(new byte[]{}, 99));
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 2), TextDecoder.decode(new byte[]{}, 213) + opacity);
            // A null or empty value leaves the view fully opaque.
            if (opacity != null && !opacity.isEmpty()) {
                // The config is a percentage: "40" gives 0.4 and makes mostlyVisible false, while
                // "75" gives 0.75 and keeps it true.
                float alpha = Float.parseFloat(opacity) / 100;
                // Zero is treated as unset, so a configured 0 never hides the view.
                if (alpha == 0.0f) {
                    alpha = 1.0f;
                }
                mostlyVisible = alpha >= 0.5f;
                // Alpha applies to this whole view, including its white background, the media and
                // the close icon.
                setAlpha(alpha);
            }
        } catch (Exception e) {
            // A non-numeric value lands here as a NumberFormatException; alpha and mostlyVisible
            // then keep their earlier values.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        // Nothing here catches parse errors, so a missing or non-numeric value throws out of
        // isReady. In the branch below, leftOffset and topPercent act as screen percentages and
        // widthDp as dp.
        int leftOffset = Integer.parseInt(session.getConfigValue(StringDecoder.decode(new byte[]{}, 19)));
        int topPercent = Integer.parseInt(session.getConfigValue(StringDecoder.decode(new byte[]{}, 43)));
        int widthDp = Integer.parseInt(session.getConfigValue(TextDecoder.decode(new byte[]{}, 69)));
        int heightDp = Integer.parseInt(session.getConfigValue(TextDecoder.decode(new byte[]{}, 126)));

        // A 2 dp padding frames the media on every side; the close icon is a 15 dp square.
        int padding = DensityUtil.dp2px(getContext(), 2f);
        int closeSize = DensityUtil.dp2px(getContext(), 15f);

        int maxImageHeight = heightDp;

        String sizeTag = StringDecoder.decode(new byte[]{}, 7);
        StringBuilder sizeBuilder = new StringBuilder();
        DecodedAppender.appendField(new byte[]{}, 93, sizeBuilder, leftOffset);
        DecodedAppender.appendEntry(new byte[]{}, 107, sizeBuilder, topPercent);
        DecodedAppender.appendField(new byte[]{}, 246, sizeBuilder, widthDp);
        Logger2.logDebugChecked(sizeTag, sizeBuilder.append(StringDecoder.decode(new byte[]{}, 211)).append(heightDp).toString());

        // The dp conversion, centring and clamping run only when the placement differs from the
        // fixed string. Otherwise the raw numbers become the margins and sizes.
        if (session != null && !TextUtils.equals(session.getPlacement(), TextDecoder.decode(new byte[]{}, 15)) && !TextUtils.equals(session.getPlacement(), TextDecoder.decode(new byte[]{}, 15))) {
            // widthDp now holds pixels: the converted width minus the padding on both sides.
            widthDp = DensityUtil.dp2px(getContext(), widthDp);
            widthDp -= 2 * padding;
            // The height is 6/5 of the padded width, less both paddings: a 588 px width gives
            // (int)(588 × 6 / 5) − 12 = 705 − 12 = 693 px.
            maxImageHeight = (int) (((float) widthDp) * 6 / 5) - 2 * padding;

            // The screen size comes from the shared AdManager context; first is the width and
            // second the height.
            IntPair screenSize = ScreenInfo.getScreenSize(AdManager.getInstance().getContext());
            int width = screenSize.getFirst();
            int height = screenSize.getSecond();
            String screenTag = StringDecoder.decode(new byte[]{}, 61);
            StringBuilder screenBuilder = new StringBuilder();
            DecodedAppender.appendEntry(new byte[]{}, 85, screenBuilder, width);
            Logger2.logDebugChecked(screenTag, screenBuilder.append(TextDecoder.decode(new byte[]{}, 231)).append(height).toString());

            //Top-left coordinates of the ad
            leftOffset = (int) (width / 100f * leftOffset - widthDp / 2f);
            // Like leftOffset above, this centres the box on the configured percentage point: with
            // a 2340 px screen, 50 and a 693 px box, 23.4 × 50 − 346.5 = 823.5, which truncates to
            // 823.
            topPercent = (int) (height / 100f * topPercent - maxImageHeight / 2f);

            //Ensure the ad is fully visible
            if (leftOffset < 0) {
                // A point closer to the edge than half the box width gives a negative offset,
                // which is pinned to 0.
                leftOffset = 0;
            } else if (leftOffset > width - widthDp) {
                // On a 1080 px screen with a 588 px box, a left value of 95 gives 1026 − 294 =
                // 732, which is over 1080 − 588 = 492 and is pulled back to 492.
                leftOffset = width - widthDp;
            }

            if (topPercent < 0) {
                topPercent = 0;
            } else if (topPercent > height - maxImageHeight) {
                topPercent = height - maxImageHeight;
            }
        }

        String positionTag = StringDecoder.decode(new byte[]{}, 180);
        StringBuilder positionBuilder = new StringBuilder();
        DecodedAppender.appendField(new byte[]{}, 65, positionBuilder, leftOffset);
        DecodedAppender.appendField(new byte[]{}, 135, positionBuilder, topPercent);
        DecodedAppender.appendEntry(new byte[]{}, 175, positionBuilder, widthDp);
        Logger2.logDebugChecked(positionTag, positionBuilder.append(TextDecoder.decode(new byte[]{}, 228)).append(maxImageHeight).toString());

        FrameLayout.LayoutParams mediaLayoutParams = new FrameLayout.LayoutParams(widthDp, maxImageHeight);
        mediaLayoutParams.gravity = Gravity.CENTER;
        mediaLayoutParams.setMargins(padding, padding, padding, padding);
        rootLayout.addView(mediaView);

        FrameLayout.LayoutParams messageLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageLayoutParams.gravity = Gravity.BOTTOM;
        rootLayout.addView(bottomLayout, messageLayoutParams);

        setGGLogo2(bottomLayout);

        ImageView closeIconView = new ImageView(getContext());
        closeIconView.setImageResource(R.drawable.native_close);
        // The close icon is added last, so it draws above the media and the bottom row, in the
        // top-right corner.
        FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeLayoutParams.setMargins(padding, padding, padding, padding);
        rootLayout.addView(closeIconView, closeLayoutParams);
        closeIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        // The view is the media box plus the padding on each side, 600 × 705 px in the example,
        // and it is placed by its top and left margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthDp + padding * 2, maxImageHeight + padding * 2);
        layoutParams.topMargin = topPercent;
        layoutParams.leftMargin = leftOffset;
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.WHITE);
        // Always true once it gets here; bad config throws above instead of returning false.
        return true;
    }

    /**
     * Adds a vertical column to the row: the title (plus any extra texts), or else a logo or
     * fallback text followed by the ad label.
     */
    public void setGGLogo2(LinearLayout linearLayout) {
        try {
            // A platform name containing the fixed marker adds nothing; a null platform throws and
            // is caught below.
            if (session != null && session.getPlatform().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 186))) {
                return;
            }
            // Without an ad handle there is no title, logo or label to show.
            if (adHandle == null) {
                return;
            }

            boolean isEmptyTitle = TextUtils.isEmpty(adHandle.getTitle());
            String adsLable = adHandle.getAdLabel();
            boolean isAdsLable = !TextUtils.isEmpty(adsLable);

            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 218), TextDecoder.decode(new byte[]{}, 14) + isEmptyTitle);
            // model holds the device id. When there is no title and no logo, a null id throws at
            // the contains check, and the throw is caught below.
            String model = DeviceInfo.getDeviceId();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 108) + model);

            if (!isEmptyTitle) {
                LinearLayout ggLayout = new LinearLayout(getContext());
                ggLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams ggLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                // The extra texts go above the title, one clickable TextView each.
                String[] ggTexts = new String[]{};
                if (!TextUtils.isEmpty(model) && model.contains(StringDecoder.decode(new byte[]{}, 166))) {
                    ggTexts = new String[]{};
                }
                for (int i = 0; i < ggTexts.length; i++) {
                    TextView textView = new TextView(getContext());
                    textView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 16)));
                    textView.setText(ggTexts[i]);
                    textView.setPadding(DensityUtil.dp2px(getContext(), 5), 0,
                            DensityUtil.dp2px(getContext(), 5), 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    // The text size is 8 sp when the device id contains the marker, and 10 sp
                    // otherwise.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.contains(StringDecoder.decode(new byte[]{}, 124)) ? 8 : 10);
                    textView.setSingleLine(true);
                    LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    if (i > 0 && !ggTexts[i].equals(TextDecoder.decode(new byte[]{}, 231))) {
                        cLp.topMargin = DensityUtil.dp2px(getContext(), 3);
                    }
                    ggLayout.addView(textView, cLp);
                    textView.setOnClickListener(this::dispatchClick);
                }

                TextView adsView = new TextView(getContext());
                adsView.setId(R.id.loz);
                adsView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 104)));
                adsView.setText(adHandle.getTitle());
                adsView.setPadding(DensityUtil.dp2px(getContext(), 5), 0,
                        DensityUtil.dp2px(getContext(), 5), 0);
                adsView.setGravity(Gravity.CENTER);
                adsView.setTextColor(Color.WHITE);
                adsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                adsView.setSingleLine(true);
                LinearLayout.LayoutParams ggCLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                ggCLp.topMargin = DensityUtil.dp2px(getContext(), 3);
                ggLayout.addView(adsView, ggCLp);

                // The column is attached only once it is complete, so a failure part way through
                // adds nothing to the row.
                linearLayout.addView(ggLayout, ggLayoutParams);

            } else {

                LinearLayout ggLayout = new LinearLayout(getContext());
                ggLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams ggLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                int logoHeight = DensityUtil.dp2px(getContext(), 15);
                if (adHandle.getLogo() != null) {
                    ImageView logoImageView = new ImageView(getContext());
                    // The width keeps the bitmap's aspect ratio: a 90 × 30 bitmap at a 45 px
                    // height gives (int)(3.0 × 45) = 135 px.
                    int logoWidth = (int) ((float) adHandle.getLogo().getWidth() / adHandle.getLogo().getHeight() * logoHeight);
                    logoImageView.setImageBitmap(adHandle.getLogo());
                    logoImageView.setLayoutParams(new LinearLayout.LayoutParams(logoWidth, logoHeight));
                    logoImageView.setId(R.id.c4k);
                    ggLayout.addView(logoImageView);
                } else {
                    String ggText = TextDecoder.decode(new byte[]{}, 138);
                    if (!model.contains(StringDecoder.decode(new byte[]{}, 101))) {
                        ggText = TextDecoder.decode(new byte[]{}, 147);
                    }
                    TextView ggView = new TextView(getContext());
                    ggView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 52)));
                    ggView.setText(ggText);
                    ggView.setPadding(DensityUtil.dp2px(getContext(), 5), 0,
                            DensityUtil.dp2px(getContext(), 5), 0);
                    ggView.setGravity(Gravity.CENTER);
                    ggView.setTextColor(Color.WHITE);
                    ggView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    ggView.setSingleLine(true);
                    ggView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 30), logoHeight));
                    ggView.setId(R.id.c4k);
                    ggLayout.addView(ggView);
                }

                // The label text is added only when the ad has a non-empty label.
                if (isAdsLable) {
                    TextView adsView = new TextView(getContext());
                    adsView.setId(R.id.loz);
                    adsView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 72)));
                    adsView.setText(adsLable);
                    adsView.setPadding(DensityUtil.dp2px(getContext(), 5), 0,
                            DensityUtil.dp2px(getContext(), 5), 0);
                    adsView.setGravity(Gravity.CENTER);
                    adsView.setTextColor(Color.WHITE);
                    adsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    adsView.setSingleLine(true);
                    LinearLayout.LayoutParams ggCLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    ggCLp.topMargin = DensityUtil.dp2px(getContext(), 3);
                    ggLayout.addView(adsView, ggCLp);
                }
                linearLayout.addView(ggLayout, ggLayoutParams);
            }
        } catch (Throwable throwable) {
            // Any Throwable, such as a bad colour string in Color.parseColor, is printed and
            // logged, and the row stays as it was.
            throwable.printStackTrace();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 253) + throwable);
        }
    }

    /**
     * Maps a tapped text to a click area. Each area accepts two texts, and a text matching none of
     * them is ignored.
     */
    private void dispatchClick(View view) {
        TextView textView = (TextView) view;
        String text = textView.getText().toString();

        if (TextDecoder.decode(new byte[]{}, 207).equals(text) || StringDecoder.decode(new byte[]{}, 237).equals(text)) {
            onTitleClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 64).equals(text) || TextDecoder.decode(new byte[]{}, 219).equals(text)) {
            onCtaClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 240).equals(text) || TextDecoder.decode(new byte[]{}, 96).equals(text)) {
            onImageClick(view);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds another ImageView that fills the media container; FIT_CENTER keeps the
        // bitmap's aspect ratio.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * adHandle is non-null here, because the taps that lead here come from views built only after
     * setGGLogo2 checks it.
     */
    private void onCtaClick(View view) {
        adHandle.performClick(NativeAdHandle.RegisterViewClickListener.ClickArea.CALL_TO_ACTION, view);
    }

    /**
     * The title is clickable
     */
    private void onTitleClick(View view) {
        adHandle.performClick(NativeAdHandle.RegisterViewClickListener.ClickArea.TITLE, view);
    }

    private void onImageClick(View view) {
        adHandle.performClick(NativeAdHandle.RegisterViewClickListener.ClickArea.IMAGE, view);
    }
}
