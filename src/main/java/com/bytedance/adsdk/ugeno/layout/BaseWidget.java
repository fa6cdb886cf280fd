/*
 * Base for template-driven widgets that each wrap one Android view of type T, which createView
 * supplies. String attributes arrive through setAttribute, either one at a time or through
 * applyData, which first evaluates each styleJson value as an expression against the bound data.
 * They are kept in fields, and most reach the view only when render runs; render builds the
 * background, padding, transforms, click wiring and effect drawers. Event definitions are parsed
 * into TreeNode objects, stored in propertyMap under integer types and handed to eventListener on
 * click, touch, timer, init or render. onAttach and onDetach start and stop the animator, drawers,
 * data binder and timers, several of which exist only after render has run, so render is expected
 * before onAttach.
 */
package com.bytedance.adsdk.ugeno.layout;

import app.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.text.codec.TextDecoder;
import com.bytedance.adsdk.ugeno.ImageCallbacks;
import com.bytedance.adsdk.ugeno.ImageLoader;
import com.bytedance.adsdk.ugeno.WidgetLifecycle;
import com.bytedance.adsdk.ugeno.action.ActionHandler;
import com.bytedance.adsdk.ugeno.action.BaseAction;
import com.bytedance.adsdk.ugeno.action.layout.LayoutCallback;
import com.bytedance.adsdk.ugeno.effect.EffectGroup;
import com.bytedance.adsdk.ugeno.effect.EffectItem;
import com.bytedance.adsdk.ugeno.effect.EffectParser;
import com.bytedance.adsdk.ugeno.effect.EffectView;
import com.bytedance.adsdk.ugeno.effect.ImageDrawer;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.model.ClickCallback;
import com.bytedance.adsdk.ugeno.anim.AnimationConfig;
import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.model.DataBinder;
import com.bytedance.adsdk.ugeno.model.EventTrigger;
import com.bytedance.adsdk.ugeno.model.ImageSource;
import com.bytedance.adsdk.ugeno.anim.NodeParser;
import com.bytedance.adsdk.ugeno.model.PropertyResolver;
import com.bytedance.adsdk.ugeno.anim.RenderListener;
import com.bytedance.adsdk.ugeno.model.RippleParams;
import com.bytedance.adsdk.ugeno.model.TouchListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.anim.ViewAnimator;
import com.bytedance.adsdk.ugeno.delegate.DelegatingLoader;
import com.bytedance.adsdk.ugeno.model.touch.ClickOnlyHandler;
import com.bytedance.adsdk.ugeno.model.touch.DelayedRenderer;
import com.bytedance.adsdk.ugeno.model.touch.RefreshTimer;
import com.bytedance.adsdk.ugeno.model.touch.Ticker;
import com.bytedance.adsdk.ugeno.model.touch.TouchClickHandler;
import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.JsonMerger;
import com.bytedance.adsdk.ugeno.util.ResourceUtils;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWidget<T extends View> implements View.OnTouchListener, WidgetLifecycle, ClickListener.RenderTarget, ClickListener.RenderCompletion {

    /**
     * Both default to -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT. setAttribute stores -1
     * (MATCH_PARENT), -2 or a parsed pixel size, and applySize casts them to int.
     */
    public float width = -2.0F;
    public float height = -2.0F;
    /**
     * Margins and their per-side has flags are only stored by this class; nothing here reads them
     * back.
     */
    public float margin;
    public float marginLeft;
    public float marginTop;
    public float marginRight;
    public float marginBottom;
    /**
     * Fills backgroundDrawable when loadBackground finds no image URL and isResColor is false; it
     * is 0 when the color string fails to parse.
     */
    public int backgroundColor;
    public Context context;
    /**
     * Fallback radius for every corner whose has flag is false when updateCornerRadii builds the
     * radius array.
     */
    public float defaultCornerRadius;
    public float cornerTop;
    public float cornerBottom;
    public float cornerStart;
    public float cornerEnd;
    /**
     * In pixels. updateStroke truncates it to int for the line width but uses the float value to
     * size dashes and gaps.
     */
    public float strokeWidth;
    /**
     * Compared in updateStroke against two fixed strings, each of which picks a dashed pattern;
     * any value matching neither gives a solid stroke.
     */
    public String strokeStyle = StringDecoder.decode(new byte[]{}, 224);
    public int strokeColor;
    /**
     * Set by parseScaleType for the scale-type attribute, with hasScaleType marking that it was
     * given; this class only stores it.
     */
    public ImageView.ScaleType scaleType;
    // event nodes keyed by the type PropertyResolver gives for each key
    public Map<Integer, TreeNode> propertyMap;
    /**
     * The five deprecated helpers below are built in setupComponents from propertyMap nodes and
     * later driven by onTouch, onAttach and onDetach. Each stays null when its event type is
     * missing.
     */
    @Deprecated
    private TouchClickHandler clickDelegate;
    @Deprecated
    private RefreshTimer lifecycleHelper;
    @Deprecated
    private DelayedRenderer rotateHelper;
    @Deprecated
    private ClickOnlyHandler clickHelper;
    @Deprecated
    private Ticker.Handle timerTask;
    /**
     * Bound data used to evaluate expressions in attributes and events. parseShadow reads it
     * directly, so the object passed to setData or applyData must be non-null.
     */
    public JSONObject data;
    public LayoutContainer<ViewGroup> parentContainer;
    public ImageSource imageSource;
    private String tagName;
    public String viewId;
    /**
     * 0 is View.VISIBLE; setAttribute changes it and pushes it to the view at once.
     */
    public int visibility = 0;
    public ImageDrawer imageDrawer;
    /**
     * Cleared only by one fixed value of its attribute. This class stores it and reports it
     * through isClickable but adds or removes no listener because of it.
     */
    public boolean clickable = true;
    private boolean selectable;
    public String contentDescription;
    private String customTag;
    private AnimationConfig animConfig;
    /**
     * When set with an empty name, setupComponents routes plain clicks to clickCallback instead of
     * the event listener.
     */
    public NodeParser.Node2 actionTarget;

    private BaseAction actionTrigger;
    private ViewAnimator animator;
    public ClickCallback clickCallback;
    public ClickListener eventListener;
    /**
     * Wall-clock milliseconds of the latest onAttach; 0 before the first.
     */
    private long lastAttachTime;
    /**
     * Separate from rotationZ, although both end in View.setRotation. applyTransforms applies this
     * one last, so a nonzero value here wins.
     */
    public float rotation = 0.0F;
    private boolean inlineClick;
    public float aspectRatio;
    public boolean nested;
    public float pivotX = 0.0F;
    public float translateX = 0.0F;
    public float translateY = 0.0F;
    public float minScale = 1.0F;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float rotationZ = 0.0F;
    public float rotationX = 0.0F;
    public float rotationY = 0.0F;
    public float alpha = 1.0F;
    /**
     * Each flag records that its transform attribute was given, so applyTransforms leaves the
     * view's own default in place for any transform that was not.
     */
    private boolean hasTranslateX;
    private boolean hasTranslateY;
    private boolean hasScaleX;
    private boolean hasScaleY;
    private boolean hasRotationZ;
    private boolean hasRotationX;
    private boolean hasRotationY;
    private boolean hasAlpha;
    public float padding;
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
    public EffectGroup effectGroup;
    /**
     * Picks the background source in loadBackground: empty means a color, a fixed prefix means a
     * packaged resource, and anything else means a remote fetch.
     */
    public String imageUrl;
    public float blurRadius;
    /**
     * Stored inverted: render passes the negation to the parent's setClipChildren, so the default
     * true turns clipping off for the parent.
     */
    private boolean noClipChildren = true;
    /**
     * The per-side flags choose between the side value and the general padding in applyPadding.
     */
    public boolean hasPadding;
    public boolean hasPaddingLeft;
    public boolean hasPaddingRight;
    public boolean hasPaddingTop;
    public boolean hasPaddingBottom;
    /**
     * One drawable is reused for solid and gradient backgrounds. Each call mutates and reinstalls
     * it, so shape, corners and stroke carry over between calls.
     */
    private GradientDrawable backgroundDrawable;
    public ColorParser.GradientInfo colorRes;
    public boolean hasCornerStart;
    public boolean hasCornerEnd;
    public boolean hasCornerTop;
    /**
     * Set by the attribute that fills cornerBottom; that value lands on the top-right pair of
     * radii in updateCornerRadii.
     */
    public boolean hasCornerLeft;
    public float tiltAngle;
    public float elevation;
    /**
     * Gates the click listeners installed in setupComponents; the attribute parses with true as
     * fallback.
     */
    private boolean clickEnabled = true;
    public boolean hasScaleType;
    public boolean hasMarginRight;
    public boolean hasMarginBottom;
    public boolean hasMarginTop;
    public boolean blurEnabled;
    /**
     * Parsed from its own attribute. render sets it up, binds it and attaches its listeners, and
     * onTouch falls back to it last.
     */
    public ActionHandler touchHandler;
    private DataBinder dataBinder;
    /**
     * These four one-shot flags flip to true on the first measure, layout, bind and unbind, and
     * only while a dataBinder is set.
     */
    private boolean measured;
    private boolean laidOut;
    private boolean attached;
    private boolean detached;
    private LayoutCallback layoutCallback;
    public ViewGroup.LayoutParams layoutParams;
    /**
     * True when the background string parsed as a gradient; loadBackground then uses colorRes
     * instead of backgroundColor.
     */
    public boolean isResColor;
    /**
     * Becomes true the first time setupComponents finds both event types 4 and 1, and is passed to
     * TouchClickHandler. Nothing here resets it.
     */
    private boolean hasSecondaryAction;
    private boolean hasShadow = false;
    /**
     * Told when a remote background load starts, succeeds or fails; loads from packaged resources
     * do not report to it.
     */
    public RenderListener imageListener;
    public LayoutContainer<ViewGroup> containerWidget;
    /**
     * Sees every touch event but cannot consume one; the return value of onTouch is decided after
     * it.
     */
    public TouchListener touchListener;
    /**
     * Filled from one attribute in setAttribute and copied into data on each applyData.
     */
    private JSONObject actionJson;
    public boolean hasMarginLeft;
    public JSONObject styleJson;
    /**
     * Set once the width attribute is seen, whatever its value. onMeasure uses these two flags to
     * pick which side aspectRatio is derived from.
     */
    private boolean widthFixed = false;
    private boolean heightFixed = false;
    /**
     * Number evaluated from the type 3 event definition in putProperty, or 12 when it does not
     * parse. setupComponents passes it as the ticker threshold.
     */
    private float textSize = 12.0F;
    public T view;

    /**
     * Creates a widget with no parent container.
     */
    public BaseWidget(Context context) {
        this(context, null);
    }

    /**
     * propertyMap and backgroundDrawable exist before createView is called, so an override can use
     * them. Because createView runs inside this constructor, a subclass override executes before
     * the subclass's own field initializers.
     */
    public BaseWidget(Context context, LayoutContainer<ViewGroup> container) {
        this.context = context;
        this.parentContainer = container;
        propertyMap = new HashMap<>();
        backgroundDrawable = new GradientDrawable();
        view = createView();
    }

    /**
     * Returns null here; subclasses supply the view, and most methods dereference view without a
     * null check.
     */
    public T createView() {
        return null;
    }

    /**
     * Also refreshes the shadow flag from the new data, which must be non-null.
     */
    public void setData(JSONObject data) {
        this.data = data;
        parseShadow();
    }

    /**
     * 数据重新绑定到对应的UI
     */
    public void applyData(JSONObject jsonObject) {
        // Unlike setData, this also re-applies every style entry. When styleJson is null, only the
        // data and the shadow flag change.
        this.data = jsonObject;
        parseShadow();
        if (styleJson == null) return;
        Iterator<String> iterator = styleJson.keys();
        LayoutContainer.LayoutAttributes attributes = null;
        LayoutContainer<ViewGroup> parentContainer = this.parentContainer;
        // Besides the type test, this skips a null parent; without a parent, values reach only
        // this widget.
        if (parentContainer instanceof LayoutContainer) {
            // Gets a fresh attribute collector from the parent container; each style key is then
            // offered to both this widget and the collector.
            attributes = parentContainer.setupComponents();
        }
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Style values are expressions, and evaluating them against the new data is what lets
            // re-binding change the UI.
            String value = ExpressionEvaluator.evaluate(styleJson.optString(key), jsonObject);
            setAttribute(key, value);

            if (attributes != null) {
                attributes.applyAttribute(context, key, value);
            }

        }

        // Layout params are built once, after every key has reached the collector.
        if (attributes != null) {
            setLayoutParams(attributes.toLayoutParams());
        }

        // Writes the parsed action JSON into the bound data, one level deeper for nested widgets.
        // A JSONException is only logged.
        if (actionJson != null && data != null) {
            try {
                if (isNested()) {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(new byte[]{}, 142), actionJson);
                    data.put(TextDecoder.decode(new byte[]{}, 101), obj);
                } else {
                    data.put(StringDecoder.decode(new byte[]{}, 171), actionJson);

                }
            } catch (JSONException e) {
                LogUtils2.log(e);
            }
        }
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * The view text is built from contentDescription during render. A null value is appended as
     * the four letters null, since StringBuilder.append writes null that way.
     */
    private void updateContentDescription() {
        view.setContentDescription(new StringBuilder().append(contentDescription));
    }

    public ImageSource getImageSource() {
        return imageSource;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public JSONObject getData() {
        return data;
    }

    public void setImageListener(RenderListener listener) {
        this.imageListener = listener;
    }

    /**
     * Corner radii and stroke are refreshed on the shared drawable before it is installed, so both
     * follow the latest attribute values.
     */
    public void setBackgroundColor(int color) {
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(color);
        updateCornerRadii();
        updateStroke();
        this.view.setBackground(backgroundDrawable);
    }

    /**
     * A null gradient is ignored and the current background stays.
     */
    public void applyGradient(ColorParser.GradientInfo gradientInfo) {
        if (gradientInfo == null) return;
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setOrientation(gradientInfo.orientation);
        // setColors with offsets exists only from API 29. On older devices the positions are
        // dropped and the colors are spread evenly.
        if (Build.VERSION.SDK_INT >= 29) {
            backgroundDrawable.setColors(gradientInfo.colors, gradientInfo.positions);
        } else {
            backgroundDrawable.setColors(gradientInfo.colors);
        }
        updateCornerRadii();
        updateStroke();
        this.view.setBackground(backgroundDrawable);
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * GradientDrawable.setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and
     * bottom-left. So cornerTop goes to top-left, cornerBottom to top-right, cornerEnd to
     * bottom-right and cornerStart to bottom-left. Example: defaultCornerRadius 8 with only
     * cornerTop 4 set gives {4,4,8,8,8,8,8,8}.
     */
    private void updateCornerRadii() {
        float tl = hasCornerTop ? this.cornerTop : defaultCornerRadius;
        float bl = hasCornerLeft ? this.cornerBottom : defaultCornerRadius;
        float ts = hasCornerStart ? this.cornerStart : defaultCornerRadius;
        float te = hasCornerEnd ? this.cornerEnd : defaultCornerRadius;
        float[] radii = {tl, tl, bl, bl, te, te, ts, ts};
        backgroundDrawable.setCornerRadii(radii);
    }

    /**
     * Pushes the parsed transforms onto the view during render.
     */
    private void applyTransforms() {
        if (hasTranslateX) {
            view.setTranslationX(translateX);
        }
        if (hasTranslateY) {
            view.setTranslationY(translateY);
        }
        if (hasScaleX) {
            view.setScaleX(scaleX);
        }
        if (hasScaleY) {
            view.setScaleY(scaleY);
        }
        if (hasRotationZ) {
            view.setRotation(rotationZ);
        }
        if (hasRotationX) {
            view.setRotationX(rotationX);
        }
        if (hasRotationY) {
            // The Y rotation is applied with its sign flipped, so a value of 30 turns the view by
            // -30 degrees.
            view.setRotationY(-rotationY);
        }

        if (hasAlpha) {
            view.setAlpha(alpha);
        }
        // Overrides any rotationZ set above; a zero here keeps rotationZ.
        if (rotation != 0) {
            view.setRotation(rotation);
        }

        // A large camera distance reduces the perspective stretch of 3D rotations. It is set only
        // when one of the rotation attributes was given.
        if (hasRotationZ || hasRotationX || hasRotationY) {
            view.setCameraDistance(10000);
        }
    }

    /**
     * Example with strokeWidth 2: the first style draws dashes of 6 with gaps of 2, the second
     * draws dashes of 1 with gaps of 2, and any other style draws a solid 2-pixel line.
     */
    private void updateStroke() {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 5), strokeStyle)) {
            backgroundDrawable.setStroke((int) strokeWidth, strokeColor, strokeWidth * 3, strokeWidth);
        } else if (TextUtils.equals(TextDecoder.decode(new byte[]{}, 191), strokeStyle)) {
            backgroundDrawable.setStroke((int) strokeWidth, strokeColor, strokeWidth / 2, strokeWidth);
        } else {
            backgroundDrawable.setStroke((int) strokeWidth, strokeColor);
        }
    }

    /**
     * Params are kept even with no view, so applySize can reapply them later.
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (view != null) {
            view.setLayoutParams(params);
        }
        this.layoutParams = params;
    }

    /**
     * Forwards the new size so the animator recenters and both drawers can rescale to the view.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (animator != null) {
            animator.setCenter(w, h);
        }
        if (imageDrawer != null) {
            imageDrawer.onSizeChanged(w, h);
        }
        if (effectGroup != null) {
            effectGroup.onSizeChanged(w, h);
        }
    }

    @Override
    public int[] onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // keep the aspect ratio by deriving the dimension that was not fixed
        if (aspectRatio > 0) {
            // Width wins when both sides are fixed. Example: aspectRatio 2 with a 300px width spec
            // yields an exact 150px height; with only the height fixed at 100px, the width becomes
            // an exact 200px. The returned specs are for the caller to measure with.
            if (widthFixed) {
                int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
                if (aspectRatio != 0) {
                    int h = (int) (specSize / aspectRatio);
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
                }
            } else if (heightFixed) {
                int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
                if (aspectRatio != 0) {
                    int w = (int) (specSize * aspectRatio);

                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
                }
            }
        }

        // One-shot flag, kept only while a data binder is set.
        if (dataBinder != null && !measured) {
            measured = true;
        }
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    @Override
    public void onLayout(int left, int top, int right, int bottom) {
        if (dataBinder != null && !laidOut) {
            laidOut = true;
        }
    }

    /**
     * A new ViewAnimator is built on each attach, and onDetach cancels the current one without
     * clearing the field.
     */
    @Override
    public void onAttach() {
        if (animConfig != null) {
            animator = new ViewAnimator(view, animConfig);
            animator.start();
        }
        if (imageDrawer != null) {
            imageDrawer.start();
        }
        if (effectGroup != null) {
            effectGroup.start();
        }
        if (dataBinder != null) {
            dataBinder.onAttach();
        }
        if (touchHandler != null) {
            touchHandler.onAttach();
        }

        // Both helpers exist only after render ran setupComponents; the property check repeats the
        // condition used to create them.
        if (rotateHelper != null && hasProperty(10)) {
            rotateHelper.scheduleRender();
        }

        if (lifecycleHelper != null && hasProperty(9)) {
            lifecycleHelper.start();
        }
        if (clickDelegate != null) {
            clickDelegate.enableClickAfterDelay();
        }

        lastAttachTime = System.currentTimeMillis();
    }

    /**
     * Sets a one-shot flag while a data binder exists; the binder itself is not called here.
     */
    @Override
    public void onBind() {
        if (dataBinder != null && !attached) {
            attached = true;
        }
    }


    /**
     * Stops what onAttach and render started: the current animation, both drawers, the binder and
     * the ticker task.
     */
    @Override
    public void onDetach() {
        if (animator != null) {
            animator.cancel();
        }
        if (imageDrawer != null) {
            imageDrawer.stop();
        }
        if (effectGroup != null) {
            effectGroup.stop();
        }
        if (dataBinder != null) {
            dataBinder.onDetach();
        }
        if (timerTask != null) {
            timerTask.stop();
        }
    }


    @Override
    public void onUnbind() {
        if (dataBinder != null && !detached) {
            detached = true;
        }
    }

    /**
     * Ripple drawing needs the animator that onAttach creates from animConfig; before that,
     * nothing is drawn.
     */
    @Override
    public void drawOverlay(Canvas canvas, RippleParams params) {
        if (animator != null) {
            animator.drawRipple(canvas, params);
        }
    }

    /**
     * The single image drawer paints first, so the effect group draws over it.
     */
    @Override
    public void drawEffects(Canvas canvas) {
        if (imageDrawer != null) {
            imageDrawer.draw(canvas);
        }
        if (effectGroup != null) {
            effectGroup.draw(canvas);
        }
    }

    public String getContentDescription() {
        return contentDescription;
    }

    /**
     * The single image drawer is matched by name first; otherwise the group's own search result is
     * returned, which may be null.
     */
    public ImageDrawer findEffect(String name) {
        if (imageDrawer != null && TextUtils.equals(name, imageDrawer.getName())) {
            return imageDrawer;
        }
        if (effectGroup != null) {
            return effectGroup.find(name);
        }
        return null;
    }

    /**
     * Matches only this widget: it returns itself when any of its drawers carries the name.
     */
    public BaseWidget<T> findByEffect(String name) {
        if (findEffect(name) != null) return this;
        return null;
    }

    public BaseWidget<T> findWithEffect(String name) {
        return findByEffect(name);
    }

    public BaseWidget<T> findView(String viewId) {
        return findByViewId(viewId);
    }

    public BaseWidget<T> findWidget(String id) {
        return findByContentDescription(id);
    }

    /**
     * An unset or empty own id never matches, so looking up an empty id cannot return an unnamed
     * widget.
     */
    public BaseWidget<T> findByViewId(String viewId) {
        if (!TextUtils.isEmpty(this.viewId) && TextUtils.equals(this.viewId, viewId)) {
            return this;
        }
        return null;
    }

    /**
     * Same rule as findByViewId, keyed on contentDescription.
     */
    public BaseWidget<T> findByContentDescription(String id) {
        if (!TextUtils.isEmpty(contentDescription) && TextUtils.equals(contentDescription, id)) {
            return this;
        }
        return null;
    }

    /**
     * Returns null when the name is empty or no touch handler was parsed.
     */
    public List<BaseAction> getActionsByName(String actionName) {
        if (!TextUtils.isEmpty(actionName) && touchHandler != null) {
            return touchHandler.getActions(actionName);
        }
        return null;
    }

    /**
     * Each action gets touchHandler as its listener before it runs with the given arguments. With
     * no actions, nothing happens.
     */
    public void dispatchAction(String actionName, Object... args) {
        List<BaseAction> actions = getActionsByName(actionName);
        if (actions != null && !actions.isEmpty()) {
            for (BaseAction action : actions) {
                action.setListener(touchHandler);
                action.execute(args);
            }
        }
    }

    public boolean isNested() {
        return nested;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    /**
     * Turns one event attribute into a TreeNode whose depth is the integer type from
     * PropertyResolver and whose info is this widget. An empty value is ignored.
     */
    public void putProperty(String key, String property) {
        if (TextUtils.isEmpty(property) || propertyMap == null) {
            return;
        }
        try {
            PropertyResolver resolver = PropertyResolver.fromName(key);
            int type = resolver.getType();
            TreeNode node = new TreeNode();
            node.setDepth(type);
            node.setInfo(this);
            // A malformed value throws here, and the outer catch drops it without a log, leaving
            // that type absent from propertyMap.
            JSONObject json = new JSONObject(property);

            // Type 3 also carries a number, which is evaluated against data and parsed as a float;
            // a non-numeric result falls back to 12.
            if (type == 3) {
                try {
                    String expression = json.optString(StringDecoder.decode(new byte[]{}, 147));
                    String text = ExpressionEvaluator.evaluate(expression, data);
                    float size = Float.parseFloat(text);
                    textSize = size;
                } catch (NumberFormatException e) {
                    textSize = 12;
                }
            }
            ClickListener listener = this.eventListener;
            // A DelegatingLoader that can render receives the raw JSON as it is; otherwise
            // parseEvent also builds the child and parent nodes. Either way, a later definition of
            // the same type replaces the earlier node.
            if (listener instanceof DelegatingLoader) {
                DelegatingLoader loader = (DelegatingLoader) listener;
                if (loader.canRender()) {
                    node.setJson(json);
                    propertyMap.put(type, node);
                } else {
                    parseEvent(type, json, node);
                }

            } else {
                parseEvent(type, json, node);
            }


        } catch (JSONException e) {
        }
    }

    public boolean hasProperty(int key) {
        return propertyMap != null && propertyMap.containsKey(key);
    }

    /**
     * Null or empty means true, and only one fixed value gives false. The result lands in
     * noClipChildren, which render inverts before calling setClipChildren.
     */
    private boolean isClipAllowed(String v) {
        if (TextUtils.isEmpty(v)) return true;
        return !TextUtils.equals(v, TextDecoder.decode(new byte[]{}, 52));
    }

    /**
     * Has the same shape as a Java switch on strings, and the value must be non-null. Three fixed
     * names map to FIT_CENTER, CENTER_CROP and CENTER, and anything else falls to FIT_XY; the
     * field is set as well as returned.
     */
    private ImageView.ScaleType parseScaleType(String value) {
        int index = -1;
        switch (value.hashCode()) {
            case 101393:
                if (value.equals(TextDecoder.decode(new byte[]{}, 36))) {
                    index = 0;
                }
                break;
            case 3062416:
                if (value.equals(TextDecoder.decode(new byte[]{}, 7))) {
                    index = 1;
                }
                break;
            case -1364013995:
                if (value.equals(StringDecoder.decode(new byte[]{}, 233))) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 1:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 2:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            default:
                scaleType = ImageView.ScaleType.FIT_XY;
                break;

        }
        return scaleType;
    }

    public T getView() {
        return view;
    }

    public float getDefaultCornerRadius() {
        return defaultCornerRadius;
    }

    /**
     * This getter and the three after it return 0 when the view is not an EffectView.
     */
    public float getRipple() {
        if (view instanceof EffectView) {
            EffectView effectView = (EffectView) view;
            return effectView.getRipple();
        }
        return 0;
    }

    public float getStretch() {
        if (view instanceof EffectView) {
            EffectView effectView = (EffectView) view;
            return effectView.getStretch();
        }
        return 0;
    }

    public float getShine() {
        if (view instanceof EffectView) {
            EffectView effectView = (EffectView) view;
            return effectView.getShine();
        }
        return 0;
    }

    public float getRubIn() {
        if (view instanceof EffectView) {
            EffectView effectView = (EffectView) view;
            return effectView.getRubIn();
        }
        return 0;
    }

    public LayoutCallback getLayoutCallback() {
        return layoutCallback;
    }

    public LayoutContainer getParentContainer() {
        return parentContainer;
    }

    public NodeParser.Node2 getActionTarget() {
        return actionTarget;
    }

    public JSONObject getStyleJson() {
        return styleJson;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean hasAspectRatio() {
        return aspectRatio > 0;
    }

    public void resetClickDelegate() {
        if (clickDelegate != null) {
            clickDelegate.resetDownPosition();
        }
    }

    /**
     * Order matters: background and padding come first, then visibility and transforms.
     * setupComponents then wires clicks and timers and fires the init event, before the touch
     * handler is set up, bound and given its listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void render() {
        loadBackground();
        applyPadding();
        setVisibility(visibility);
        applyTransforms();
        setupComponents();
        if (touchHandler != null) {
            touchHandler.setup();
            touchHandler.bind();
            touchHandler.attachListeners();
        }
        // Routes every touch through onTouch, which chooses between the inline helper, the click
        // delegate and the touch handler.
        this.view.setOnTouchListener(this);
        updateContentDescription();
        // The parent must be a ViewGroup or absent; with no parent, the clipping step is skipped.
        ViewGroup vg = (ViewGroup) view.getParent();

        if (vg != null) {
            vg.setClipChildren(!noClipChildren);
        }
        if (imageDrawer != null) {
            imageDrawer.prepare();
        }
        if (effectGroup != null) {
            effectGroup.prepare();
        }
        if (touchHandler != null) {
            touchHandler.onRendered();
        }
        // Event type 22 fires at the end of every render.
        if (eventListener != null && hasProperty(22)) {
            eventListener.render(propertyMap.get(22), this, this);
        }

    }

    /**
     * Each side uses its own value when given, else the general padding. Example: padding 10 with
     * only paddingLeft 4 gives (4, 10, 10, 10); floats are truncated to int.
     */
    public void applyPadding() {
        float left = hasPaddingLeft ? paddingLeft : padding;
        float right = hasPaddingRight ? paddingRight : padding;
        float top = hasPaddingTop ? paddingTop : padding;
        float bottom = hasPaddingBottom ? paddingBottom : padding;
        view.setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    /**
     * Three sources: no URL uses the gradient or flat color, a URL with a fixed local prefix loads
     * a packaged raw resource, and anything else goes to loadImage.
     */
    public void loadBackground() {
        if (TextUtils.isEmpty(imageUrl)) {
            if (isResColor) {
                applyGradient(colorRes);
            } else {
                backgroundDrawable.setColor(backgroundColor);
                setBackgroundColor(backgroundColor);
            }

        } else if (imageUrl.startsWith(TextDecoder.decode(new byte[]{}, 49))) {
            // Removing the marker leaves the resource name that is passed to ResourceUtils.
            String sourceUrl = imageUrl.replace(StringDecoder.decode(new byte[]{}, 194), "");
            // Any failure, such as an unknown resource name, is swallowed and the previous
            // background stays.
            try {
                BitmapFactory.Options option = new BitmapFactory.Options();
                // ARGB_4444 keeps an alpha channel for the blur path, while RGB_565 has none; both
                // use two bytes per pixel.
                option.inPreferredConfig = blurEnabled ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
                option.inPurgeable = true;
                option.inInputShareable = true;
                int resource = ResourceUtils.getResourceId(context, sourceUrl);
                InputStream inputStream = context.getResources().openRawResource(resource);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, option);
                BitmapDrawable drawable;
                if (blurEnabled) {
                    // If blurring returns null, the unblurred bitmap is shown instead.
                    Bitmap blur = DimensionParser.blur(context, bitmap, (int) blurRadius);
                    drawable = blur != null
                            ? new BitmapDrawable(context.getResources(), blur)
                            : new BitmapDrawable(context.getResources(), bitmap);
                } else {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                }
                setBackground(drawable);
            } catch (Throwable ignored) {
            }
        } else {

            loadImage();
        }
    }

    /**
     * Asynchronous. onStart fires before the request. The callback reports failure on a null
     * bitmap, and otherwise reports success before any blur. The background is set through
     * runOnUiThread, since views must be changed on the main thread.
     */
    public void loadImage() {
        if (imageListener != null) {
            imageListener.onStart();
        }
        ImageLoader.getInstance().getImageFetcher().load(
                imageSource, imageUrl, new ImageCallbacks.ImageCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap == null) {
                            if (imageListener != null) {
                                imageListener.onFailure(BaseWidget.this, imageUrl);
                            }
                        } else {
                            if (imageListener != null) {
                                imageListener.onSuccess(BaseWidget.this, imageUrl);
                            }
                            if (blurEnabled) {
                                Bitmap blurredBitmap = DimensionParser.blur(BaseWidget.this.context, bitmap, (int) blurRadius);
                                // A null blur result here leaves the background unchanged, unlike
                                // the packaged-resource path, which falls back to the unblurred
                                // bitmap.
                                if (blurredBitmap != null) {
                                    DimensionParser.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            BaseWidget.this.setBackground(new BitmapDrawable(blurredBitmap));
                                        }
                                    });

                                }
                            } else {
                                DimensionParser.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseWidget.this.setBackground(new BitmapDrawable(bitmap));

                                    }
                                });
                            }
                        }
                    }
                }
        );
    }

    /**
     * Installs the drawable directly, replacing the shared backgroundDrawable along with its
     * corners and stroke.
     */
    public void setBackground(Drawable drawable) {
        view.setBackground(drawable);
    }

    public void setInlineClick(boolean inlineClick) {
        this.inlineClick = inlineClick;
    }

    /**
     * Builds the click wiring and the deprecated helpers from propertyMap. It is called from
     * render, so event attributes must be set before render, and each render builds new listeners
     * and helpers.
     */
    @Deprecated
    private void setupComponents() {


        // Sets visibility directly, after render has already gone through setVisibility, which may
        // have routed it through a LayoutHost parent.
        view.setVisibility(visibility);
        if (rotation != 0) {
            view.setRotation(rotation);
        }
        // An action target with an empty name takes precedence: clicks then go to clickCallback,
        // and the type 1 listener below is not installed.
        if (actionTarget != null && TextUtils.isEmpty(actionTarget.getName())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null && clickEnabled) {
                        clickCallback.onClick(BaseWidget.this);
                    }
                }
            });
        } else if (hasProperty(1)) {
            // With inline click, type 1 is handled by ClickOnlyHandler from onTouch instead of by
            // a click listener.
            if (!inlineClick) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null && clickEnabled) {
                            ClickListener eventListener1 = eventListener;
                            TreeNode node = propertyMap.get(1);
                            eventListener1.render(node, BaseWidget.this, BaseWidget.this);
                        }
                    }
                });
            }
        }

        // Type 4 builds a TouchClickHandler, taking the type 1 node too when present, so both are
        // handled from touch events.
        if (eventListener != null && hasProperty(4)) {
            if (hasProperty(1)) {
                hasSecondaryAction = true;
                clickDelegate = new TouchClickHandler(context, propertyMap.get(4), propertyMap.get(1), hasSecondaryAction, hasShadowEnabled());
            } else {

                clickDelegate = new TouchClickHandler(context, propertyMap.get(4), hasSecondaryAction, hasShadowEnabled());
            }
        }

        if (eventListener != null && hasProperty(1) && inlineClick) {
            clickHelper = new ClickOnlyHandler(context, propertyMap.get(1));
        }


        // Type 18 fires here, during every render.
        dispatchInitEvent();

        if (eventListener != null && hasProperty(3)) {
            Ticker ticker = ImageLoader.getInstance().getTicker();
            if (ticker != null) {

                // Stopping the old task first keeps a re-render from leaving two tasks running.
                if (timerTask != null) {
                    timerTask.stop();
                }
                timerTask = ticker.create(context, this);
                timerTask.setThreshold(textSize);
                timerTask.start();
                timerTask.setListener(new Ticker.Listener() {
                    // The result stops the task. Event 3 is rendered only for result 1, and only
                    // while the view is shown and a listener is set.
                    @Override
                    public void onResult(int i) {
                        timerTask.stop();
                        if (!view.isShown()) {
                            return;
                        }
                        ClickListener listener = eventListener;
                        if (listener == null) return;
                        if (i == 1) {

                            TreeNode node = propertyMap.get(3);
                            listener.render(node, BaseWidget.this, BaseWidget.this);

                        }
                    }
                });
            }
        }

        // Started in onAttach while type 9 still exists.
        if (eventListener != null && hasProperty(9)) {
            lifecycleHelper = new RefreshTimer(context, propertyMap.get(9), this);
            lifecycleHelper.setListener(eventListener);
        }
        // Unlike the other helpers, this one is built without requiring an event listener, so the
        // listener it gets may be null; it is scheduled from onAttach.
        if (hasProperty(10)) {
            rotateHelper = new DelayedRenderer(context, propertyMap.get(10), this);
            rotateHelper.setListener(eventListener);
        }

    }


    /**
     * ACTION_CANCEL is treated like ACTION_UP, so press state is released when a gesture is
     * aborted. The first present of the inline helper, the click delegate and the touch handler
     * decides the return value, and false lets the view's own click handling run.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onPressUp();
                break;
            case MotionEvent.ACTION_DOWN:
                onPressDown();
                break;
        }
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        // Type 17 fires on each press down, before click handling.
        if (hasProperty(17) && event.getAction() == MotionEvent.ACTION_DOWN) {
            eventListener.render(propertyMap.get(17), this, this);
        }
        if (hasProperty(1) && inlineClick && eventListener != null && clickHelper != null) {
            return clickHelper.onTouch(eventListener, this, event);
        }
        if (eventListener != null && clickDelegate != null) {
            return clickDelegate.onTouch(eventListener, this, event, hasShadowEnabled());
        }
        if (touchHandler != null) return touchHandler.onTouch(event);
        return false;
    }

    /**
     * Empty hooks for subclasses, called on down and on up or cancel.
     */
    public void onPressDown() {

    }

    public void onPressUp() {

    }

    /**
     * Before firing type 18, evaluates an expression from the node's JSON against data and writes
     * the result back into that same JSON. Each render therefore overwrites the value held in
     * propertyMap; a JSONException leaves the field as it was.
     */
    private void dispatchInitEvent() {
        if (eventListener == null) return;
        if (!hasProperty(18)) return;
        TreeNode node = propertyMap.get(18);
        if (node == null) return;
        JSONObject json = node.getJson();
        if (json != null) {
            String text = json.optString(TextDecoder.decode(new byte[]{}, 116));
            try {
                json.put(TextDecoder.decode(new byte[]{}, 90), ExpressionEvaluator.evaluate(text, data));
            } catch (JSONException e) {

            }
        }
        eventListener.render(node, this, this);

    }

    /**
     * Any event change stops the ticker task. When the JSON's action field matches one fixed
     * value, this widget is hidden, and if a target id is given, the widget with that id under the
     * root container is hidden too.
     */
    @Override
    public void onEventChange(TreeNode node) {
        if (node == null || node.getJson() == null) return;
        if (timerTask != null) {
            timerTask.stop();
        }
        if (TextUtils.equals(node.getJson().optString(TextDecoder.decode(new byte[]{}, 24)), TextDecoder.decode(new byte[]{}, 155))) {
            String targetId = node.getJson().optString(StringDecoder.decode(new byte[]{}, 56));
            setVisibility(View.GONE);
            containerWidget = (LayoutContainer<ViewGroup>) findRootWidget(this);
            if (!TextUtils.isEmpty(targetId) && containerWidget != null) {
                // In this class, findWidget matches on contentDescription.
                BaseWidget target = containerWidget.findWidget(targetId);
                if (target != null) {
                    target.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Walks parentContainer links upward until it reaches a LayoutContainer that has no parent.
     */
    public BaseWidget findRootWidget(BaseWidget widget) {
        if (widget.getParentContainer() == null && widget instanceof LayoutContainer) {
            return widget;
        } else {
            return findRootWidget(widget.getParentContainer());
        }
    }

    /**
     * Optional sub-objects become the node's next and parent nodes, each tagged with this widget.
     * The node then replaces any earlier one of the same type.
     */
    @Deprecated
    public void parseEvent(int depth, JSONObject json, TreeNode node) {

        JSONObject subNode = json.optJSONObject(StringDecoder.decode(new byte[]{}, 172));
        if (subNode != null) {
            TreeNode child = new TreeNode();
            child.setJson(subNode);
            child.setInfo(this);
            node.setNext(child);
        }
        JSONObject parentNode = json.optJSONObject(StringDecoder.decode(new byte[]{}, 23));
        if (parentNode != null) {
            TreeNode parent = new TreeNode();
            parent.setJson(parentNode);
            parent.setInfo(this);
            node.setParent(parent);
        }
        node.setJson(json);
        propertyMap.put(depth, node);

    }

    public void setParentContainer(LayoutContainer container) {
        this.parentContainer = container;
    }

    public void setActionTarget(NodeParser.Node2 actionTarget) {
        this.actionTarget = actionTarget;
    }

    /**
     * This overload stores a BaseAction in actionTrigger and leaves actionTarget untouched.
     */
    public void setActionTarget(BaseAction trigger) {
        this.actionTrigger = trigger;
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * Does nothing until a touch handler has been parsed.
     */
    public void setTouchAction(EventTrigger trigger) {
        if (touchHandler != null) {
            touchHandler.setTrigger(trigger);
        }
    }

    /**
     * While a binder is set, measure, layout, bind and unbind flip their one-shot flags, and
     * attach, detach and visibility changes reach the binder.
     */
    public void setDataBinder(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
    }


    public void setLayoutCallback(LayoutCallback callback) {
        this.layoutCallback = callback;
    }

    public void setClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    public void setEventListener(ClickListener listener) {
        this.eventListener = listener;
    }

    public long getLastAttachTime() {
        return lastAttachTime;
    }

    /**
     * Must be set before applyData, which otherwise only stores the data.
     */
    public void setStyleJson(JSONObject styleJson) {
        this.styleJson = styleJson;
    }

    /**
     * Reapplies the stored params first, so setWidth and setHeight adjust what the view actually
     * holds. -1 and -2 pass through as MATCH_PARENT and WRAP_CONTENT; with no view, nothing
     * changes.
     */
    public void applySize(boolean widthFixed, boolean heightFixed) {
        if (view == null) return;
        setLayoutParams(layoutParams);
        if (widthFixed) {
            setWidth((int) width);
        }
        if (heightFixed) {
            setHeight((int) height);
        }
    }

    /**
     * Nested widgets are sized through a LayoutHost, either the view itself or its parent, and
     * nothing happens if neither is one. Otherwise the view's current LayoutParams are edited, so
     * they must already exist.
     */
    public void setWidth(int width) {
        if (isNested()) {
            if (view instanceof LayoutHost) {
                ((LayoutHost) view).setWidth(width);
            } else {
                ViewGroup vg = (ViewGroup) view.getParent();
                if (vg instanceof LayoutHost) {
                    ((LayoutHost) vg).setChildWidth(view, width);
                }
            }
        } else {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Same routing as setWidth, for the height.
     */
    public void setHeight(int height) {
        if (isNested()) {
            if (view instanceof LayoutHost) {
                ((LayoutHost) view).setHeight(height);
            } else {
                ViewGroup vg = (ViewGroup) view.getParent();
                if (vg instanceof LayoutHost) {
                    ((LayoutHost) vg).setChildHeight(view, height);
                }
            }
        } else {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }

    }

    /**
     * Truncates the stored size; -1 and -2 come back as the layout constants.
     */
    public int getWidth() {
        return (int) width;
    }

    public int getHeight() {
        return (int) height;
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * A LayoutHost parent owns child visibility, so the change goes through it. The view needs a
     * ViewGroup parent or none.
     */
    public void setVisibility(int visibility) {
        ViewGroup par = (ViewGroup) view.getParent();
        if (par instanceof LayoutHost) {
            ((LayoutHost) par).setChildVisibility(view, visibility);
        } else {
            view.setVisibility(visibility);
        }
    }

    /**
     * Passes visibility changes to the data binder only.
     */
    @Override
    public void notifyVisibility(boolean shown) {
        if (dataBinder != null) {
            dataBinder.onVisibilityChanged(shown);
        }
    }

    public ClickListener getEventListener() {
        return eventListener;
    }

    /**
     * Two-step lookup: the key's hash picks a candidate, equals confirms it and sets an index, and
     * the second switch applies the value. Unknown or empty keys are ignored, and the value is
     * used as given, possibly null.
     */
    public void setAttribute(String key, String value) {
        if (TextUtils.isEmpty(key)) return;

        int index = -1;
        switch (key.hashCode()) {
            case -1964681502:
                if (key.equals(StringDecoder.decode(new byte[]{}, 111))) index = 18;
                break;
            case -1901681170:
                if (key.equals(TextDecoder.decode(new byte[]{}, 247))) index = 57;
                break;
            case -1721943862:
                if (key.equals(StringDecoder.decode(new byte[]{}, 190))) index = 33;
                break;
            case -1721943861:
                if (key.equals(TextDecoder.decode(new byte[]{}, 112))) index = 34;
                break;
            case -1501175880:
                if (key.equals(StringDecoder.decode(new byte[]{}, 179))) index = 11;
                break;
            case -1375815020:
                if (key.equals(TextDecoder.decode(new byte[]{}, 149))) index = 66;
                break;
            case -1351184668:
                if (key.equals(StringDecoder.decode(new byte[]{}, 129))) index = 54;
                break;
            case -1337252761:
                if (key.equals(StringDecoder.decode(new byte[]{}, 203))) index = 46;
                break;
            case -1337126126:
                if (key.equals(StringDecoder.decode(new byte[]{}, 223))) index = 48;
                break;
            case -1336288090:
                if (key.equals(StringDecoder.decode(new byte[]{}, 88))) index = 52;
                break;
            case -1335874424:
                if (key.equals(StringDecoder.decode(new byte[]{}, 116))) index = 47;
                break;
            case -1332194002:
                if (key.equals(TextDecoder.decode(new byte[]{}, 3))) index = 16;
                break;
            case -1291329255:
                if (key.equals(TextDecoder.decode(new byte[]{}, 86))) index = 60;
                break;
            case -1267206133:
                if (key.equals(StringDecoder.decode(new byte[]{}, 215))) index = 41;
                break;
            case -1228066334:
                if (key.equals(TextDecoder.decode(new byte[]{}, 175))) index = 21;
                break;
            case -1221029593:
                if (key.equals(TextDecoder.decode(new byte[]{}, 42))) index = 3;
                break;
            case -1081309778:
                if (key.equals(TextDecoder.decode(new byte[]{}, 69))) index = 5;
                break;
            case -1044792121:
                if (key.equals(TextDecoder.decode(new byte[]{}, 152))) index = 9;
                break;
            case -1013407967:
                if (key.equals(TextDecoder.decode(new byte[]{}, 107))) index = 56;
                break;
            case -933876756:
                if (key.equals(StringDecoder.decode(new byte[]{}, 195))) index = 27;
                break;
            case -925180581:
                if (key.equals(StringDecoder.decode(new byte[]{}, 137))) index = 38;
                break;
            case -908189618:
                if (key.equals(TextDecoder.decode(new byte[]{}, 233))) index = 36;
                break;
            case -908189617:
                if (key.equals(TextDecoder.decode(new byte[]{}, 92))) index = 37;
                break;
            case -806339567:
                if (key.equals(TextDecoder.decode(new byte[]{}, 63))) index = 10;
                break;
            case -681357156:
                if (key.equals(StringDecoder.decode(new byte[]{}, 27))) index = 59;
                break;
            case -289173127:
                if (key.equals(StringDecoder.decode(new byte[]{}, 139))) index = 8;
                break;
            case -133587431:
                if (key.equals(StringDecoder.decode(new byte[]{}, 146))) index = 67;
                break;
            case 3355:
                if (key.equals(TextDecoder.decode(new byte[]{}, 179))) index = 0;
                break;
            case 3176990:
                if (key.equals(TextDecoder.decode(new byte[]{}, 175))) index = 42;
                break;
            case 3373707:
                if (key.equals(TextDecoder.decode(new byte[]{}, 148))) index = 1;
                break;
            case 87811796:
                if (key.equals(TextDecoder.decode(new byte[]{}, 120))) index = 29;
                break;
            case 90130308:
                if (key.equals(TextDecoder.decode(new byte[]{}, 162))) index = 13;
                break;
            case 94750088:
                if (key.equals(TextDecoder.decode(new byte[]{}, 167))) index = 30;
                break;
            case 105871684:
                if (key.equals(TextDecoder.decode(new byte[]{}, 36))) index = 44;
                break;
            case 108285963:
                if (key.equals(StringDecoder.decode(new byte[]{}, 147))) index = 31;
                break;
            case 109250890:
                if (key.equals(TextDecoder.decode(new byte[]{}, 189))) index = 35;
                break;
            case 113126854:
                if (key.equals(StringDecoder.decode(new byte[]{}, 217))) index = 2;
                break;
            case 202355100:
                if (key.equals(StringDecoder.decode(new byte[]{}, 154))) index = 14;
                break;
            case 314070383:
                if (key.equals(StringDecoder.decode(new byte[]{}, 225))) index = 64;
                break;
            case 320386138:
                if (key.equals(StringDecoder.decode(new byte[]{}, 159))) index = 53;
                break;
            case 333432965:
                if (key.equals(TextDecoder.decode(new byte[]{}, 25))) index = 23;
                break;
            case 529642498:
                if (key.equals(StringDecoder.decode(new byte[]{}, 36))) index = 61;
                break;
            case 581268560:
                if (key.equals(TextDecoder.decode(new byte[]{}, 251))) index = 20;
                break;
            case 588239831:
                if (key.equals(TextDecoder.decode(new byte[]{}, 34))) index = 22;
                break;
            case 713848971:
                if (key.equals(StringDecoder.decode(new byte[]{}, 62))) index = 12;
                break;
            case 722830999:
                if (key.equals(StringDecoder.decode(new byte[]{}, 241))) index = 24;
                break;
            case 737768677:
                if (key.equals(TextDecoder.decode(new byte[]{}, 223))) index = 65;
                break;
            case 741115130:
                if (key.equals(StringDecoder.decode(new byte[]{}, 139))) index = 25;
                break;
            case 843948038:
                if (key.equals(TextDecoder.decode(new byte[]{}, 65))) index = 49;
                break;
            case 975087886:
                if (key.equals(StringDecoder.decode(new byte[]{}, 120))) index = 7;
                break;
            case 1052832078:
                if (key.equals(StringDecoder.decode(new byte[]{}, 79))) index = 32;
                break;
            case 1087723621:
                if (key.equals(TextDecoder.decode(new byte[]{}, 245))) index = 55;
                break;
            case 1118509956:
                if (key.equals(TextDecoder.decode(new byte[]{}, 175))) index = 63;
                break;
            case 1151851515:
                if (key.equals(TextDecoder.decode(new byte[]{}, 246))) index = 58;
                break;
            case 1158381436:
                if (key.equals(TextDecoder.decode(new byte[]{}, 255))) index = 51;
                break;
            case 1287124693:
                if (key.equals(TextDecoder.decode(new byte[]{}, 72))) index = 17;
                break;
            case 1292595405:
                if (key.equals(TextDecoder.decode(new byte[]{}, 215))) index = 26;
                break;
            case 1301532860:
                if (key.equals(StringDecoder.decode(new byte[]{}, 201))) index = 28;
                break;
            case 1349188574:
                if (key.equals(TextDecoder.decode(new byte[]{}, 30))) index = 19;
                break;
            case 1384173149:
                if (key.equals(TextDecoder.decode(new byte[]{}, 217))) index = 39;
                break;
            case 1384173150:
                if (key.equals(TextDecoder.decode(new byte[]{}, 2))) index = 40;
                break;
            case 1384173151:
                if (key.equals(TextDecoder.decode(new byte[]{}, 246))) index = 43;
                break;
            case 1490730380:
                if (key.equals(StringDecoder.decode(new byte[]{}, 95))) index = 50;
                break;
            case 1671308008:
                if (key.equals(TextDecoder.decode(new byte[]{}, 220))) index = 62;
                break;
            case 1685004456:
                if (key.equals(TextDecoder.decode(new byte[]{}, 210))) index = 45;
                break;
            case 1941332754:
                if (key.equals(TextDecoder.decode(new byte[]{}, 127))) index = 4;
                break;
            case 1970934485:
                if (key.equals(StringDecoder.decode(new byte[]{}, 234))) index = 6;
                break;
            case 1997542747:
                if (key.equals(StringDecoder.decode(new byte[]{}, 68))) index = 15;
                break;
            default:
                break;
        }

        switch (index) {

            case 0:
                contentDescription = value;
                break;

            case 1:
                viewId = value;
                break;

            // Two fixed values map to -1 and -2, the MATCH_PARENT and WRAP_CONTENT constants;
            // anything else is parsed as a dimension. widthFixed is set in all three cases.
            case 2:
                if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 155))) {
                    width = -1.0F;
                } else if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 166))) {
                    width = -2.0F;
                } else {
                    width = DimensionParser.parseDimension(context, value);
                }
                widthFixed = true;
                break;
            case 3:
                // Same scheme as width, with its own pair of fixed values, and heightFixed is set
                // in every branch.
                if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 63))) {
                    height = -1.0F;
                } else if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 141))) {
                    height = -2.0F;
                } else {
                    height = DimensionParser.parseDimension(context, value);
                }
                heightFixed = true;
                break;

            // A value matching none of the names keeps the previous visibility, which is still
            // pushed to the view at once rather than at render.
            case 4:
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 43), value)) {
                    visibility = View.VISIBLE;
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 56), value)) {
                    visibility = View.INVISIBLE;

                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 132), value)
                        || TextUtils.equals(StringDecoder.decode(new byte[]{}, 40), value)) {
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                break;

            case 5:
                margin = DimensionParser.parseDimension(context, value);
                break;
            case 6:
                marginLeft = DimensionParser.parseDimension(context, value);
                hasMarginLeft = true;
                break;
            case 7:
                marginRight = DimensionParser.parseDimension(context, value);
                hasMarginRight = true;
                break;
            case 8:
                marginTop = DimensionParser.parseDimension(context, value);
                hasMarginTop = true;
                break;
            case 9:
                marginBottom = DimensionParser.parseDimension(context, value);
                hasMarginBottom = true;
                break;
            case 10:
                padding = DimensionParser.parseDimension(context, value);
                hasPadding = true;
                break;
            case 11:
                paddingLeft = DimensionParser.parseDimension(context, value);
                hasPaddingLeft = true;
                break;
            case 12:
                paddingRight = DimensionParser.parseDimension(context, value);
                hasPaddingRight = true;
                break;
            case 13:
                paddingTop = DimensionParser.parseDimension(context, value);
                hasPaddingTop = true;
                break;
            case 14:
                paddingBottom = DimensionParser.parseDimension(context, value);
                hasPaddingBottom = true;
                break;

            case 15:
                // Only one fixed value makes the widget non-clickable; anything else, including
                // null, leaves it clickable.
                clickable = !TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 120));
                break;

            case 16:
            case 17:
                // Two keys share this case. A gradient string fills colorRes and sets isResColor;
                // otherwise the color is parsed with 0 as fallback.
                if (ColorParser.isGradient(value)) {
                    isResColor = true;
                    colorRes = ColorParser.parseGradient(value);
                } else {
                    backgroundColor = ColorParser.parseColorOrDefault(value, 0);
                    isResColor = false;
                }

                break;

            case 18:
                clickEnabled = ValueParser.parseBoolean(value, true);
                break;
            case 19:
                defaultCornerRadius = DimensionParser.parseDimension(context, value);
                break;
            case 20:
                cornerStart = DimensionParser.parseDimension(context, value);
                hasCornerStart = true;
                break;
            case 21:
                cornerTop = DimensionParser.parseDimension(context, value);
                hasCornerTop = true;
                break;
            case 22:
                cornerEnd = DimensionParser.parseDimension(context, value);
                hasCornerEnd = true;
                break;
            case 23:
                cornerBottom = DimensionParser.parseDimension(context, value);
                // This attribute's flag is hasCornerLeft, which updateCornerRadii reads for the
                // top-right pair.
                hasCornerLeft = true;
                break;
            case 24:
                strokeColor = ColorParser.parseColor(value);
                break;
            case 25:
                strokeWidth = DimensionParser.parseDimension(context, value);
                break;
            case 26:
            case 27:
                imageUrl = value;
                break;
            case 28:
                hasScaleType = true;
                scaleType = parseScaleType(value);
                break;
            case 29:
                blurRadius = ValueParser.parseFloat(value, 0.0f);
                // Only a positive radius enables blur, and a later zero leaves blurEnabled as it
                // was.
                if (blurRadius > 0) {
                    blurEnabled = true;
                }
                break;

            case 30:
                tagName = value;
                break;
            case 31:
                aspectRatio = ValueParser.parseFloat(value, 0.0f);
                break;
            case 32:

                hasTranslateX = true;
                hasTranslateY = true;
                // Both parts of the pair go through dpToPx, like the single-axis translations
                // below.
                float[] translation = EffectParser.parsePair(value);
                translateX = DimensionParser.dpToPx(context, translation[0]);
                translateY = DimensionParser.dpToPx(context, translation[1]);
                break;
            case 33:
                hasTranslateX = true;
                translateX = DimensionParser.dpToPx(context, ValueParser.parseFloat(value, 0.0f));
                break;
            case 34:
                hasTranslateY = true;
                translateY = DimensionParser.dpToPx(context, ValueParser.parseFloat(value, 0.0f));
                break;
            case 35:
                hasScaleX = true;
                hasScaleY = true;
                // Scale pairs are used as plain factors, with no unit conversion.
                float[] array = EffectParser.parsePair(value);
                scaleX = array[0];
                scaleY = array[1];
                break;
            case 36:
                hasScaleX = true;
                scaleX = ValueParser.parseFloat(value, 0.0f);
                break;
            case 37:
                hasScaleY = true;
                scaleY = ValueParser.parseFloat(value, 0.0f);
                break;
            case 38:
                hasRotationZ = true;
                rotationZ = ValueParser.parseFloat(value, 0.0f);
                break;
            case 39:
                hasRotationX = true;
                rotationX = ValueParser.parseFloat(value, 0.0f);
                break;
            case 40:
                hasRotationY = true;
                rotationY = ValueParser.parseFloat(value, 0.0f);
                break;
            case 41:
                hasAlpha = true;
                // A bad alpha falls back to fully opaque 1.
                alpha = ValueParser.parseFloat(value, 1f);
                break;

            case 42:
                // Kept for applyData, which copies it into the bound data.
                actionJson = JsonMerger.toJson(value, (JSONObject) null);
                break;
            case 43:
                rotation = ValueParser.parseFloat(value, 0.0f);
                break;

            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                // These keys are event definitions and go through putProperty into propertyMap.
                putProperty(key, value);
                break;

            case 58:
                // Read by onAttach to build the animator.
                animConfig = AnimationConfig.parse(value, this);
                break;
            case 59:
                customTag = value;
                break;
            case 60:
                touchHandler = ActionHandler.parse(this, value);
                break;
            case 61:
                noClipChildren = isClipAllowed(value);
                break;
            case 62:
                selectable = ValueParser.parseBoolean(value, false);
                break;

            case 63:
                try {
                    // A malformed effect is logged, and any earlier drawer stays.
                    EffectItem item = EffectParser.parse(new JSONObject(value), data);
                    imageDrawer = new ImageDrawer(context, this, item);
                } catch (JSONException e) {
                    LogUtils2.log(e);
                }
                break;
            case 64:
                List<EffectItem> items = EffectParser.parseList(value, data);
                // A null or empty list keeps any earlier group.
                if (items != null && !items.isEmpty()) {
                    effectGroup = new EffectGroup(context, this, items);
                }
                break;

            case 65:
                strokeStyle = value;
                break;
            case 66:
                tiltAngle = ValueParser.parseFloat(value, 0.0f);
                break;
            case 67:
                elevation = ValueParser.parseFloat(value, 0.0f);
                break;

            default:
                break;
        }
    }

    /**
     * Reads a boolean flag from data, false when absent, so data must be non-null. setupComponents
     * and onTouch pass the result to the touch click handler.
     */
    public void parseShadow() {
        hasShadow = data.optBoolean(TextDecoder.decode(new byte[]{}, 207), false);
    }

    public boolean hasShadowEnabled() {
        return hasShadow;
    }
}
