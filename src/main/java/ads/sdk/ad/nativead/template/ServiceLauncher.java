/*
 * Renders a template native ad, then sizes and places it on screen from numbers kept in the ad
 * session. initView builds the view tree and sets adStyle from the session style. It must run
 * before isReady or updateNatAdCoordinates, which read adStyle, contentLayout and the close
 * controls it finds. Those two methods parse size and offset parameters, branch on adStyle and the
 * lower-cased ad type, and write the final size and offsets back into the session. In the fallback
 * style they also attach a global-layout listener that turns a chosen percentage position into
 * pixel margins each time the view's measured size changes. pickIconPosition (weighted random) and
 * parseFixedPosition (single fixed entry) supply that percentage pair, with (-1, -1) meaning none
 * is configured.
 */
package ads.sdk.ad.nativead.template;

import app.ads.nativead2.ViewBinder;
import ad.box.util.ScreenWidthHelper;
import ads.sdk.bridge.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import ad.ui.container.BaseTemplateAdView;
import app.remote.AppConfig;
import ads.sdk.common.util.device.AdLog;
import com.cytezo.DeviceInfo;
import app.ads.sdk.common.global.AdGlobalConfig;
import sdk.analytics.tracker.AdMonitor;
import app.display.DensityUtil;
import app.ads.base.common.ui.ViewUtil;
import ads.support.codec.text.decode.StringDecoder;
import ads.support.log.format.LogHelper;
import com.telvirix.sdk.RatioFrameLayout;
import com.mykj.mjqlzs.R;
import com.secure.text.cipher.StringCipher;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Template ad view whose creative goes into mediaContainer. Its placement comes from two parallel
 * layout paths: isReady uses a weighted random position and has a free-placement style, while
 * updateNatAdCoordinates uses a single fixed position.
 */
public class ServiceLauncher extends BaseTemplateAdView {
    private static final String TAG = StringCipher.decode(new byte[]{}, 186);
    /**
     * Either a plain white FrameLayout created in code or the inflated template layout. initView
     * adds it as this view's only child, centred with wrap-content params.
     */
    private ViewGroup rootView;
    /**
     * Set in initView from session.getStyle(). The fallback branches of isReady and
     * updateNatAdCoordinates overwrite it, so a later call or onClick compares against the
     * overwritten value.
     */
    private String adStyle;
    /**
     * Touch mask, mask image and the small close button. All three are found only in the inflated
     * layout and stay null in the plain-frame branch of initView.
     */
    private ImageView miTouchMask;
    private ImageView miMaskImage;
    /**
     * The small close button. It is resized by setMiColseClick, so any path that calls that method
     * needs the inflated layout.
     */
    private ImageView miCloseButton;
    /**
     * Bottom close button, shown when the configured close style is 0. topCloseButton is shown
     * together with the y83 view otherwise.
     */
    private ImageView closeButton;
    /**
     * Holds the image or media view added by setImageViewParams and setMediaViewParams. It is
     * assigned in both branches of initView.
     */
    private RatioFrameLayout mediaContainer;
    private ImageView topCloseButton;
    private AdRequest adRequest;
    /**
     * Padded, backgrounded frame around the creative. It is null in the plain-frame branch of
     * initView, so the style branches that resize or pad it need the inflated layout.
     */
    private RelativeLayout contentLayout;
    /**
     * Turned on together with the mask and small close button when a positive delay parameter is
     * present.
     */
    private boolean miCloseEnabled = false;

