/*
 * Holds one shared set of notice and ad settings and builds the splash or notice view from them.
 * loadConfig picks a config text from assets, base64-decodes it twice when it can, and parses it
 * as XML. It copies every direct child element of the root into settingsMap, then into typed
 * fields through getSettingOrDefault and the parse helpers. buildView reads those fields to return
 * a plain image view, an app-supplied layout or the built-in layout with padded text lines and an
 * icon. Tapping the icon opens showNoticeDialog with text from resolveTarget. loadConfig should
 * run before buildView, and buildView must run before buildPositionParams, which divides by the
 * screen size that buildView stores.
 */
package app.config3;

import app.ads.bridge.AdBridge;
import app.assets.AndroidUtils;
import app.assets.AssetLoader;
import app.assets.Base64Codec;
import app.assets.Logger2;
import app.db.DBHelper;
import app.display.DensityUtil;
import app.remote.AppConfig;
import app.strings.cipher.StringCipher;
import app.strings.format.LogFormatter;
import app.ui.text.AutoSizeTextView;
import app.ui.text.TextLayoutUtils;
import ads.sdk.bridge.AdManager;
import com.ads.RemoteConfig;
import com.mykj.mjqlzs.R;
import com.strings.decode.core.StringDecoder;
import com.cytezo.DeviceInfo;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every caller reaches the same state through getInstance, because the constructor is private;
 * instance methods often go through getInstance() instead of this, and both refer to the same
 * object.
 */
public class NoticeDialog {
    /**
     * Null until the first getInstance call creates the object.
     */
    private static NoticeDialog instance;
    /**
     * Maps config element names to their text content; loadConfig fills it, setSettingsMap swaps
     * in a whole new map, and every setting lookup below reads from it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private ArrayMap<String, String> settingsMap = new ArrayMap<>();
    /**
     * Screen size in pixels from TextLayoutUtils.getScreenSize, stored by buildView;
     * buildPositionParams unboxes and divides by these, so calling it before buildView has stored
     * them throws a NullPointerException.
     */
    private Integer screenWidth;
    private Integer screenHeight;
    /**
     * Filled from config by loadConfig; empty string when the key is missing.
     */
    private String dialogTitle;
    /**
     * Text for the sixth line of the full-screen layout; buildView adds that line only when this
     * is non-empty.
     */
    private String dialogMessage;

    private NoticeDialog() {

    }

    /**
     * Null until loadConfig runs; after a successful load it holds the split page values or an
     * empty array.
     */
    public String[] getPages() {
        return pages;
    }

    public void setPages(String[] pages) {
        this.pages = pages;
    }

    /**
     * Written only by setPages, which loadConfig calls with a split config value or an empty
     * array.
     */
    private String[] pages;

    /**
     * Joined with userId to form the fifth text line; that line is hidden only when both are
     * empty.
     */
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Filled from config by loadConfig, empty string when absent.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    private String subtitle;

    private String deviceName;
    /**
     * ARGB colour used for every text line and for the footer link; loadConfig parses it as hex
     * and falls back to -16777216, which is Color.BLACK.
     */
    private int statusBarColor;
    /**
     * Filled from config by loadConfig, empty string when absent.
     */
    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * Config value copied in by loadConfig; empty string when the key is missing.
     */
    private String loginToken;
    /**
     * Creates an AutoSizeTextView set up like the full-screen lines and returns it paired with the
     * padded text, without setting that text on the view. Letters and digits count 0.5 and other
     * characters count 1, and the result is compared with the plain length of match. For example,
     * "ab1X" weighs 2 against a 10-character match, giving (10 - 2) / 2 + 1 = 5 pad units on each
     * side. When txt is non-empty, match must not be null.
     */
    private Pair<AutoSizeTextView,String> buildPaddedText(final Context context, String txt, String match, int textSize) {

        final AutoSizeTextView textView1 = new AutoSizeTextView(context);
        textView1.setMaxLines(1);
        textView1.setGravity(Gravity.CENTER);
        textView1.setTextColor(context.getResources().getColor(android.R.color.black));
        textView1.setmMaxTextSize(DensityUtil.dpToPx(context,14F));
        textView1.setmMinTextSize(DensityUtil.dpToPx(context,8F));
        textView1.setmMargin(DensityUtil.dpToPx(context,6F));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        // Makes the view visible again 100 ms later through the view's message queue.
        textView1.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView1.setVisibility(View.VISIBLE);
            }
        }, 100L);

        if(!TextUtils.isEmpty(txt)) {
            // Latin letters and digits count as half a character
            float wordCount = 0;
            // Worked example: "AB12" weighs 4 × 0.5 = 2, while four non-Latin, non-digit
            // characters weigh 4.
            for (int k = txt.length() - 1; k >= 0; k--) {
                char ch = txt.charAt(k);
                if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || Character.isDigit(ch)) {
                    wordCount += 0.5;
                } else {
                    wordCount++;
                }
            }

            // Pad both sides when the text is shorter than the reference text
            float matchCount = match.length();
            // Padding is added only when the reference is longer. A text that is already as long
            // or longer is returned unchanged, and no padding is ever removed.
            if (matchCount > wordCount) {
                // The float difference is halved for each side, 1 is added, and the cast
                // truncates. A gap of 3.5 gives (int)(1.75 + 1) = 2 units per side.
                int padding = (int)((matchCount - wordCount) / 2F + 1);
                if(padding > 0) {
                    StringBuffer buff = new StringBuffer();
                    for (int k = 0; k < padding; k++) {
                        buff.append(StringDecoder.decode(new byte[]{}, 224));
                    }
                    // The same buffer is placed on both sides so the text stays centred under
                    // Gravity.CENTER.
                    txt = buff.toString() + txt + buff.toString();
                }
            }
        }
        return new Pair<>(textView1,txt);
    }

    /**
     * loadConfig sets this from config, falling back to -1 when the key is missing.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private int level;
    /**
     * Defaults to true. loadConfig keeps the current value when the setting is missing or empty.
     */
    private boolean closeOnTouch = true;

    /**
     * When non-empty, buildView puts a prefix in front of it and shows it as an underlined link
     * line in the statusBarColor.
     */
    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    private String footerText;

    /**
     * Text for the last line of the full-screen layout, added only when non-empty.
     */
    public String getTertiaryText() {
        return tertiaryText;
    }

    public void setTertiaryText(String tertiaryText) {
        this.tertiaryText = tertiaryText;
    }

    private String tertiaryText;

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }



    /**
     * Joined with subtitle for the fifth line of the full-screen layout.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    /**
     * Joined with serverUrl for the fourth line; that line is left out only when both are empty.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private String appId;

    /**
     * Set by loadConfig from a split config value.
     */
    public List<String> getNoticeLines() {
        return noticeLines;
    }

    /**
     * Stores the list as given, so later changes to it are visible here, and logs it through
     * Logger2.
     */
    public void setNoticeLines(List<String> noticeLines) {
        this.noticeLines = noticeLines;
        Logger2.logList(noticeLines);
    }

    /**
     * Public and also reachable through the getter and setter, so outside code can replace it
     * without the logging that setNoticeLines does.
     */
    public List<String> noticeLines;

    /**
     * Filled by loadConfig with a fallback of 3000. resolveNoticeType does not read this field; it
     * asks RemoteConfig and AppConfig instead.
     */
    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    private int noticeType;

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    /**
     * Defaults to true; a missing or empty setting keeps the current value.
     */
    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    /**
     * Defaults to false; loadConfig uses the current value as the fallback.
     */
    private boolean tipsEnabled = false;

    public boolean isTipsEnabled() {
        return tipsEnabled;
    }

    public void setTipsEnabled(boolean tipsEnabled) {
        this.tipsEnabled = tipsEnabled;
    }

    /**
     * These start true and are overwritten only when the config holds a non-empty value for them.
     */
    private boolean bannerEnabled = true;
    private boolean interstitialEnabled = true;
    /**
     * When non-empty, buildView decodes this asset as the background bitmap instead of picking a
     * bundled drawable by screen ratio.
     */
    public String getImageAssetPath() {
        return imageAssetPath;
    }

    public void setImageAssetPath(String imageAssetPath) {
        this.imageAssetPath = imageAssetPath;
    }

    private String imageAssetPath;
    /**
     * loadConfig sets 0 when a config value matches a fixed string ignoring case, otherwise 1, so
     * after a load it is always 0 or 1.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    private int headerHeight;
    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public void setInterstitialEnabled(boolean isEnabled) {
        this.interstitialEnabled = isEnabled;
    }
    /**
     * When true and buildView is called with showImage false, neither view branch runs and
     * buildView returns null.
     */
    private boolean splashEnabled = false;

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    private boolean videoEnabled = false;
    /**
     * Besides its getter, applyFullscreen reads this to decide whether to set the display-cutout
     * mode.
     */
    private boolean rewardEnabled = true;

    public boolean isRewardEnabled() {
        return rewardEnabled;
    }

    public void setRewardEnabled(boolean rewardEnabled) {
        this.rewardEnabled = rewardEnabled;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public void setNativeEnabled(boolean nativeEnabled) {
        this.nativeEnabled = nativeEnabled;
    }

    private boolean nativeEnabled = false;
    /**
     * Gates all of applyFullscreen; when false the window flags are left alone.
     */
    private boolean preloadEnabled = true;
    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public void setSplashEnabled(boolean isEnabled) {
        this.splashEnabled = isEnabled;
    }
    /**
     * Creates the single instance on first use, and every later call returns that same object.
     */
    public static NoticeDialog getInstance() {
        if (instance == null) {
            instance = new NoticeDialog();
        }
        return instance;
    }
    /**
     * Milliseconds, 1000 by default; loadConfig keeps the current value when the setting is
     * missing.
     */
    private int timeoutMs = 1000;

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * Only when this is true does buildView create the stacked text lines and the icon on the
     * built-in layout.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
    }

    private boolean fullScreen = false;
    /**
     * The first three full-screen lines are shown only when this is true and the second line has
     * text.
     */
    public boolean isResumeEnabled() {
        return resumeEnabled;
    }

    public void setResumeEnabled(boolean resumeEnabled) {
        this.resumeEnabled = resumeEnabled;
    }

    private boolean resumeEnabled = true;
    /**
     * Set to true at the start of loadConfig and never cleared, so loadConfig runs its body at
     * most once per instance, even when that first run returns early on an error.
     */
    private boolean configLoading = false;

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Default false; kept when the config has no value for it.
     */
    private boolean logEnabled = false;

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    /**
     * Starts as an empty string rather than null, and loadConfig also falls back to "".
     */
    private String extraText = "";

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    /**
     * Starts empty; loadConfig overwrites it with the config value or "".
     */
    private String secondaryLabel = "";
    public void setReserved(int reserved) {
    }

    /**
     * Default false; loadConfig keeps the current value when the setting is absent.
     */
    private boolean closeButtonEnabled = false;

    public boolean isCloseButtonEnabled() {
        return closeButtonEnabled;
    }

    public void setCloseButtonEnabled(boolean closeButtonEnabled) {
        this.closeButtonEnabled = closeButtonEnabled;
    }

    public void setReservedText(String s) {
    }

    /**
     * Default false, with no config key assigned to it in loadConfig.
     */
    public boolean isDarkTheme() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    private boolean darkTheme = false;

    /** The screen orientation the ad pages ask for: landscape when the app runs in landscape only, else portrait. */
    public int getOrientation() {
        return landscapeOnly ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** Class name of the app's launcher activity. */
    public String getLaunchActivity() {
        // Needs the AdManager context to be set. It returns "" when the package has no launch
        // intent or that intent has no component.
        android.content.Context context = AdManager.getInstance().getContext();
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null || intent.getComponent() == null ? "" : intent.getComponent().getClassName();
    }

    /**
     * Read by getOrientation to choose between landscape and portrait.
     */
    public boolean isLandscapeOnly() {
        return landscapeOnly;
    }

    public void setLandscapeOnly(boolean landscapeOnly) {
        this.landscapeOnly = landscapeOnly;
    }

    private boolean landscapeOnly = false;

    /**
     * loadConfig sets it from config, with 0 as the fallback.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    private int userType;

    /**
     * Default false; kept by loadConfig when the setting is missing or empty.
     */
    public boolean isShowSplash() {
        return showSplash;
    }

    public void setShowSplash(boolean showSplash) {
        this.showSplash = showSplash;
    }

    private boolean showSplash = false;

    /**
     * Starts as ""; loadConfig writes the config value or "".
     */
    public String getBackupAssetPath() {
        return backupAssetPath;
    }

    public void setBackupAssetPath(String backupAssetPath) {
        this.backupAssetPath = backupAssetPath;
    }

    private String backupAssetPath = "";
    /**
     * First half of the fourth full-screen line, together with appId.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    private String serverUrl;

    /**
     * loadConfig sets it from config, with 0 as the fallback.
     */
    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    private int interval;
    /**
     * Hands the URL to launchView; a null activity means nothing is started.
     */
    public static void openLink(Activity activity, String url) {
        launchView(activity,url);
    }
    /**
     * Default false, and loadConfig does not assign it.
     */
    public boolean isRequiresAuth() {
        return requiresAuth;
    }

    public void setRequiresAuth(boolean requiresAuth) {
        this.requiresAuth = requiresAuth;
    }
    /**
     * Sets FLAG_FULLSCREEN first, then the cutout mode only when rewards are enabled, then
     * immersive system UI. When preloadEnabled is false, the whole call does nothing.
     */
    public void applyFullscreen(final Activity  activity) {
        if(NoticeDialog.getInstance().isPreloadEnabled()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if(NoticeDialog.getInstance().isRewardEnabled()) {
                applyCutoutMode(activity);
            }
            setImmersiveMode(activity);
        }
    }
    /**
     * Works only on API 28 and up, where layoutInDisplayCutoutMode exists. The short side is
     * divided by the long side, so r is at most 1. A 1080 × 2340 screen gives about 0.46, which is
     * below 0.8, so content may extend into the short-edge cutout; a 1536 × 2048 tablet gives
     * 0.75, and a 1600 × 1800 screen gives about 0.89 and keeps the default.
     */
    public void applyCutoutMode(final Activity  activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            StringBuilder sizeLog = new StringBuilder();
            LogFormatter.appendStart(new byte[]{}, 78, sizeLog, width);
            String sizeText = LogFormatter.appendEnd(new byte[]{}, 223, sizeLog, height);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 90), sizeText);
            // Dividing the smaller side by the larger one gives the same ratio in portrait and
            // landscape.
            double r = width < height ? AndroidUtils.divide(width, height, 1) : AndroidUtils.divide(height, width, 1);

            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 58), StringCipher.decode(new byte[]{}, 177) + r);
            // Screens with a short-side ratio below 0.8 may lay out into the cutout area
            if (r < 0.8) {
                // The attributes object is changed and then passed back through setAttributes,
                // because changing the returned object alone does not update the window.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }
        }
    }
    /**
     * 5894 is the sum of the View flags SYSTEM_UI_FLAG_IMMERSIVE_STICKY 4096, LAYOUT_FULLSCREEN
     * 1024, LAYOUT_HIDE_NAVIGATION 512, LAYOUT_STABLE 256, FULLSCREEN 4 and HIDE_NAVIGATION 2. It
     * replaces any flags already set on the decor view.
     */
    public void setImmersiveMode(Activity activity) {
        // Sticky immersive mode with hidden status and navigation bars
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
    /**
     * Default false; exposed only through its getter and setter.
     */
    private boolean requiresAuth = false;
    /**
     * Builds a view intent from the action string returned by StringDecoder and the parsed URI,
     * then sets the same URI again as data. With a null activity, the intent is built but not
     * started. If no app can handle it, startActivity throws ActivityNotFoundException.
     */
    private static void launchView(Activity context,String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 23),
                uri);
        intent.setData(Uri.parse(url));
        if (context != null) {
            context.startActivity(intent);
        }
    }
    /**
     * A null or empty value gives the default. Any other non-numeric text throws
     * NumberFormatException, which inside loadConfig stops the remaining assignments.
     */
    private int parseIntOrDefault(String value, int defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : Integer.parseInt(value);
    }

    /**
     * Parses through long so that eight-digit ARGB values fit before the cast. For example,
     * "FF000000" is 4278190080 as a long and becomes -16777216 as an int. A leading "#" or other
     * non-hex text throws NumberFormatException.
     */
    private int parseHexOrDefault(String value, int defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : (int) Long.parseLong(value, 16);
    }

    /**
     * Only a null or empty value gives the default. Any other text that is not "true", ignoring
     * case, gives false rather than the default.
     */
    private boolean parseBoolOrDefault(String value, boolean defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : Boolean.parseBoolean(value);
    }
    /**
     * A URLSpan that draws in a fixed colour with an underline; clicking still runs URLSpan's own
     * handling of the URL passed in.
     */
    class LinkSpan extends URLSpan {
        int linkColor;

        public LinkSpan(String url,int col) {
            super(url);
            linkColor = col;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(linkColor);
            ds.setUnderlineText(true);
        }
    }
    /**
     * Links the text from 8 characters past a marker found by indexOf through to the end. When the
     * marker is missing, indexOf returns -1, so the span starts at index 7. Whatever text the
     * caller passes here replaces any text already on the view.
     */
    private void applyLinkSpan(AutoSizeTextView textView, String contentStr, String replaceStr, int linkColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(contentStr);
        LinkSpan span = new LinkSpan(replaceStr,linkColor);
        // Clickable spans receive taps only when the TextView has LinkMovementMethod as its
        // movement method.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        int index2 = contentStr.indexOf(StringDecoder.decode(new byte[]{}, 157)) + 8;
        builder.setSpan(span, index2, contentStr.length(), 0);
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }
    /**
     * Reads a setting expected to hold two digit-only parts as percentage positions. When both
     * parse and a container exists, the icon is placed absolutely in that FrameLayout through
     * buildPositionParams. Otherwise it is added to the LinearLayout parent, centred horizontally,
     * with a 20 dp bottom margin.
     */
    private void addIconView(FrameLayout container,final LinearLayout parent, ImageView iconView, int width, int height) {
        String value = NoticeDialog.getInstance().getSetting(StringDecoder.decode(new byte[]{}, 240));
        boolean isValid = false;
        int[] point = {0, 0};
        if (!TextUtils.isEmpty(value)) {
            String[] items = value.split(StringDecoder.decode(new byte[]{}, 170));
            // There must be exactly two parts. Signs, spaces or decimals fail isDigitsOnly, so
            // those values fall back to the linear layout.
            if (items.length == 2 && TextUtils.isDigitsOnly(items[0]) && TextUtils.isDigitsOnly(items[1])) {
                // A digit-only part too large for an int, such as "99999999999", passes
                // isDigitsOnly but makes parseInt throw. The catch keeps isValid false, so the
                // icon falls back to the linear layout.
                try {
                    point[0] = Integer.parseInt(items[0]);
                    point[1] = Integer.parseInt(items[1]);
                    isValid = true;
                } catch (Exception e) {
                    Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 72), StringCipher.decode(new byte[]{}, 127) + e);
                }
            }
        }

        // A missing FrameLayout also forces the linear fallback, even when a valid position was
        // given.
        if (!isValid || container == null) {
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(width, height);
            iconLayoutParams.bottomMargin = (DensityUtil.dpToPx(AdManager.getInstance().getContext(), 20F));
            iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            parent.addView(iconView, iconLayoutParams);
        } else {
            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 145));
            container.addView(iconView, buildPositionParams(point[0], point[1], width, height));
        }
    }
    // Positions are percentages of the screen, clamped so the view stays inside it
    private FrameLayout.LayoutParams buildPositionParams(int left, int top, int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

        StringBuilder sizeLog = new StringBuilder();
        LogFormatter.appendFirst(new byte[]{}, 237, sizeLog, width);
        String sizeText = LogFormatter.appendLast(new byte[]{}, 139, sizeLog, height);
        Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 76), sizeText);
        float hRatio = (float) (height * 1.0 / screenHeight * 100.0);
        if (top < hRatio) {
            layoutParams.topMargin = 0;
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 76), StringCipher.decode(new byte[]{}, 172));
        } else if (top >= (100 - hRatio)) {
            layoutParams.topMargin = screenHeight - height;
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 134), StringCipher.decode(new byte[]{}, 179) + layoutParams.topMargin);
        } else {
            // Subtracting half the view's own percentage puts the view's middle, not its top edge,
            // near the requested percentage.
            layoutParams.topMargin = (int) (((top - hRatio / 2) / 100) * screenHeight);
            String topText = LogFormatter.appendLast(new byte[]{}, 64, new StringBuilder(), layoutParams.topMargin);
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 130), topText);
        }
        float wRatio = (float) (width * 1.0 / screenWidth * 100.0);
        if (left < wRatio) {
            layoutParams.leftMargin = 0;
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 114));
        } else if (left >= (100 - wRatio)) {
            layoutParams.leftMargin = screenWidth - width;
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 130) + layoutParams.leftMargin);
        } else {
            layoutParams.leftMargin = (int) (((left - wRatio / 2) / 100) * screenWidth);
            String leftText = LogFormatter.appendLast(new byte[]{}, 52, new StringBuilder(), layoutParams.leftMargin);
            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 217), leftText);
        }
        return layoutParams;
    }
    /**
     * Always builds with the icon allowed; buildView with canClose false hides it.
     */
    public View createView(Context context,boolean showImage) {
        return buildView(context,showImage,true);
    }
    /**
     * Stores the screen size in the shared fields first, then picks one of three results. With
     * showImage, it returns a bare black FIT_XY ImageView. With splash disabled, it uses an
     * app-supplied layout if one is found by name, or else the built-in layout with its
     * background, text and device tag. Otherwise it returns null. Any non-null result gets the
     * corner-touch listener.
     */
    public View buildView(final Context context,boolean showImage,boolean canClose) {
        View rootView = null;
        Pair<Integer,Integer> size = TextLayoutUtils.getScreenSize(context);
        screenWidth = size.first;
        screenHeight = size.second;
        String screenText = StringDecoder.decode(new byte[]{}, 72) + screenWidth + StringCipher.decode(new byte[]{}, 252) + screenHeight;
        Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 34), screenText);
        // The image view gets no picture here, so the caller must set one.
        if(showImage) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(context);
            rootView = imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            rootView.setLayoutParams(lp);
            imageView.setBackgroundColor(Color.BLACK);
        } else if(!NoticeDialog.getInstance().isSplashEnabled()) {
            // The manifest meta-data value picks the scale type, and any value that matches none
            // of the three gives FIT_XY.
            String scalType = AndroidUtils.getMetaDataValue(context, StringDecoder.decode(new byte[]{}, 31));
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            if (scalType.equals(StringDecoder.decode(new byte[]{}, 111))) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            } else if (scalType.equals(StringDecoder.decode(new byte[]{}, 240))) {
                scaleType = ImageView.ScaleType.FIT_XY;
            } else if (scalType.equals(StringCipher.decode(new byte[]{}, 67))) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }
            Resources resources = context.getResources();
            String packname = context.getPackageName();
            // Looks up the layout by name at runtime. A positive id means the app provides its own
            // layout, which is inflated as-is, with none of the background, text or tag setup
            // below.
            int layoutId = resources.getIdentifier(StringCipher.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 205), packname);
            if(layoutId > 0) {
                rootView = View.inflate(context, layoutId, null);
            } else {
                rootView = View.inflate(context, R.layout.qii, null);
                ImageView imageView = rootView.findViewById(R.id.y4v);
                imageView.setScaleType(scaleType);
                // FIT_XY fills the whole frame, so the image view is stretched to match its parent
                // in both directions.
                if(scaleType == ImageView.ScaleType.FIT_XY) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(lp);
                }
                // Opens and decodes the named asset. If the asset is missing, the IOException is
                // printed and the image view keeps whatever the layout gave it.
                if (!TextUtils.isEmpty(getImageAssetPath())) {
                    try {
                        InputStream istr = context.getAssets().open(getImageAssetPath());
                        Bitmap mBitmap = BitmapFactory.decodeStream(istr);
                        istr.close();
                        imageView.setImageBitmap(mBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // These locals hide the fields of the same name and come from the display
                    // metrics, not from TextLayoutUtils.
                    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                    int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                    StringBuilder sizeLog = new StringBuilder();
                    LogFormatter.appendFirst(new byte[]{}, 252, sizeLog, screenWidth);
                    String sizeText = LogFormatter.appendLast(new byte[]{}, 64, sizeLog, screenHeight);
                    Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 23), sizeText);
                    double r = screenWidth < screenHeight ? AndroidUtils.divide(screenWidth,screenHeight,1) : AndroidUtils.divide(screenHeight,screenWidth,1);
                    String ratioText = StringDecoder.decode(new byte[]{}, 42) + r;
                    Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 48), ratioText);
                    int resId = 0;
                    // Short side over long side below 0.8 selects the bbk drawable, otherwise iku.
                    // For example, 1080 × 1920 gives 0.5625 and selects bbk; 1600 × 1800 gives
                    // about 0.89 and selects iku.
                    if (r < 0.8) {
                        resId =  R.drawable.bbk;
                    } else {
                        resId =  R.drawable.iku;

                    }
                    if(resId > 0) {
                        imageView.setImageResource(resId);
                    }
                }

                LinearLayout messageParent = rootView.findViewById(R.id.gyj);
                int padding = DensityUtil.dpToPx(context, 6F);
                int margin = DensityUtil.dpToPx(context, 30F);
                // Text is 12 sp in portrait and 14 sp in landscape, used for every auto-sized
                // line.
                int textSize = 12;
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    textSize = 14;
                }
                // The text block and the icon are built only in full-screen mode; otherwise the
                // built-in layout shows just the background and the device tag.
                if (NoticeDialog.getInstance().isFullScreen()) {
                    FrameLayout.LayoutParams layoutParams = null;
                    // A footerHeight of -1, the loadConfig default, keeps the 30 dp bottom margin.
                    // Any other value is used directly as the bottom margin in pixels. The cast
                    // needs messageParent to sit inside a FrameLayout.
                    if (NoticeDialog.getInstance().getFooterHeight() != -1) {
                        layoutParams = (FrameLayout.LayoutParams) messageParent.getLayoutParams();
                        margin = NoticeDialog.getInstance().getFooterHeight();
                    } else {
                        layoutParams = (FrameLayout.LayoutParams) messageParent.getLayoutParams();
                    }
                    layoutParams.setMargins(padding, 0, padding, margin);
                    messageParent.setLayoutParams(layoutParams);
                    // The header line is a plain bold 16 sp TextView rather than an auto-sized
                    // one, so long text is cut to a single line instead of being shrunk.
                    TextView textView1 = new TextView(context);
                    textView1.setMaxLines(1);
                    textView1.setGravity(Gravity.CENTER);
                    textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView1.setTextColor(context.getResources().getColor(android.R.color.black));
                    textView1.setText(context.getResources().getString(R.string.x6m));
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
                    AutoSizeTextView textView2 = new AutoSizeTextView(context);
                    textView2.setMaxLines(1);
                    textView2.setGravity(Gravity.CENTER);
                    textView2.setTextColor(context.getResources().getColor(android.R.color.black));
                    textView2.setmMaxTextSize(DensityUtil.dpToPx(context,14F));
                    textView2.setmMinTextSize(DensityUtil.dpToPx(context,8F));
                    textView2.setmMargin(DensityUtil.dpToPx(context,6F));
                    textView2.setVisibility(View.GONE);
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    textView2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView2.setVisibility(View.VISIBLE);
                        }
                    }, 100L);

                    AutoSizeTextView textView3 = new AutoSizeTextView(context);
                    textView3.setMaxLines(1);
                    textView3.setGravity(Gravity.CENTER);
                    textView3.setTextColor(context.getResources().getColor(android.R.color.black));
                    textView3.setmMaxTextSize(DensityUtil.dpToPx(context,14F));
                    textView3.setmMinTextSize(DensityUtil.dpToPx(context,8F));
                    textView3.setmMargin(DensityUtil.dpToPx(context,6F));
                    textView3.setVisibility(View.GONE);
                    textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    textView3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView3.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    AutoSizeTextView textView4 = new AutoSizeTextView(context);
                    textView4.setMaxLines(1);
                    textView4.setGravity(Gravity.CENTER);
                    textView4.setTextColor(context.getResources().getColor(android.R.color.black));
                    textView4.setmMaxTextSize(DensityUtil.dpToPx(context,14F));
                    textView4.setmMinTextSize(DensityUtil.dpToPx(context,8F));
                    textView4.setmMargin(DensityUtil.dpToPx(context,6F));
                    textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    textView4.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView4.setVisibility(View.VISIBLE);
                        }
                    }, 100L);

                    AutoSizeTextView textView5 = new AutoSizeTextView(context);
                    textView5.setMaxLines(1);
                    textView5.setGravity(Gravity.CENTER);
                    textView5.setTextColor(context.getResources().getColor(android.R.color.black));
                    textView5.setmMaxTextSize(DensityUtil.dpToPx(context,14F));
                    textView5.setmMinTextSize(DensityUtil.dpToPx(context,8F));
                    textView5.setmMargin(DensityUtil.dpToPx(context,6F));
                    textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    textView5.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView5.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    AutoSizeTextView textView6 = new AutoSizeTextView(context);
                    textView6.setMaxLines(1);
                    textView6.setGravity(Gravity.CENTER);
                    textView6.setTextColor(context.getResources().getColor(android.R.color.black));
                    textView6.setmMaxTextSize(DensityUtil.dpToPx(context,14F));
                    textView6.setmMinTextSize(DensityUtil.dpToPx(context,8F));
                    textView6.setmMargin(DensityUtil.dpToPx(context,6F));
                    textView6.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    textView6.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView6.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    AutoSizeTextView textView7 = new AutoSizeTextView(context);
                    textView7.setMaxLines(1);
                    textView7.setGravity(Gravity.CENTER);
                    textView7.setTextColor(context.getResources().getColor(android.R.color.black));
                    textView7.setmMaxTextSize(DensityUtil.dpToPx(context,14F));
                    textView7.setmMinTextSize(DensityUtil.dpToPx(context,8F));
                    textView7.setmMargin(DensityUtil.dpToPx(context,6F));
                    textView7.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    textView7.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView7.setVisibility(View.VISIBLE);
                        }
                    }, 100L);

                    // This string serves as the width reference; the length of its characters sets
                    // how much padding each later line receives.
                    final String tmpContent = context.getResources().getString(R.string.v21);
                    textView2.setText(tmpContent);
                    textView3.setText(R.string.yhe);

                    // Each line is padded on both sides to roughly match the width of tmpContent
                    String matchStr = getInstance().getServerUrl() + StringCipher.decode(new byte[]{}, 102) + getInstance().getAppId();
                    if (!TextUtils.isEmpty(matchStr)) {
                        float wordCount = 0;
                        // Same weighting as buildPaddedText: Latin letters and digits count half,
                        // and every other character counts one.
                        for (int k = matchStr.length() - 1; k >= 0; k--) {
                            char ch = matchStr.charAt(k);
                            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || Character.isDigit(ch)) {
                                wordCount += 0.5;
                            } else {
                                wordCount++;
                            }
                        }

                        float matchCount = tmpContent.length();
                        if (matchCount > wordCount) {
                            // For example, with a 20-character reference and a weight of 9.5, the
                            // text gets (int)(10.5 / 2 + 1) = 6 pad units on each side.
                            int padding1 = (int)((matchCount - wordCount) / 2F + 1);
                            if(padding1 > 0) {
                                StringBuffer buff = new StringBuffer();
                                for (int k = 0; k < padding1; k++) {
                                    buff.append(StringDecoder.decode(new byte[]{}, 141));
                                }
                                matchStr = buff.toString() + matchStr + buff.toString();
                            }
                        }
                        // The fourth line gets text only inside this check; whether it is added to
                        // the layout depends separately on serverUrl and appId.
                        textView4.setText(matchStr);
                    }

                    // The same variable is reused for the fifth line, which joins userId and
                    // subtitle around a string from StringCipher and is padded the same way.
                    matchStr = getInstance().getUserId() + StringCipher.decode(new byte[]{}, 68) + getInstance().getSubtitle();
                    if (!TextUtils.isEmpty(matchStr)) {
                        float wordCount = 0;
                        for (int k = matchStr.length() - 1; k >= 0; k--) {
                            char ch = matchStr.charAt(k);
                            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || Character.isDigit(ch)) {
                                wordCount += 0.5;
                            } else {
                                wordCount++;
                            }
                        }

                        float matchCount = tmpContent.length();
                        if (matchCount > wordCount) {
                            int padding1 = (int) ((matchCount - wordCount) / 2F + 1);
                            if (padding1 > 0) {
                                StringBuffer buff = new StringBuffer();
                                for (int k = 0; k < padding1; k++) {
                                    buff.append(StringDecoder.decode(new byte[]{}, 75));
                                }
                                matchStr = buff.toString() + matchStr + buff.toString();
                            }
                        }
                        textView5.setText(matchStr);
                    }
                    // Sixth line from dialogMessage. The pad count is logged before it is applied.
                    matchStr = getInstance().getDialogMessage();
                    if(!TextUtils.isEmpty(matchStr)) {
                        float wordCount = 0;
                        for (int k = matchStr.length() - 1; k >= 0; k--) {
                            char ch = matchStr.charAt(k);
                            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || Character.isDigit(ch)) {
                                wordCount += 0.5;
                            } else {
                                wordCount++;
                            }
                        }

                        float matchCount = tmpContent.length();
                        if (matchCount > wordCount) {
                            int padding1 = (int)((matchCount - wordCount) / 2F + 1);
                            String paddingText = LogFormatter.appendEnd(new byte[]{}, 209, new StringBuilder(), padding1);
                            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 66), paddingText);
                            if(padding1 > 0) {
                                StringBuffer buff = new StringBuffer();
                                for (int k = 0; k < padding1; k++) {
                                    buff.append(StringCipher.decode(new byte[]{}, 22));
                                }
                                matchStr = buff.toString() + matchStr + buff.toString();
                            }
                        }
                        textView6.setText(matchStr);
                    }
                    // Seventh line from tertiaryText, padded and logged like the sixth.
                    matchStr = getInstance().getTertiaryText();
                    if(!TextUtils.isEmpty(matchStr)) {
                        float wordCount = 0;
                        for (int k = matchStr.length() - 1; k >= 0; k--) {
                            char ch = matchStr.charAt(k);
                            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || Character.isDigit(ch)) {
                                wordCount += 0.5;
                            } else {
                                wordCount++;
                            }
                        }

                        float matchCount = tmpContent.length();
                        if (matchCount > wordCount) {
                            int padding1 = (int)((matchCount - wordCount) / 2F + 1);
                            String paddingText = LogFormatter.appendEnd(new byte[]{}, 89, new StringBuilder(), padding1);
                            Logger2.logDebug(StringCipher.decode(new byte[]{}, 253), paddingText);
                            if(padding1 > 0) {
                                StringBuffer buff = new StringBuffer();
                                for (int k = 0; k < padding1; k++) {
                                    buff.append(StringCipher.decode(new byte[]{}, 60));
                                }
                                matchStr = buff.toString() + matchStr + buff.toString();
                            }
                        }
                        textView7.setText(matchStr);
                    }
                    // Every line, including the header and footer, is drawn in the configured
                    // colour, which overrides the black set when each view was created.
                    int statusColor = NoticeDialog.getInstance().getStatusBarColor();
                    AutoSizeTextView textFooter = null;
                    // The footer view comes from buildPaddedText. applyLinkSpan then sets the
                    // unpadded footer text on it, with a link span from the marker onward pointing
                    // at a fixed string.
                    if (!TextUtils.isEmpty(NoticeDialog.getInstance().getFooterText())) {
                        String footerContent = StringCipher.decode(new byte[]{}, 197) + NoticeDialog.getInstance().getFooterText();
                        Pair<AutoSizeTextView,String> pair = buildPaddedText(context,footerContent,tmpContent,textSize);
                        textFooter = pair.first;
                        textFooter.setTextColor(statusColor);
                        String replaceStr = StringCipher.decode(new byte[]{}, 53);
                        applyLinkSpan(pair.first,footerContent,replaceStr,statusColor);
                    }
                    textView1.setTextColor(statusColor);
                    textView2.setTextColor(statusColor);
                    textView3.setTextColor(statusColor);
                    textView4.setTextColor(statusColor);
                    textView5.setTextColor(statusColor);
                    textView6.setTextColor(statusColor);
                    textView7.setTextColor(statusColor);
                    // The header and the second and third lines share one visibility. It is
                    // VISIBLE only when the second line has text and resumeEnabled is true.
                    int visibility = View.GONE;
                    if (textView2.getText().length() > 0 && NoticeDialog.getInstance().isResumeEnabled()) {
                        visibility = View.VISIBLE;
                    }
                    textView1.setVisibility(visibility);
                    textView2.setVisibility(visibility);
                    textView3.setVisibility(visibility);
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Clearing the inflated children first lets the code fix the order: an
                    // unpositioned icon, then the header and the second and third lines, then the
                    // lines for server and app, user and subtitle, message, footer, and tertiary
                    // text.
                    messageParent.removeAllViews();
                    // The type comes from remote config or AppConfig, not from the noticeType
                    // field. Types 1 to 3 each pick an icon drawable, and any other value hides
                    // the icon.
                    final int noticeType = NoticeDialog.getInstance().resolveNoticeType();
                    final ImageView closeButton = new ImageView(context);
                    switch (noticeType) {
                        case 1:
                            closeButton.setVisibility(View.VISIBLE);
                            closeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.tiv));
                            break;
                        case 2:
                            closeButton.setVisibility(View.VISIBLE);
                            closeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.jvh));
                            break;
                        case 3:
                            closeButton.setVisibility(View.VISIBLE);
                            closeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ks));
                            break;
                        default:
                            closeButton.setVisibility(View.GONE);
                            break;
                    }
                    // A view built with canClose false never shows the icon, whatever the type.
                    if(!canClose) {
                        closeButton.setVisibility(View.GONE);
                    }
                    // The type captured at build time is passed to resolveTarget. A dialog opens
                    // only when that returns non-empty text.
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String finalContent = resolveTarget(context, noticeType);
                            if (!TextUtils.isEmpty(finalContent)) {
                                showNoticeDialog(context, finalContent);
                            }
                        }
                    });
                    // The icon is 40 × 50 dp. addIconView builds its own layout params from this
                    // width and height.
                    int width = DensityUtil.dpToPx(context, 40F);
                    int height = DensityUtil.dpToPx(context, 50F);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                    lp.bottomMargin = DensityUtil.dpToPx(context, 20F);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    FrameLayout frameLayout = rootView.findViewById(R.id.jah);
                    // Added before the text lines, so in the linear fallback the icon sits above
                    // them.
                    addIconView(frameLayout,messageParent,closeButton,width,height);

                    messageParent.addView(textView1, lp1);
                    messageParent.addView(textView2, lp1);
                    messageParent.addView(textView3, lp1);
                    // The fourth line is left out only when both serverUrl and appId are empty.
                    if(TextUtils.isEmpty(NoticeDialog.getInstance().getServerUrl()) && TextUtils.isEmpty(NoticeDialog.getInstance().getAppId())) {
                        textView4.setVisibility(View.GONE);
                    } else {
                        Logger2.logDebug(StringCipher.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 184));
                        messageParent.addView(textView4, lp1);
                    }

                    if (TextUtils.isEmpty(NoticeDialog.getInstance().getUserId()) && TextUtils.isEmpty(NoticeDialog.getInstance().getSubtitle())) {
                        textView5.setVisibility(View.GONE);
                    } else {
                        messageParent.addView(textView5, lp1);
                    }

                    if (!TextUtils.isEmpty(NoticeDialog.getInstance().getDialogMessage())) {
                        messageParent.addView(textView6, lp1);
                    } else {
                        textView6.setVisibility(View.GONE);
                    }
                    // textFooter is non-null exactly when footerText is non-empty, so the footer
                    // is added only in that case.
                    if(!TextUtils.isEmpty(NoticeDialog.getInstance().getFooterText())) {
                        if(textFooter != null) {
                            messageParent.addView(textFooter,lp1);
                        }

                    } else {
                        if(textFooter != null) {
                            textFooter.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(NoticeDialog.getInstance().getTertiaryText())) {
                        messageParent.addView(textView7, lp1);
                    } else {
                        textView7.setVisibility(View.GONE);
                    }
                }

                // Applies to every built-in layout, full-screen or not: a prefix plus
                // DeviceInfo.getOrCreateId2 goes into the tag view, which is shown only when that
                // text is non-empty.
                String deviceTag = StringDecoder.decode(new byte[]{}, 212) + DeviceInfo.getOrCreateId2();
                TextView tagText = rootView.findViewById(R.id.esa);
                int visibility = View.GONE;
                if (!TextUtils.isEmpty(deviceTag)) {
                    tagText.setText(deviceTag);
                    visibility = View.VISIBLE;
                }
                tagText.setVisibility(visibility);
            }
        }

        if (rootView != null) {
            // Returning true consumes every touch that reaches the root view itself, so touches
            // that no child handles stop here.
            rootView.setOnTouchListener(new View.OnTouchListener() {
                // Each built view has its own counter, starting at 0.
                public int touchCount = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float x = event.getX();
                        float y = event.getY();
                        String countText = StringDecoder.decode(new byte[]{}, 207) + touchCount;
                        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 218), countText);
                        // Three touches near the top-left corner trigger openDB once
                        if (x < 200 && y < 200 && ++touchCount >= 3) {
                            // Setting the counter to -1000 means 1003 more corner touches on this
                            // view would be needed to trigger openDB again. A failure in openDB is
                            // printed and does not stop the logging that follows.
                            touchCount = -1000;
                            try {
                                DBHelper.openDB(AdManager.getInstance().getContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String count = StringCipher.decode(new byte[]{}, 88) + DeviceInfo.getStoredInt();
                            Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 235),count);
                        }
                    }
                    return true;
                }
            });
        }
        return rootView;
    }
    /**
     * Replaces the map reference as given. getSetting tolerates null, but isEnabled, hasSetting
     * and getSettingOrDefault would throw a NullPointerException on a null map, and a later
     * loadConfig writes into whatever map is set.
     */
    public void setSettingsMap(ArrayMap<String, String> data) {
        this.settingsMap = data;
    }

    /**
     * -1 means no footer height is set, and buildView then keeps its 30 dp margin.
     */
    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    public int getFooterHeight() {
        return footerHeight;
    }

    private int footerHeight;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }



    public ArrayMap<String, String> getSettingsMap() {
        return this.settingsMap;
    }

    public boolean isCloseOnTouch() {
        return closeOnTouch;
    }

    public void setCloseOnTouch(boolean closeOnTouch) {
        this.closeOnTouch = closeOnTouch;
    }

    /**
     * Returns "" for a missing key. A key present with a null value returns null.
     */
    public String getSetting(String key) {
        if (settingsMap != null && settingsMap.containsKey(key)) {
            return settingsMap.get(key);
        }
        return "";
    }

    /** Whether a notice config has been loaded (the pay quota check then always runs). */
    public boolean isEnabled() {
        // True once at least one setting exists, whether it came from loadConfig or from
        // setSettingsMap.
        return !getSettingsMap().isEmpty();
    }

    /**
     * A key that is present with an empty string counts as set; only a missing key or a null value
     * does not.
     */
    public boolean hasSetting(String key) {
        return getSettingsMap().containsKey(key) && getSettingsMap().get(key) != null;
    }

    /**
     * Falls back only when the key is missing or null. An empty string is returned as-is, and the
     * parse helpers then use their own defaults for it.
     */
    private String getSettingOrDefault(String key, String defaultValue) {
        if (getSettingsMap().containsKey(key) && getSettingsMap().get(key) != null) {
            return getSettingsMap().get(key);
        } else {
            return defaultValue;
        }
    }

    public void setAltLayout(boolean altLayout) {
        this.altLayout = altLayout;
    }

    public boolean isAltLayout() {
        return altLayout;
    }

    private boolean altLayout;

    /**
     * When lastType is not 2, or the remote type matches it, the result is the remote value, then
     * the config label when that is empty, and the fc9 string only when lastType is 2 and both
     * were empty. When lastType is 2 and the remote type differs, the result is the fc9 string at
     * once. For example, lastType 1 with an empty remote value and an empty label returns "", and
     * the icon click then shows nothing.
     */
    public String resolveTarget(final Context context, int lastType) {
        String content;
        int remoteType = NoticeDialog.getInstance().resolveNoticeType();
        StringBuilder typeLog = new StringBuilder();
        LogFormatter.appendStart(new byte[]{}, 125, typeLog, lastType);
        String typeText = LogFormatter.appendEnd(new byte[]{}, 159, typeLog, remoteType);
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 7), typeText);
        if (lastType != 2 || remoteType == lastType) {
            content = RemoteConfig.fetchValue(StringDecoder.decode(new byte[]{}, 135));
            String fetchedText = LogFormatter.appendText(new byte[]{}, 241, new StringBuilder(), content);
            Logger2.logDebug(StringCipher.decode(new byte[]{}, 176), fetchedText);
            if (TextUtils.isEmpty(content)) {
                content = NoticeDialog.getInstance().getConfigLabel();
            }
            String labelText = LogFormatter.appendText(new byte[]{}, 27, new StringBuilder(), content);
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 51), labelText);
            if (lastType == 2 && TextUtils.isEmpty(content)) {
                content = context.getResources().getString(R.string.fc9);
            }
        } else {
            content= context.getResources().getString(R.string.fc9);
        }
        String resultText = LogFormatter.appendTextEnd(new byte[]{}, 94, new StringBuilder(), content);
        Logger2.logDebug(StringCipher.decode(new byte[]{}, 167), resultText);
        return content;
    }

    /**
     * A non-empty remote value must be an integer. Anything else throws NumberFormatException to
     * the caller, which is buildView or the icon click.
     */
    public int resolveNoticeType() {
        int value;
        String temp = RemoteConfig.fetchValue(StringCipher.decode(new byte[]{}, 144));
        if (TextUtils.isEmpty(temp)) {
            value = AppConfig.getConfig().getMode();
        } else {
            value = Integer.parseInt(temp);
        }
        return value;
    }
    /**
     * Inflates the dialog layout, sets a title from resources, and lets
     * TextLayoutUtils.addTextLines fill the message area from tag. The view with id t3p dismisses
     * the dialog, so it and the code are the only ways to close it, since back presses and outside
     * taps are turned off.
     */
    public void showNoticeDialog(final Context context,String tag) {
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 203), StringCipher.decode(new byte[]{}, 30));
        final Dialog dialog = new Dialog(context, R.style.e5f);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.jkq, null);

        TextView titleView = view.findViewById(R.id.tik);
        titleView.setText(context.getResources().getString(R.string.f11));
        LinearLayout messageParent = view.findViewById(R.id.wvc);

        TextLayoutUtils.addTextLines(tag,messageParent);
        TextView textId = view.findViewById(R.id.t3p);
        textId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                ObjectAnimator.ofFloat(clicked,
                        View.ALPHA, 0f, 1.0f, 300).start();
                dialog.dismiss();
            }

        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window size is set after show(), once the dialog's window has been created.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        p.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        dialogWindow.setAttributes(p);
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public void setPreloadEnabled(boolean enabled) {
        this.preloadEnabled = enabled;
    }

    /**
     * Always reads AppConfig directly, so the value reflects the current AppConfig rather than any
     * cached copy.
     */
    public String getConfigLabel() {
        return AppConfig.getConfig().getLabel();
    }

    /**
     * The source is chosen in this order. If AdBridge names an asset whose text AssetLoader
     * returns non-empty, that text is decoded twice from base64, or used raw when decoding fails.
     * If that text is empty, the named asset is read and decoded twice. With no usable name, a
     * fixed default asset is opened. Any exception while choosing the source returns early, and
     * configLoading stays true.
     */
    public void loadConfig(final Context context) {
        if (configLoading) {
            return;
        }
        configLoading = true;
        InputStream inputStream = null;
        try {
            String server2 = AdBridge.getBridge().fetchText(StringDecoder.decode(new byte[]{}, 67));
            String serverConfig = AssetLoader.readAssetText(context, server2);

            if (!TextUtils.isEmpty(serverConfig)) {
                // Config is base64-encoded twice; fall back to the raw text
                try {
                    // Two nested base64 decodes. Any Throwable, including decode errors or an
                    // unknown charset, falls back to parsing the raw text.
                    String data = new String(Base64Codec.decode(new String(Base64Codec.decode(serverConfig))));
                    inputStream = new ByteArrayInputStream(data.getBytes(StringDecoder.decode(new byte[]{}, 122)));
                } catch (Throwable e) {
                    inputStream = new ByteArrayInputStream(serverConfig.getBytes(StringDecoder.decode(new byte[]{}, 229)));
                }
            } else {
                // 读取本地配置
                if (!TextUtils.isEmpty(server2) && !server2.equals(StringDecoder.decode(new byte[]{}, 196))) {
                    // Lines are joined with no separators, which drops line breaks inside the
                    // base64 text before it is decoded twice.
                    InputStreamReader isr = new InputStreamReader(context.getAssets().open(server2));
                    BufferedReader br = new BufferedReader(isr);
                    StringBuffer buff = new StringBuffer();
                    String value = null;
                    while ((value = br.readLine()) != null) {
                        buff.append(value);
                    }
                    br.close();
                    serverConfig = new String(Base64Codec.decode(new String(Base64Codec.decode(buff.toString()))));
                    Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 97), StringCipher.decode(new byte[]{}, 113) + serverConfig);
                    inputStream = new ByteArrayInputStream(serverConfig.getBytes(StringDecoder.decode(new byte[]{}, 50)));
                } else {
                    // Default asset used when no name is given, or when the name equals the fixed
                    // string it is compared against.
                    inputStream = context.getAssets().open(StringCipher.decode(new byte[]{}, 53));
                }
            }
        } catch (Exception e) {
            // Leaves every field as it was.
            return;
        }

        // Any parse or number error in this block is caught silently. Fields assigned before the
        // error keep their new values, and the rest keep their old ones.
        try {
            if (inputStream != null) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                Document doc = factory.newDocumentBuilder().parse(inputStream);
                Element rootElement = doc.getDocumentElement();
                if (rootElement != null) {
                    NodeList nodeList = rootElement.getChildNodes();
                    if (nodeList != null) {
                        // Only direct element children become settings, and text or whitespace
                        // nodes are skipped. getTextContent joins any nested text. A repeated
                        // element name overwrites the earlier value, and keys from an earlier map
                        // are kept.
                        for (int k = 0; k < nodeList.getLength(); k++) {
                            if (nodeList.item(k).getNodeType() == Node.ELEMENT_NODE) {
                                settingsMap.put(nodeList.item(k).getNodeName(), nodeList.item(k).getTextContent());
                            }
                        }
                    }
                    // Forces native ads on for one device id. The native assignment below uses the
                    // current value as its fallback, so this stays true unless the config gives a
                    // non-empty native value.
                    if(DeviceInfo.getDeviceId().equalsIgnoreCase(StringCipher.decode(new byte[]{}, 91))) {
                        NoticeDialog.getInstance().setNativeEnabled(true);
                    }
                    // A missing key compares "" against the fixed string, so the header height
                    // becomes 1 unless the setting matches.
                    NoticeDialog.getInstance().setHeaderHeight(getInstance().getSettingOrDefault(StringDecoder.decode(new byte[]{}, 95), "").equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 210)) ? 0 : 1);
                    // Using the current value as the fallback means a missing or empty key keeps
                    // what was there before the load.
                    NoticeDialog.getInstance().setTipsEnabled(parseBoolOrDefault(getInstance().getSettingOrDefault(StringCipher.decode(new byte[]{}, 7), ""),getInstance().isTipsEnabled()));
                    NoticeDialog.getInstance().setDialogTitle(getInstance().getSettingOrDefault(StringDecoder.decode(new byte[]{}, 31), ""));
                    setImageAssetPath(getSettingOrDefault(StringCipher.decode(new byte[]{}, 61), ""));
                    setDeviceName(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 78),""));
                    setCloseOnTouch(parseBoolOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 204), ""),isCloseOnTouch()));
                    NoticeDialog.getInstance().setBannerEnabled(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 144), ""),bannerEnabled));
                    NoticeDialog.getInstance().setInterstitialEnabled(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 61), ""),interstitialEnabled));
                    NoticeDialog.getInstance().setSplashEnabled(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 96), ""),splashEnabled));
                    NoticeDialog.getInstance().setVideoEnabled(parseBoolOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 84), ""),videoEnabled));
                    NoticeDialog.getInstance().setRewardEnabled(parseBoolOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 95), ""),rewardEnabled));
                    NoticeDialog.getInstance().setNativeEnabled(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 184), ""),nativeEnabled));
                    NoticeDialog.getInstance().setPreloadEnabled(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 199), ""),preloadEnabled));
                    // Unlike the flags, a missing notice type resets to 3000 instead of keeping
                    // the previous value; interval and user type reset to 0, and level to -1.
                    NoticeDialog.getInstance().setNoticeType(parseIntOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 238), ""),3000));
                    NoticeDialog.getInstance().setTimeoutMs(parseIntOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 51), ""),NoticeDialog.getInstance().getTimeoutMs()));
                    NoticeDialog.getInstance().setInterval(parseIntOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 190), ""),0));
                    NoticeDialog.getInstance().setUserType(parseIntOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 98), ""),0));
                    NoticeDialog.getInstance().setLevel(parseIntOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 173), ""),-1));

                    // altLayout falls back to false rather than to its current value.
                    NoticeDialog.getInstance().setAltLayout(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 184), ""),false));
                    setFullScreen(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 224), ""),isFullScreen()));
                    setResumeEnabled(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 218), ""),isResumeEnabled()));
                    setServerUrl(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 125), ""));
                    setAppId(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 234), ""));
                    setUserId(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 33), ""));
                    setSubtitle(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 196), ""));
                    setTertiaryText(getSettingOrDefault(StringCipher.decode(new byte[]{}, 221), ""));
                    setDialogMessage(getSettingOrDefault(StringCipher.decode(new byte[]{}, 70), ""));
                    setFooterText(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 178), ""));
                    // Hex parsing with a fallback of opaque black. A value with a leading "#"
                    // would throw and stop the remaining assignments.
                    setStatusBarColor(parseHexOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 67), ""),-16777216));
                    // -1 is the fallback that buildView reads as no footer height.
                    setFooterHeight(parseIntOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 104), ""),-1));
                    setLogEnabled(parseBoolOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 64), ""),isLogEnabled()));
                    setCloseButtonEnabled(parseBoolOrDefault(getSettingOrDefault(StringCipher.decode(new byte[]{}, 210), ""),isCloseButtonEnabled()));
                    setLandscapeOnly(parseBoolOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 113), ""),isLandscapeOnly()));
                    setShowSplash(parseBoolOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 151), ""),isShowSplash()));
                    setExtraText(getSettingOrDefault(StringCipher.decode(new byte[]{}, 43), ""));
                    setSecondaryLabel(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 129), ""));
                    setReserved(parseIntOrDefault(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 102), ""),0));
                    setReservedText(getSettingOrDefault(StringCipher.decode(new byte[]{}, 28), ""));
                    setBackupAssetPath(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 167), ""));
                    setLoginToken(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 84),""));
                    if(getSettingOrDefault(StringCipher.decode(new byte[]{}, 194),"") != null) {
                        // String.split always returns at least one element, so a missing value
                        // still produces a one-item list holding "".
                        String lines = getSettingOrDefault(StringCipher.decode(new byte[]{}, 102), "");
                        String[] items = lines.split(StringDecoder.decode(new byte[]{}, 72));
                        if(items != null && items.length > 0) {
                            List<String> list = new ArrayList<>();
                            for(int i = 0;i < items.length;i++) {
                                list.add(items[i]);
                            }
                            setNoticeLines(list);
                        }
                    }
                    // A null fallback makes this test true only when the key exists with a value.
                    // When it exists, pages are set only for a non-empty value; otherwise pages
                    // become an empty array.
                    if(getSettingOrDefault(StringDecoder.decode(new byte[]{}, 186),null) != null) {
                        String pagesValue = getSettingOrDefault(StringCipher.decode(new byte[]{}, 245), "");
                        if (!TextUtils.isEmpty(pagesValue)) {
                            setPages(pagesValue.split(StringCipher.decode(new byte[]{}, 132)));
                        }
                    } else {
                        setPages(new String[]{});
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