    public ServiceLauncher(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    /**
     * Reads a dp count from the session as text and converts it to pixels. Integer.parseInt throws
     * NumberFormatException if the parameter is null or not an integer; no fallback value is used
     * here.
     */
    private int getIconDisplayHeight() {
        String height = session.getParam(StringDecoder.decode(new byte[]{}, 239));
        int iH = Integer.parseInt(height);
        return DensityUtil.dp2px(getContext(), iH);
    }

    /**
     * Same conversion as the height getter, for a different session key. A missing or non-numeric
     * value throws rather than defaulting.
     */
    private int getIconDisplayWidth() {
        String width = session.getParam(StringDecoder.decode(new byte[]{}, 37));
        int iW = Integer.parseInt(width);
        return DensityUtil.dp2px(getContext(), iW);
    }

    /**
     * Wires whichever controls exist; every control is null-checked because the plain-frame branch
     * of initView finds none of them. Both large close buttons and the small one end in closeAd.
     */
    private void initClickListeners() {
        if (topCloseButton != null) {
            topCloseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        if (miTouchMask != null) {
            miTouchMask.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Logs every touch that lands on the mask.
                    AdLog.d(StringDecoder.decode(new byte[]{}, 137),
                            StringCipher.decode(new byte[]{}, 156));
                    // Returning true consumes the event, so touches over the mask's area do not
                    // reach the views beneath it.
                    return true;
                }
            });
        }
        if (miCloseButton != null) {
            miCloseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdLog.d(StringCipher.decode(new byte[]{}, 50),
                            StringCipher.decode(new byte[]{}, 73));
                    closeAd();
                }
            });
        }
        // On Android, setOnClickListener also marks the view clickable. The empty body means taps
        // on the ad body itself are absorbed here with no action, apart from whatever the base
        // class does.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Makes the small close button a square of widthDpi dp. Callers pass either a value clamped to
     * 10..20 or the fixed 20 from onClick, so the margin step runs only for exactly 10.
     * miCloseButton must be non-null.
     */
    private void setMiColseClick(final float widthDpi) {
        if (widthDpi <= 10) {
            // The replacement params are built from the button's current width and height. Their
            // 22 margins are raw pixels, not dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(miCloseButton.getLayoutParams());
            params.setMargins(22, 22, 0, 0);
            miCloseButton.setLayoutParams(params);
        }
        // Width and height get the same converted value, which keeps the button square; the
        // application context is used for the conversion.
        miCloseButton.getLayoutParams().width = DensityUtil.dp2px(AdManager.getInstance().getApplication(), widthDpi);
        miCloseButton.getLayoutParams().height = DensityUtil.dp2px(AdManager.getInstance().getApplication(), widthDpi);
        // requestLayout is needed because the existing params object was mutated in place rather
        // than set again.
        miCloseButton.requestLayout();
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    /**
     * Chooses one position from JSON holding an array of position objects and a parallel array of
     * integer weights. A single entry is returned without looking at its weight, and several are
     * chosen by weighted random draw. Every failure path ends in (-1, -1), which the layout
     * listener treats as "no configured position".
     */
    public Pair<Integer, Integer> pickIconPosition(String bgType) {
        try {
            AdLog.d(StringCipher.decode(new byte[]{}, 204),
                    StringDecoder.decode(new byte[]{}, 247) + bgType);
            // Text that is not a JSON object throws JSONException here, which the catch below
            // turns into the (-1, -1) result.
            JSONObject appObj = new JSONObject(bgType);
            AdLog.d(StringCipher.decode(new byte[]{}, 66),
                    StringCipher.decode(new byte[]{}, 167) + appObj);
            JSONArray bg = appObj.optJSONArray(StringCipher.decode(new byte[]{}, 56));
            JSONArray weight = appObj.optJSONArray(StringDecoder.decode(new byte[]{}, 28));
            // A missing position array means no position is configured.
            if (bg == null) {
                return new Pair<>(-1, -1);
            }
            // If the weight array is missing, weight.length() throws NullPointerException, and the
            // catch below logs it and returns (-1, -1). A length mismatch goes to the else branch,
            // which also ends there.
            if (weight.length() == bg.length()) {

                int most = bg.length();
                // An empty pair of arrays yields the same "none" result as a missing one.
                if (most == 0) {
                    return new Pair<>(-1, -1);
                }
                // A single candidate is returned directly. A coordinate key absent from it comes
                // back as -1 through optInt, and the listener later replaces a lone -1 with 50.
                if (bg.length() == 1) {
                    JSONObject bgObject = bg.getJSONObject(0);
                    int posX = bgObject.optInt(StringDecoder.decode(new byte[]{}, 195),
                            -1);
                    int posY = bgObject.optInt(StringCipher.decode(new byte[]{}, 30),
                            -1);
                    return new Pair<>(posX, posY);
                } else {
                    // weighted random choice among the configured positions
                    int totalWeight = 0;
                    // getInt throws for a non-integer weight, which again ends in (-1, -1).
                    for (int i = 0; i < weight.length(); i++) {
                        totalWeight += weight.getInt(i);
                    }
                    // nextInt throws IllegalArgumentException when the total is zero or negative,
                    // for example with all weights 0, and the catch returns (-1, -1). Otherwise
                    // target is uniform in 0..total-1.
                    int targetWeight = new Random().nextInt(totalWeight);
                    AdLog.d(
                            StringCipher.decode(new byte[]{}, 181),
                            StringDecoder.decode(new byte[]{}, 56)
                                    + totalWeight);
                    AdLog.d(
                            StringCipher.decode(new byte[]{}, 221),
                            StringCipher.decode(new byte[]{}, 68)
                                    + targetWeight);
                    // Walks cumulative sums and takes the first entry whose running total exceeds
                    // target. With weights [1, 3] the total is 4: target 0 picks entry 0, and
                    // targets 1 to 3 pick entry 1, giving odds of 1 in 4 versus 3 in 4.
                    int weightSoFar = 0;
                    for (int i = 0; i < weight.length(); i++) {
                        int item = weight.getInt(i);
                        weightSoFar += item;
                        if (targetWeight < weightSoFar) {
                            JSONObject targetJb = bg.getJSONObject(i);
                            // Missing coordinates in the chosen entry become -1 rather than
                            // throwing.
                            int posX = targetJb.optInt(StringDecoder.decode(new byte[]{}, 242), -1);
                            int posY = targetJb.optInt(
                                    StringCipher.decode(new byte[]{}, 151), -1);
                            AdLog.d(
                                    StringCipher.decode(new byte[]{}, 248),
                                    StringCipher.decode(new byte[]{}, 195)
                                            + posX);
                            AdLog.d(
                                    StringDecoder.decode(
                                            new byte[]{114, 77, 50, 55, 51, 54, 72, 54, 115,
                                                    87, 56, 117, 76, 71, 50, 105, 103, 54, 121,
                                                    53, 10}, 209),
                                    StringDecoder.decode(
                                            new byte[]{}, 96) + posY);
                            AdLog.d(
                                    StringDecoder.decode(
                                            new byte[]{70, 72, 85, 68, 90, 120, 108, 67, 67,
                                                    100, 101, 87, 108, 78, 85, 97, 79, 120, 81,
                                                    66, 10}, 21),
                                    StringDecoder.decode(
                                            new byte[]{}, 158) + i);
                            AdLog.d(
                                    StringCipher.decode(
                                            new byte[]{}, 118),
                                    StringCipher.decode(
                                            new byte[]{}, 179) + weight.getInt(i));
                            return new Pair<>(posX, posY);
                        }
                    }
                    // Reached only if no running sum exceeded the target. That cannot happen when
                    // all weights are non-negative and the total is positive.
                    return new Pair<>(-1, -1);
                }
            } else {
                // Mismatched array lengths are thrown as an exception so that the shared catch
                // logs them and falls through to (-1, -1).
                throw new Exception(
                        StringDecoder.decode(
                        new byte[]{108, 119, 113, 89, 99, 57, 116, 105, 108, 73, 99, 112, 111,
                                122, 99 ,115, 103, 48, 101, 105, 51, 77, 110, 117, 113, 88, 89, 89,
                                54, 113, 68, 117, 75, 121, 80, 73, 85, 70, 49, 121, 10}, 41));
            }
        } catch (Exception e) {
            AdLog.e(StringDecoder.decode(
                    new byte[]{}, 248),
                    StringDecoder.decode(new byte[]{}, 196) + e.getMessage(),
                    e);
        }
        // Reached only after the catch block.
        return new Pair<>(-1, -1);
    }

    /**
     * Reads one fixed coordinate pair from a nested object in the JSON text. Unlike
     * pickIconPosition, getInt is strict: a missing object, a missing key or a non-integer value
     * throws. Catching Throwable also traps errors, and any failure yields (-1, -1).
     */
    public Pair<Integer, Integer> parseFixedPosition(String bgType) {
        try {
            AdLog.d(StringCipher.decode(new byte[]{}, 211),
                    StringCipher.decode(new byte[]{}, 233) + bgType);
            JSONObject appObj = new JSONObject(bgType);
            AdLog.d(StringDecoder.decode(new byte[]{}, 225),
                    StringCipher.decode(new byte[]{}, 207) + appObj);
            // getJSONObject throws if the nested object is absent, so there is no partial result
            // with one coordinate only.
            JSONObject dmObj = appObj.getJSONObject(StringCipher.decode(new byte[]{}, 116));
            int posX = dmObj.getInt(StringDecoder.decode(new byte[]{}, 60));
            int posY = dmObj.getInt(StringDecoder.decode(new byte[]{}, 69));
            AdLog.d(
                    StringDecoder.decode(new byte[]{}, 194),
                    StringCipher.decode(new byte[]{}, 227) + posX);
            AdLog.d(
                    StringCipher.decode(new byte[]{}, 229),
                    StringCipher.decode(new byte[]{}, 81) + posY);
            return new Pair<>(posX, posY);
        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.e(StringCipher.decode(new byte[]{}, 59),
                    StringCipher.decode(new byte[]{}, 217) + e.getMessage(),
                    e);
            return new Pair<>(-1, -1);
        }
    }

    @Override
    public void onClick() {
        // Runs the base click handling first, then may enlarge the small close button.
        super.onClick();
        // A null or empty ad type becomes "" so that the comparison below cannot throw.
        // Lower-casing makes the match case-insensitive on the session side.
        String adType = !TextUtils.isEmpty(session.getAdType()) ? session.getAdType()
                .toLowerCase() : "";
        if (TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, 176))
                && StringDecoder.decode(new byte[]{}, 197).equals(adStyle)) {
            AdLog.d(StringCipher.decode(new byte[]{}, 161),
                    StringCipher.decode(new byte[]{}, 3));

            // Grows the small close button to the top of the 10..20 range. Because 20 is above 10,
            // the extra margins in setMiColseClick are not applied. This assumes the inflated
            // layout, since miCloseButton is dereferenced.
            setMiColseClick(20);
        }
    }

    @Override
    public String getAdType() {
        // Returns the session style rendered as text, not session.getAdType(); other code here
        // reads the session's ad type directly.
        return String.valueOf(session.getStyle());
    }

    @Override
    public void initView() {
        FrameLayout.LayoutParams adParams;
        adStyle = String.valueOf(session.getStyle());
        // For one style the view is a plain white frame with a fresh RatioFrameLayout, and no
        // close buttons or mask exist. initClickListeners and the style branches skip or need to
        // avoid those views.
        if (TextUtils.equals(adStyle, StringDecoder.decode(new byte[]{}, 249))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            mediaContainer = new RatioFrameLayout(getContext());
            rootView.addView(mediaContainer);
            adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // Inflating with a null parent means the layout's root params from XML are not used.
            // addView below supplies centred wrap-content params instead.
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.m87, null);
            contentLayout = rootView.findViewById(R.id.rzx);
            mediaContainer = rootView.findViewById(R.id.g6g);
            topCloseButton = rootView.findViewById(R.id.dz1);
            closeButton = rootView.findViewById(R.id.hra);
            miTouchMask = rootView.findViewById(R.id.vom);
            miMaskImage = rootView.findViewById(R.id.e1);
            miCloseButton = rootView.findViewById(R.id.fco);

            adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // Registers the media container's id as the call-to-action view in the binder kept in the
        // inherited viewConfig.
        viewConfig = new ViewBinder.Builder(rootView).setCallToActionId(R.id.g6g);
        // Must come after the lookups above so that the null checks in initClickListeners see the
        // found controls.
        initClickListeners();
        // Both views go into the inherited views list; contentLayout is null here in the
        // plain-frame branch.
        views.add(contentLayout);
        views.add(mediaContainer);
        adParams.gravity = Gravity.CENTER;
        // The root is centred inside this view with wrap-content size; the methods below then size
        // and move this view itself.
        addView(rootView, adParams);
    }

    @Override
    public boolean isReady() {
        // Disables the view and clears the clickable flag that initClickListeners set through
        // setOnClickListener.
        setEnabled(false);
        setClickable(false);
        Size screenSize = DeviceInfo.getScreenSize(AdManager.getInstance().getContext());
        final String sx = session.getParam(StringCipher.decode(new byte[]{}, 207));
        final String sy = session.getParam(StringCipher.decode(new byte[]{}, 223));
        int tempX = Integer.parseInt(sx);
        int tempY = Integer.parseInt(sy);
        final int adX = screenSize.getWidth();
        final int adY = screenSize.getHeight();
        // A zero in either configured dimension replaces both. In portrait the width becomes the
        // screen width and the height -2, the WRAP_CONTENT constant. In landscape both become the
        // screen height: for a 2340x1080 landscape screen that gives 1080 by 1080.
        if (tempX == 0 || tempY == 0) {
            if (ViewUtil.isPortrait(AdManager.getInstance().getContext())) {
                tempY = -2;
                tempX = adX;
            } else {
                tempX = adY;
                tempY = tempX;
            }
        }
        final String bgType = session.getParam(StringDecoder.decode(new byte[]{}, 55));
        // The random pick happens once per call, and the listener below captures the result as
        // final values.
        final Pair<Integer, Integer> iconPosition = pickIconPosition(bgType);
        final int posX = iconPosition.first;
        final int posY = iconPosition.second;
        // Pixels per screen percent. On a screen 1080 wide, leftWindow is 10.8, so 50 percent is
        // 540 px.
        final float leftWindow = adX / 100f;
        final float topWindow = adY / 100f;
        // Not final because the free-placement branch clamps and reassigns it. This is why the
        // listener copies it into capturedOffsetX.
        int offsetX = Integer.parseInt(session.getParam(StringDecoder.decode(new byte[]{}, 41)));
        final int offsetY = Integer.parseInt(session.getParam(StringCipher.decode(new byte[]{}, 140)));
        // A position matching neither compared value gets full-width, wrap-height params; a match
        // keeps both dimensions wrap-content. Branches below may change or replace these params.
        FrameLayout.LayoutParams params = !session.getPosition()
                .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 104))
                && !session.getPosition()
                .equalsIgnoreCase(StringCipher.decode(new byte[]{}, 48))
                        ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        AdLog.i(StringDecoder.decode(new byte[]{}, 108),
                StringCipher.decode(new byte[]{}, 239) + session.getAdId());
        AdLog.i(StringCipher.decode(new byte[]{}, 250),
                StringCipher.decode(new byte[]{}, 20) + adX);
        AdLog.i(StringCipher.decode(new byte[]{}, 93),
                StringCipher.decode(new byte[]{}, 195) + adY);
        AdLog.i(StringCipher.decode(new byte[]{}, 241),
                StringDecoder.decode(new byte[]{}, 1) + tempX);
        AdLog.i(StringCipher.decode(new byte[]{}, 194),
                StringDecoder.decode(new byte[]{}, 132) + tempY);
        AdLog.i(StringDecoder.decode(new byte[]{}, 17),
                StringCipher.decode(new byte[]{}, 3) + posX);
        AdLog.i(StringDecoder.decode(new byte[]{}, 80),
                StringDecoder.decode(new byte[]{}, 177) + posY);
        try {
            // A null ad type becomes "" so that the TextUtils comparisons below stay null-safe.
            String adType = TextUtils.isEmpty(session.getAdType()) ? ""
                    : session.getAdType().toLowerCase();
            AdLog.i(StringDecoder.decode(new byte[]{106, 79, 50, 98, 47, 52, 72, 97, 107, 85, 56,
                            79, 68, 69, 50, 67, 111, 52, 121, 90, 10}, 33),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{81, 121, 100, 49, 71,
                            87, 77, 56, 81, 56, 97, 66, 105, 77, 52, 72, 73, 66, 107, 83, 56, 82, 106,
                            118, 73, 119, 105, 104, 50, 107, 50, 109, 114, 120, 70, 106, 10}, 177))
                            .append(session.getPosition())
                            .append(StringDecoder.decode(new byte[]{}, 226))
                            .append(adStyle).toString());
            // This style branch uses contentLayout, the close buttons and the mask, so it needs
            // the inflated layout.
            if (adStyle.equals(StringDecoder.decode(new byte[]{}, 228))) {
                final int miPadding = DensityUtil.dp2px(getContext(), 10.0F);
                // Two positions get a centred, wrap-height view. Every other position gets full
                // height on a parsed background colour.
                if (session.getPosition()
                        .equalsIgnoreCase(StringCipher.decode(new byte[]{}, 209))
                        || session.getPosition()
                        .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 8))) {
                    params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(
                            StringDecoder.decode(new byte[]{}, 219)));
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                if (TextUtils.equals(adType,
                        StringCipher.decode(new byte[]{}, 184))) {
                    // Makes the content frame a square as wide as the screen.
                    ViewGroup.LayoutParams vl = contentLayout.getLayoutParams();
                    vl.width = screenSize.getWidth();
                    vl.height = vl.width;
                    contentLayout.setLayoutParams(vl);
                }
                String templateName = session.getAdTemplate();
                int currentOrientation = AdManager.getInstance().getActivity().getResources()
                        .getConfiguration().orientation;
                // Landscape with a matching template name gives a content frame three quarters of
                // the screen width, with a height of three quarters of that. A 2340 px wide screen
                // gives 1755 by 1316, because integer division truncates 1316.25.
                if (TextUtils.equals(adType,
                        StringCipher.decode(new byte[]{}, 127)) && templateName.contains(
                        StringDecoder.decode(new byte[]{}, 61))
                        && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams vl = contentLayout.getLayoutParams();
                    vl.width = screenSize.getWidth() * 3 / 4;
                    vl.height = vl.width * 3 / 4;
                    contentLayout.setLayoutParams(vl);
                }
                if (TextUtils.equals(adType,
                        StringCipher.decode(new byte[]{}, 95)) || TextUtils.equals(
                        adType, StringCipher.decode(new byte[]{}, 178)) || TextUtils
                        .equals(adType, StringDecoder.decode(new byte[]{}, 147))) {
                    contentLayout.setPadding(miPadding, miPadding, miPadding, miPadding);
                    contentLayout.setBackgroundResource(R.drawable.d2y);
                    // Close style 0 shows the bottom close button. Any other value shows the y83
                    // view and the top close button.
                    if (AppConfig.getConfig().getCloseStyle() == 0) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.y83)
                                .setVisibility(View.VISIBLE);
                        topCloseButton.setVisibility(View.VISIBLE);
                    }
                }
                // Unlike the three-type case above, this type always shows both the y83 view and
                // the bottom close button, whatever the close style.
                if (TextUtils.equals(adType, StringCipher.decode(new byte[]{}, 153))) {
                    contentLayout.setPadding(miPadding, miPadding, miPadding, miPadding);
                    contentLayout.setBackgroundResource(R.drawable.d2y);
                    rootView.findViewById(R.id.y83)
                            .setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(adType,
                        StringCipher.decode(new byte[]{}, 218))) {
                    int delaySeconds = session.getIntParam(
                            StringDecoder.decode(new byte[]{}, 216));
                    AdLog.d(
                            StringCipher.decode(new byte[]{}, 197),
                            StringCipher.decode(new byte[]{}, 172)
                                    + delaySeconds);
                    // Only a positive delay shows the mask and small close button. The value is
                    // clamped to 10..20 and used as the button's size in dp: 5 becomes 10 and also
                    // gets the extra margins, 15 stays 15, and 30 becomes 20.
                    if (delaySeconds > 0) {
                        miCloseEnabled = true;
                        miTouchMask.setVisibility(View.VISIBLE);
                        miMaskImage.setVisibility(View.VISIBLE);
                        miCloseButton.setVisibility(View.VISIBLE);
                        if (delaySeconds >= 20) {
                            delaySeconds = 20;
                        } else if (delaySeconds < 10) {
                            delaySeconds = 10;
                        }
                        setMiColseClick(delaySeconds);
                    }
                }
            } else if (adStyle.equals(StringCipher.decode(new byte[]{}, 229))) {
                // Replaces the params outright with full width and a fixed height of 200 pixels,
                // centred.
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);
                params.gravity = Gravity.CENTER;
            } else if (adStyle.equals(StringDecoder.decode(new byte[]{}, 133))) {
                AdLog.d(StringCipher.decode(new byte[]{}, 61),
                        new StringBuilder().append(StringDecoder.decode(new byte[]{70, 51, 81, 90,
                                101, 107, 57, 80, 102, 98, 84, 120, 43, 54, 90, 78, 89, 65, 100, 73,
                                56, 108, 75, 121, 75, 109, 56, 61, 10}, 63)).append(offsetX)
                                .append(StringDecoder.decode(new byte[]{}, 225)).append(offsetY)
                                .append(StringDecoder.decode(new byte[]{}, 173))
                                .append(tempX)
                                .append(StringDecoder.decode(new byte[]{}, 205))
                                .append(tempY).toString());
                int marginTop;
                // For positions other than the two compared values, tempX is treated as dp and
                // converted, minus a 2 dp margin on each side. The height is six fifths of that
                // width, minus the same two margins.
                if (session != null && !TextUtils
                        .equals(session.getPosition(),
                                StringCipher.decode(new byte[]{}, 121)) && !TextUtils
                        .equals(session.getPosition(),
                                StringDecoder.decode(new byte[]{}, 197))) {
                    int margin = DensityUtil.dp2px(getContext(), 2.0F);
                    tempX = DensityUtil.dp2px(getContext(), tempX) - 2 * margin;
                    float adWidth = tempX;
                    tempY = (int) (6.0F * adWidth / 5.0F) - 2 * margin;
                    final int wAdMain = screenSize.getWidth();
                    final int hAdMain = screenSize.getHeight();
                    AdLog.d(StringCipher.decode(new byte[]{}, 197),
                            StringDecoder.decode(new byte[]{}, 58) + wAdMain
                                    + StringDecoder.decode(new byte[]{}, 110) + hAdMain);
                    // Centres the ad on the offset percentage. With a 1080 px screen, offsetX 50
                    // and a 600 px width, iLeft is 540 minus 300, which is 240. The same holds for
                    // iTop using the already computed height.
                    int iLeft = (int) (wAdMain / 100f * offsetX - adWidth / 2f);
                    int iTop = (int) (hAdMain / 100f * offsetY - tempY / 2f);
                    // A negative position clamps to 0. Otherwise the value is capped at screen
                    // size minus ad size: iLeft 600 with width 600 on 1080 caps to 480. The same
                    // applies to marginTop.
                    if (iLeft < 0) {
                        offsetX = 0;
                    } else {
                        offsetX = wAdMain - tempX;
                        if (iLeft <= offsetX) {
                            offsetX = iLeft;
                        }
                    }
                    if (iTop < 0) {
                        marginTop = 0;
                    } else {
                        marginTop = hAdMain - tempY;
                        if (iTop <= marginTop) {
                            marginTop = iTop;
                        }
                    }
                } else {
                    // For the two compared positions, the raw offsets are used as pixel margins
                    // and tempX and tempY stay unconverted.
                    marginTop = offsetY;
                }
                AdLog.d(StringCipher.decode(new byte[]{}, 48),
                        StringCipher.decode(new byte[]{}, 134) + offsetX
                                + StringCipher.decode(new byte[]{}, 11) + marginTop
                                + StringDecoder.decode(new byte[]{}, 107) + tempX
                                + StringCipher.decode(new byte[]{}, 145) + tempY);
                params.width = tempX;
                params.height = tempY;
                // Zero offsets leave the params' default margins in place.
                if (offsetX != 0) {
                    params.leftMargin = offsetX;
                }
                if (marginTop != 0) {
                    params.topMargin = marginTop;
                }
                // Stores the computed size and margins back in the session so later readers see
                // the values actually applied.
                session.putParam(StringCipher.decode(new byte[]{}, 2), "" + tempX);
                session.putParam(StringCipher.decode(new byte[]{}, 78),
                        "" + tempY);
                session.putParam(StringDecoder.decode(new byte[]{}, 91),
                        "" + offsetX);
                session.putParam(StringDecoder.decode(new byte[]{}, 116),
                        "" + marginTop);
                ViewGroup.LayoutParams params2 = getLayoutParams();
                // Margins go into the current params only when the parent is a FrameLayout. The
                // setLayoutParams call after the branches then replaces them with params, which
                // carries the same non-zero margins.
                if (params2 instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params2).topMargin = marginTop;
                    ((FrameLayout.LayoutParams) params2).leftMargin = offsetX;
                    AdLog.d(
                            StringCipher.decode(new byte[]{}, 134),
                            StringDecoder.decode(new byte[]{}, 89) + tempX
                                    + StringCipher.decode(new byte[]{}, 77) + tempY);
                    setLayoutParams(params2);
                }
            } else {
                // Every unmatched style is handled as the fallback style and adStyle is
                // overwritten, so onClick and later calls compare against this value.
                adStyle = StringCipher.decode(new byte[]{}, 84);
                // For a position lacking a given value and a matching ad type, a width under 240
                // dp is raised to a 240 dp square.
                if (!session.getPosition()
                        .contains(
                                StringCipher.decode(new byte[]{}, 57)) && TextUtils.equals(
                        adType,
                        StringDecoder.decode(new byte[]{}, 234))
                        && tempX < DensityUtil.dp2px(AdManager.getInstance().getContext(), 240.0F)) {
                    tempX = DensityUtil.dp2px(AdManager.getInstance().getContext(), 240.0F);
                    tempY = tempX;
                }
                if (session.getPosition()
                        .contains(
                                StringCipher.decode(new byte[]{}, 69))) {
                    AdMonitor mAdDetector = AdGlobalConfig.monitor;
                    // When a monitor is set and rejects this position and style, the ad shrinks to
                    // a square one third of the screen width: 360 px on a 1080 px screen. With no
                    // monitor, nothing changes.
                    if (mAdDetector != null && !mAdDetector.isAllowed(session.getPosition(),
                            session.getStyle(), true, true, false)) {
                        AdLog.d(
                                StringDecoder.decode(new byte[]{88, 106, 57, 74, 76, 86, 77, 73,
                                        81, 53, 51, 99, 51, 112, 57, 81, 99, 86, 53, 76, 10}, 34),
                                StringDecoder.decode(new byte[]{99, 103, 100, 120, 67, 71, 56, 47,
                                        99, 114, 84, 110, 55, 80, 54, 66, 86, 98, 85, 121, 78, 65,
                                        108, 49, 98, 54, 101, 73, 72, 70, 100, 120, 49, 117, 108,
                                        100, 105, 111, 68, 70, 105, 83, 69, 61, 10}, 162));
                        tempX = screenSize.getWidth() / 3;
                        tempY = tempX;
                    }
                }
                // A zero left in either dimension becomes wrap-content, so the params never carry
                // a zero size from here.
                if (tempY == 0) {
                    tempY = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                if (tempX == 0) {
                    tempX = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                params.width = tempX;
                params.height = tempY;
                if (offsetX != 0) {
                    params.leftMargin = offsetX;
                }
                if (offsetY != 0) {
                    params.topMargin = offsetY;
                }
                // The cast holds because initView added rootView with FrameLayout params. The
                // root's height becomes 90% of the width and is mirrored into params: 720 gives
                // 648.
                if (TextUtils.equals(adType,
                        StringDecoder.decode(new byte[]{}, 249))) {
                    FrameLayout.LayoutParams paramsOne = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    paramsOne.height = (int) (tempX * 0.90);
                    params.height = paramsOne.height;
                    rootView.setLayoutParams(paramsOne);
                }
                session.putParam(StringDecoder.decode(new byte[]{}, 167),
                        "" + tempX);
                session.putParam(StringDecoder.decode(new byte[]{}, 20),
                        "" + tempY);
                session.putParam(StringCipher.decode(new byte[]{}, 8),
                        "" + offsetX);
                session.putParam(StringCipher.decode(new byte[]{}, 179),
                        "" + offsetY);
                // These three ad types get a 5 dp padded frame, the framed background and the
                // bottom close button. All of these are in the inflated layout.
                if (TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, 122)) || TextUtils
                        .equals(adType, StringDecoder.decode(new byte[]{}, 6)) || TextUtils
                        .equals(adType, StringDecoder.decode(new byte[]{}, 190))) {
                    int cornerRadius = DensityUtil.dp2px(getContext(), 5f);
                    contentLayout.setPadding(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                    contentLayout.setBackgroundResource(R.drawable.d2y);
                    closeButton.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams params2;
                params2 = mediaContainer.getLayoutParams();
                // Both orientations fill the width. Landscape also sets the container's ratio to 1
                // and its orientation value to 0.
                if (!ViewUtil.isPortrait(AdManager.getInstance().getActivity())) {
                    // landscape
                    params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    mediaContainer.setRatio(1f);
                    mediaContainer.setScreenOrientation(0);
                } else {
                    params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                mediaContainer.setLayoutParams(params2);

                // offsetX is reassigned above, so it is not effectively final and the anonymous
                // listener cannot capture it directly; this copy can be captured.
                final int capturedOffsetX = offsetX;
                // Never removed, so it runs on every global layout of the tree. The stored last
                // size makes it act only when this view's width or height changes. It starts at 0
                // by 0, so the first layout with a real size runs it.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int leftMargin;
                    public int topMargin;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // The early return also stops the setLayoutParams call at the end from
                        // repeating the work: the next layout pass has the same size and exits
                        // here.
                        if (lastHeight == ServiceLauncher.this.getHeight() && lastWidth == ServiceLauncher.this.getWidth()) {
                            return;
                        }
                        int topPercent = posY;
                        int leftPercent = posX;
                        lastHeight = ServiceLauncher.this.getHeight();
                        lastWidth = ServiceLauncher.this.getWidth();
                        AdLog.d(StringCipher.decode(new byte[]{}, 181),
                                StringDecoder.decode(new byte[]{}, 152) + session.getPosition() + this);
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 27)), adX, StringCipher.decode(new byte[]{}, 133));
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 27)), adY, StringDecoder.decode(new byte[]{}, 140));
                        AdLog.d(StringCipher.decode(new byte[]{}, 56),
                                StringDecoder.decode(new byte[]{}, 236) + leftPercent);
                        AdLog.d(StringDecoder.decode(new byte[]{}, 1),
                                StringDecoder.decode(new byte[]{}, 180) + topPercent);
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 253)), lastWidth, StringCipher.decode(new byte[]{}, 101));
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 116)), lastHeight, StringCipher.decode(new byte[]{}, 120));

                        // With no configured position, defaults depend on the position value and
                        // on whether the screen is taller than wide. The first value puts the
                        // centre at 20% from the top, or from the left in landscape. The second
                        // uses 80%, the third centres the ad, and any other value uses the raw
                        // offsets as margins.
                        if (topPercent == -1 && leftPercent == -1) {
                            if (StringDecoder.decode(new byte[]{}, 219)
                                    .equals(session.getPosition())) {
                                if (adY > adX) {
                                    leftPercent = 50;
                                    topPercent = 20;
                                } else {
                                    topPercent = 50;
                                    leftPercent = 20;
                                }
                                // Margins place the view's centre on the percentage point. On a
                                // 1080x2340 screen with percentages 50/20 and a 600x400 view,
                                // topMargin is 468 minus 200, or 268, and leftMargin is 540 minus
                                // 300, or 240.
                                topMargin = (int) (topPercent * topWindow) - lastHeight / 2;
                                leftMargin = (int) (leftPercent * leftWindow) - lastWidth / 2;
                            } else if (StringCipher.decode(new byte[]{}, 156)
                                    .equals(session.getPosition())) {
                                if (adY > adX) {
                                    topPercent = 80;
                                    leftPercent = 50;
                                } else {
                                    leftPercent = 80;
                                    topPercent = 50;
                                }
                                topMargin = (int) (topPercent * topWindow) - lastHeight / 2;
                                leftMargin = (int) (leftPercent * leftWindow) - lastWidth / 2;
                            } else if (session.getPosition()
                                    .equals(StringDecoder.decode(new byte[]{}, 145))) {
                                float center = 50;
                                topMargin = (int) (topWindow * center) - lastHeight / 2;
                                leftMargin = (int) (center * leftWindow) - lastWidth / 2;
                                topPercent = 50;
                                leftPercent = 50;
                            } else {
                                topMargin = offsetY;
                                leftMargin = capturedOffsetX;
                            }
                        } else {
                            // With a configured position, a lone -1 coordinate defaults to 50. The
                            // vertical value is then inverted, so it counts from the bottom: posY
                            // 30 puts the centre 70% down the screen.
                            if (topPercent == -1) {
                                topPercent = 50;
                            }
                            topPercent = 100 - topPercent;
                            topMargin = (int) (topPercent * topWindow) - lastHeight / 2;
                            if (leftPercent == -1) {
                                leftPercent = 50;
                            }
                            leftMargin = (int) (leftPercent * leftWindow) - lastWidth / 2;
                        }
                        // Margins are written only for a FrameLayout parent, but the params are
                        // set back in either case to trigger a new layout pass.
                        ViewGroup.LayoutParams params = ServiceLauncher.this.getLayoutParams();
                        if (params instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) params).topMargin = topMargin;
                            ((FrameLayout.LayoutParams) params).leftMargin = leftMargin;
                        }
                        AdLog.d(StringDecoder.decode(new byte[]{}, 245),
                                StringCipher.decode(new byte[]{}, 104) + leftPercent);
                        AdLog.d(StringDecoder.decode(new byte[]{}, 208),
                                StringCipher.decode(new byte[]{}, 111) + topPercent);
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 147)), leftMargin, StringDecoder.decode(new byte[]{}, 43));
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 90)), topMargin, StringCipher.decode(new byte[]{}, 62));
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 95)), params.width, StringCipher.decode(new byte[]{}, 143));
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 254)), params.height, StringDecoder.decode(new byte[]{}, 29));
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 95)), lastWidth, StringCipher.decode(new byte[]{}, 169));
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 255)), lastHeight, StringDecoder.decode(new byte[]{}, 24));
                        ServiceLauncher.this.setLayoutParams(params);
                    }
                });
            }
            // Applies whichever params the chosen style branch left: the initial ones adjusted, or
            // the replaced fixed-height ones.
            setLayoutParams(params);
            return true;
        } catch (Exception e) {
            session.reportError(StringCipher.decode(new byte[]{}, 242),
                    StringDecoder.decode(new byte[]{}, 145), "", "");
            AdLog.e(StringCipher.decode(new byte[]{}, 40),
                    StringCipher.decode(new byte[]{}, 147) + session.getAdId()
                            + StringDecoder.decode(new byte[]{}, 105), e);
            return false;
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageBitmap(bitmap);
        FrameLayout.LayoutParams ivLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ivLayoutParams.gravity = Gravity.CENTER;
        mediaContainer.addView(iv, ivLayoutParams);

    }

    @Override
    public void setMediaViewParams(View mMediaView) {
        FrameLayout.LayoutParams mMediaViewLayoutParams;
        if (session != null && session.getAdType()
                .toLowerCase()
                .contains(StringDecoder.decode(new byte[]{}, 131))) {
            // For a matching style, the media width is 80% of the screen's shorter edge: 864 px on
            // a 1080x2340 screen. Other styles fill the container.
            if (StringDecoder.decode(new byte[]{}, 140).equals(adStyle)) {
                Size screenSize = DeviceInfo.getScreenSize(mMediaView.getContext());
                int shorterEdge = Math.min(screenSize.getHeight(), screenSize.getWidth());
                mMediaViewLayoutParams = new FrameLayout.LayoutParams((int) (shorterEdge * 0.8),
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                mMediaViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mMediaViewLayoutParams.gravity = Gravity.CENTER;
            mediaContainer.addView(mMediaView, mMediaViewLayoutParams);
            // Both branches hand the added view to ScreenWidthHelper after adding it.
            ScreenWidthHelper.applyWidthOnLayout(mMediaView);
        } else {
            mMediaViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            mMediaViewLayoutParams.gravity = Gravity.CENTER;
            mediaContainer.addView(mMediaView, mMediaViewLayoutParams);
            ScreenWidthHelper.applyWidthOnLayout(mMediaView);
        }

    }

    @Override
    public boolean updateNatAdCoordinates() {
        setEnabled(false);
        setClickable(false);
        Size screenSize = DeviceInfo.getScreenSize(AdManager.getInstance().getContext());
        final String sx = session.getParam(StringCipher.decode(new byte[]{}, 82));
        final String sy = session.getParam(StringCipher.decode(new byte[]{}, 190));
        int tempX = Integer.parseInt(sx);
        int tempY = Integer.parseInt(sy);
        final int adX = screenSize.getWidth();
        final int adY = screenSize.getHeight();
        // The landscape fallback differs from isReady: here the height becomes the screen height
        // and the width -2 (WRAP_CONTENT), rather than a square of the screen height.
        if (tempX == 0 || tempY == 0) {
            if (ViewUtil.isPortrait(AdManager.getInstance().getContext())) {
                tempX = adX;
                tempY = -2;
            } else {
                tempY = adY;
                tempX = -2;
            }
        }
        final String bgType = session.getParam(StringCipher.decode(new byte[]{}, 217));
        // A single fixed position replaces the weighted random choice, so repeated calls with the
        // same JSON yield the same placement.
        final Pair<Integer, Integer> iconPosition = parseFixedPosition(bgType);
        final int posX = iconPosition.first;
        final int posY = iconPosition.second;
        final float leftWindow = adX / 100f;
        final float topWindow = adY / 100f;
        // Final here because no branch reassigns it, so the listener below can capture it
        // directly.
        final int offsetX = Integer.parseInt(session.getParam(StringCipher.decode(new byte[]{}, 4)));
        final int offsetY = Integer.parseInt(session.getParam(StringDecoder.decode(new byte[]{}, 43)));
        FrameLayout.LayoutParams params = !session.getPosition()
                .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 233))
                && !session.getPosition()
                .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 55))
                        ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        AdLog.i(StringDecoder.decode(new byte[]{}, 225),
                StringDecoder.decode(new byte[]{}, 80) + session.getAdId());
        AdLog.i(StringCipher.decode(new byte[]{}, 70),
                StringDecoder.decode(new byte[]{}, 202) + adX);
        AdLog.i(StringDecoder.decode(new byte[]{}, 207),
                StringDecoder.decode(new byte[]{}, 38) + adY);
        AdLog.i(StringCipher.decode(new byte[]{}, 185),
                StringDecoder.decode(new byte[]{}, 251) + tempX);
        AdLog.i(StringCipher.decode(new byte[]{}, 111),
                StringDecoder.decode(new byte[]{}, 163) + tempY);
        AdLog.i(StringDecoder.decode(new byte[]{}, 129),
                StringDecoder.decode(new byte[]{}, 99) + posX);
        AdLog.i(StringCipher.decode(new byte[]{}, 3),
                StringCipher.decode(new byte[]{}, 153) + posY);
        try {
            String adType = TextUtils.isEmpty(session.getAdType()) ? ""
                    : session.getAdType().toLowerCase();
            // Same handling as the first style branch of isReady. It needs the inflated layout
            // because contentLayout and the close controls are dereferenced.
            if (adStyle.equals(StringCipher.decode(new byte[]{}, 42))) {
                final int miPadding = DensityUtil.dp2px(getContext(), 10.0F);
                AdLog.i(StringCipher.decode(new byte[]{}, 122),
                        StringDecoder.decode(new byte[]{}, 126) + session.getPosition());
                if (session.getPosition()
                        .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 239))
                        || session.getPosition()
                        .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 112))) {
                    params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(StringCipher.decode(new byte[]{}, 55)));
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                if (TextUtils.equals(adType,
                        StringDecoder.decode(new byte[]{}, 215))) {
                    ViewGroup.LayoutParams vl = contentLayout.getLayoutParams();
                    vl.width = screenSize.getWidth();
                    vl.height = vl.width;
                    contentLayout.setLayoutParams(vl);
                }
                String templateName = session.getAdTemplate();
                int currentOrientation = AdManager.getInstance().getActivity().getResources()
                        .getConfiguration().orientation;
                if (TextUtils.equals(adType,
                        StringDecoder.decode(new byte[]{}, 98)) && templateName.contains(
                        StringDecoder.decode(new byte[]{}, 218))
                        && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams vl = contentLayout.getLayoutParams();
                    vl.width = screenSize.getWidth() * 3 / 4;
                    vl.height = vl.width * 3 / 4;
                    contentLayout.setLayoutParams(vl);
                }
                if (TextUtils.equals(adType, StringCipher.decode(new byte[]{}, 103))
                        || TextUtils
                        .equals(adType, StringDecoder.decode(new byte[]{}, 120))
                        || TextUtils
                        .equals(adType, StringDecoder.decode(new byte[]{}, 208))) {
                    contentLayout.setPadding(miPadding, miPadding, miPadding, miPadding);
                    contentLayout.setBackgroundResource(R.drawable.d2y);
                    if (AppConfig.getConfig().getCloseStyle() == 0) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.y83)
                                .setVisibility(View.VISIBLE);
                        topCloseButton.setVisibility(View.VISIBLE);
                    }
                }
                if (TextUtils.equals(adType, StringCipher.decode(new byte[]{}, 130))) {
                    int delaySeconds = session.getIntParam(
                            StringCipher.decode(new byte[]{}, 66));
                    AdLog.d(StringCipher.decode(new byte[]{}, 189),
                            StringCipher.decode(new byte[]{}, 52)
                                    + delaySeconds);
                    // A positive delay shows the mask and small close button; the value is clamped
                    // to 10..20 and used as the button's size in dp.
                    if (delaySeconds > 0) {
                        miCloseEnabled = true;
                        miTouchMask.setVisibility(View.VISIBLE);
                        miMaskImage.setVisibility(View.VISIBLE);
                        miCloseButton.setVisibility(View.VISIBLE);
                        if (delaySeconds >= 20) {
                            delaySeconds = 20;
                        } else if (delaySeconds < 10) {
                            delaySeconds = 10;
                        }
                        setMiColseClick(delaySeconds);
                    }
                }
            } else if (adStyle.equals(StringCipher.decode(new byte[]{}, 94))) {
                // The fixed-height style chooses 300 px for one ad type and 200 px otherwise, both
                // full width and centred.
                if (TextUtils.equals(adType, StringCipher.decode(new byte[]{}, 54))) {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300);
                    params.gravity = Gravity.CENTER;
                } else {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);
                    params.gravity = Gravity.CENTER;
                }
            } else {
                // Every unmatched style becomes the fallback style, overwriting adStyle just as
                // isReady does.
                adStyle = StringDecoder.decode(new byte[]{}, 25);
                // The same 240 dp minimum square as in isReady, for the same position and type
                // test.
                if (!session.getPosition()
                        .contains(
                                StringCipher.decode(new byte[]{}, 21))
                        && TextUtils.equals(adType,
                        StringCipher.decode(new byte[]{}, 112))
                        && tempX < DensityUtil.dp2px(AdManager.getInstance().getContext(), 240.0F)) {
                    tempX = DensityUtil.dp2px(AdManager.getInstance().getContext(), 240.0F);
                    tempY = tempX;
                }
                if (session.getPosition()
                        .contains(
                                StringCipher.decode(new byte[]{}, 201))) {
                    AdMonitor mAdDetector = AdGlobalConfig.monitor;
                    // A present monitor that rejects this position and style shrinks the ad to a
                    // square of one third of the screen width.
                    if (mAdDetector != null && !mAdDetector.isAllowed(session.getPosition(),
                            session.getStyle(), true, true, false)) {
                        AdLog.d(StringDecoder.decode(new byte[]{}, 239),
                                StringCipher.decode(new byte[]{}, 100));
                        tempX = screenSize.getWidth() / 3;
                        tempY = tempX;
                    }
                }
                if (tempY == 0) {
                    tempY = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                if (tempX == 0) {
                    tempX = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                params.width = tempX;
                params.height = tempY;
                if (TextUtils.equals(adType,
                        StringCipher.decode(new byte[]{}, 23))) {
                    FrameLayout.LayoutParams paramsOne = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    // The chained assignment gives the root and this view the same height, 90% of
                    // the width: a 400 px width gives 360.
                    params.height = paramsOne.height = (int) (tempX * 0.90);
                    rootView.setLayoutParams(paramsOne);
                }
                // Offsets are used as raw pixel margins here; this method never converts or clamps
                // them.
                if (offsetX != 0) {
                    params.leftMargin = offsetX;
                }
                if (offsetY != 0) {
                    params.topMargin = offsetY;
                }

                // Stores the applied size and offsets back in the session, mirroring isReady.
                session.putParam(StringCipher.decode(new byte[]{}, 45),
                        "" + tempX);
                session.putParam(StringCipher.decode(new byte[]{}, 229),
                        "" + tempY);
                session.putParam(StringDecoder.decode(new byte[]{}, 255),
                        "" + offsetX);
                session.putParam(StringCipher.decode(new byte[]{}, 172),
                        "" + offsetY);
                // Only two ad types get the padded frame and bottom close button here, against
                // three in isReady.
                if (TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, 77)) || TextUtils
                        .equals(adType, StringDecoder.decode(new byte[]{}, 143))) {
                    int cornerRadius = DensityUtil.dp2px(getContext(), 5f);
                    contentLayout.setPadding(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                    contentLayout.setBackgroundResource(R.drawable.d2y);
                    closeButton.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams params2;
                params2 = mediaContainer.getLayoutParams();
                // Both orientations fill the width; landscape also sets ratio 1 and orientation
                // value 0 on the container.
                if (!ViewUtil.isPortrait(AdManager.getInstance().getActivity())) {
                    // landscape
                    params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    mediaContainer.setRatio(1f);
                    mediaContainer.setScreenOrientation(0);
                } else {
                    params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                mediaContainer.setLayoutParams(params2);

                // Same size-change-gated listener as in isReady. It is never removed, so each call
                // to this method adds another listener on the tree.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int leftMargin;
                    public int topMargin;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Returning when the size is unchanged keeps the setLayoutParams at the
                        // end from re-running the calculation on the layout pass it causes.
                        if (lastHeight == ServiceLauncher.this.getHeight() && lastWidth == ServiceLauncher.this.getWidth()) {
                            return;
                        }
                        int topPercent = posY;
                        int leftPercent = posX;
                        lastHeight = ServiceLauncher.this.getHeight();
                        lastWidth = ServiceLauncher.this.getWidth();
                        AdLog.d(StringCipher.decode(new byte[]{}, 199),
                                StringDecoder.decode(new byte[]{}, 173) + session.getPosition() + this);
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 40)), adX, StringDecoder.decode(new byte[]{}, 244));
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 10)), adY, StringCipher.decode(new byte[]{}, 153));
                        AdLog.d(StringDecoder.decode(new byte[]{}, 215),
                                StringDecoder.decode(new byte[]{}, 15) + leftPercent);
                        AdLog.d(StringDecoder.decode(new byte[]{}, 95),
                                StringCipher.decode(new byte[]{}, 119) + topPercent);
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 169)), lastWidth, StringDecoder.decode(new byte[]{}, 86));
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 49)), lastHeight, StringDecoder.decode(new byte[]{}, 225));

                        // Without a fixed position, the defaults follow the isReady listener. The
                        // first position value gives 20% from the top in portrait and 20% from the
                        // left otherwise, the second gives 80%, the third centres the ad, and any
                        // other value uses the raw offsets.
                        if (topPercent == -1 && leftPercent == -1) {
                            if (StringDecoder.decode(new byte[]{}, 242)
                                    .equals(session.getPosition())) {
                                if (adY > adX) {
                                    topPercent = 20;
                                    leftPercent = 50;
                                } else {
                                    leftPercent = 20;
                                    topPercent = 50;
                                }
                                topMargin = (int) (topPercent * topWindow) - lastHeight / 2;
                                leftMargin = (int) (leftPercent * leftWindow) - lastWidth / 2;
                            } else if (StringCipher.decode(new byte[]{}, 179)
                                    .equals(session.getPosition())) {
                                if (adY > adX) {
                                    topPercent = 80;
                                    leftPercent = 50;
                                } else {
                                    leftPercent = 80;
                                    topPercent = 50;
                                }
                                topMargin = (int) (topPercent * topWindow) - lastHeight / 2;
                                leftMargin = (int) (leftPercent * leftWindow) - lastWidth / 2;
                            } else if (session.getPosition()
                                    .equals(StringDecoder.decode(new byte[]{}, 187))) {
                                float center = 50;
                                topMargin = (int) (topWindow * center) - lastHeight / 2;
                                leftMargin = (int) (center * leftWindow) - lastWidth / 2;
                                topPercent = 50;
                                leftPercent = 50;
                            } else {
                                topMargin = offsetY;
                                leftMargin = offsetX;
                            }
                        } else {
                            if (topPercent == -1) {
                                topPercent = 50;
                            }
                            // As in isReady, the configured vertical percentage counts from the
                            // bottom, after a lone -1 is replaced by 50.
                            topPercent = 100 - topPercent;
                            topMargin = (int) (topPercent * topWindow) - lastHeight / 2;
                            if (leftPercent == -1) {
                                leftPercent = 50;
                            }
                            leftMargin = (int) (leftPercent * leftWindow) - lastWidth / 2;
                        }
                        // Margins are written only when the parent is a FrameLayout; the params
                        // are set back either way to request a new layout.
                        ViewGroup.LayoutParams params = ServiceLauncher.this.getLayoutParams();
                        if (params instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) params).topMargin = topMargin;
                            ((FrameLayout.LayoutParams) params).leftMargin = leftMargin;
                        }
                        AdLog.d(StringDecoder.decode(new byte[]{}, 168),
                                StringDecoder.decode(new byte[]{}, 29) + leftPercent);
                        AdLog.d(StringCipher.decode(new byte[]{}, 48),
                                StringCipher.decode(new byte[]{}, 36) + topPercent);
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 138)), leftMargin, StringDecoder.decode(new byte[]{}, 111));
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 32)), topMargin, StringCipher.decode(new byte[]{}, 234));
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 184)), params.width, StringDecoder.decode(new byte[]{}, 116));
                        LogHelper.logValue(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 80)), params.height, StringDecoder.decode(new byte[]{}, 88));
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 43)), lastWidth, StringCipher.decode(new byte[]{}, 137));
                        LogHelper.logValue(new StringBuilder().append(StringCipher.decode(new byte[]{}, 208)), lastHeight, StringCipher.decode(new byte[]{}, 254));
                        ServiceLauncher.this.setLayoutParams(params);
                    }
                });
            }
            // Applies the params left by whichever style branch ran.
            setLayoutParams(params);
            return true;
        } catch (Exception e) {
            // Failures inside the try block are reported to the session and logged with the ad id,
            // and the method returns false.
            session.reportError(StringCipher.decode(new byte[]{}, 87),
                    StringCipher.decode(new byte[]{}, 152), "", "");
            AdLog.e(StringCipher.decode(new byte[]{}, 182),
                    StringCipher.decode(new byte[]{}, 27) + session.getAdId()
                            + StringDecoder.decode(new byte[]{}, 166), e);
            return false;
        }
    }
}
