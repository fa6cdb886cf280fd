/*
 * Base class for reward dialogs. It loads a template by code and label, renders it into a view
 * tree bound to per-task json, and shows it in a transparent dialog. showDialogAndWait starts the
 * fetch and then waits on a latch for at most 500 ms. The fetch callback renders the view, posts
 * the dialog show to the activity's decor view and records lastResult. Subclasses supply the
 * binding json, a type code, a display check and a scale ratio. Clicks on rendered nodes dismiss
 * the dialog and either run a configured action request or report finish or close to the callback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.codec.text.strings.primary.StringDecoder;
import com.app.codec.secondary.TextDecoder;
import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.anim.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.visitor.TreeVisitor;
import com.bytedance.sdk.component.action.handler.config.HandlerRegistry;
import com.bytedance.sdk.component.action.request.builder.ActionRequest;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.uv.TemplateFetcher;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RewardDialogHandler {


    /**
     * Starts as a failure and is replaced by the fetch callback, so a timed-out wait returns
     * whatever this field holds at that moment.
     */
    public Result2 lastResult = new Result2(false, 0, "");
    public AdModel adSession;
    public TemplateInfo adTaskConfig;
    /**
     * Replaced by createView on every render. The dismiss listener clears its click factory.
     */
    public ViewTreeBuilder renderer;
    /**
     * When non-empty, resolveJson returns this instead of calling buildJson, so it replaces the
     * subclass's bindings.
     */
    public String overrideJson;
    public String pageId;
    public String logTag;
    public Map<String, Object> extras;
    /**
     * Set once the wait in showDialogAndWait ends; after that, fetch results are dropped without
     * rendering.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);
    public Activity activity;
    // Handed on by a task selector to the task it picks
    public boolean nested;
    /**
     * The selector merges this map into the task it picks, and the end-card task puts it into its
     * binding json.
     */
    public Map<String, Object> extraData;
    public String configJson;
    public RewardCallback tryCallback;
    public RewardCallback checkCallback;
    public RewardCallback finishCallback;

    public RewardDialogHandler(Activity activity, AdModel adSession) {

        this.activity = activity;
        this.adSession = adSession;
    }

    public RewardDialogHandler(Activity activity, AdModel adSession, TemplateInfo adTaskConfig) {

        this(activity, adSession);
        this.adTaskConfig = adTaskConfig;
    }

    public void setPageId(String pageId) {

        this.pageId = pageId;
    }

    public void setLogTag(String logTag) {

        this.logTag = logTag;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    public void checkResult(RewardCallback cb) {
        this.checkCallback = cb;
    }

    public Result2 execute(RewardCallback cb) {
        return new Result2(false, 0, "");
    }

    public String resolveJson() {
        if (!TextUtils.isEmpty(overrideJson)) {
            return overrideJson;
        }

        return buildJson();
    }

    public Result2 tryExecute(RewardCallback cb) {

        return new Result2(false, 0, "");
    }


    /**
     * Loads the template and waits up to 500 ms for it; the dialog is shown
     * once the view has been rendered.
     */
    public Result2 showDialogAndWait(RewardCallback cb) {

        // A task that cannot display fails at once, without creating a dialog or starting a fetch.
        if (!canDisplay()) {
            return new Result2(false, 0, "");
        }

        RewardDialog dialog = new RewardDialog(activity);

        setTransparentBackground(dialog);

        ViewGroup parent = new FrameLayout(activity);


        // Clearing the click factory on dismiss drops the renderer's hold on the listener, which
        // references this dialog and the callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                if (renderer != null) {

                    renderer.setRenderFactory((ClickListener) null);
                }
            }
        });

        final TemplateBuilder builder = new TemplateBuilder();
        builder.setTemplateName(adTaskConfig.getLabel());
        builder.setCode(adTaskConfig.getCode());
        builder.setLabel(adTaskConfig.getLabel());

        // The fetch callback counts down exactly once whether or not data arrived, so the wait can
        // end before 500 ms.
        final CountDownLatch latch = new CountDownLatch(1);

        TemplateFetcher.fetch(builder, new TemplateFetcher.Callback() {
            @Override
            public void onResult(JSONObject data) {

                // Results that arrive after the wait has ended are ignored, so no dialog appears
                // after the caller has already received its result.
                if (finished.get()) {
                    return;
                }

                if (data != null) {

                    renderAndShow(dialog, parent, cb, data);
                    // Success is recorded when renderAndShow returns, before the posted show has
                    // run on the view thread.
                    lastResult = new Result2(true, getTaskType(), adTaskConfig.getLabel(), dialog);
                } else {

                    lastResult = new Result2(false, 0, "");
                }
                latch.countDown();
            }
        });

        try {

            // Returns after 500 ms even if the fetch has not called back. An interrupt is logged
            // and handled the same way as a timeout.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtils2.logError(e);
        }
        // Marks the handler finished so that a late callback can neither render nor overwrite
        // lastResult.
        finished.set(true);

        return lastResult;
    }

    public void notifyFinished(RewardCallback cb) {
        if (cb != null) {
            cb.onFinish();
        }
    }


    public void setOverrideJson(String overrideJson) {

        this.overrideJson = overrideJson;
    }

    /**
     * The first non-null map is stored by reference, so later merges write into that same map
     * object.
     */
    public void mergeExtras(Map<String, Object> curmap) {

        if (curmap == null) {
            return;
        }

        if (extras == null) {

            extras = curmap;
        } else {

            extras.putAll(curmap);
        }
    }

    public int getTaskType() {
        return 0;
    }

    public void onAttach() {

    }

    public abstract String buildJson();

    public boolean canDisplay() {

        return true;
    }

    public boolean isPlayable() {

        return false;
    }

    public float getRatio() {
        return 0.55f;
    }

    public void onPrepare() {

    }

    public void onDismissed() {

    }


    public void renderAndShow(RewardDialog dialog, ViewGroup parent, RewardCallback cb, JSONObject data) {

        JSONObject jsonItem;
        // Binding json that fails to parse falls back to an empty object, so the template still
        // renders, just without task values.
        try {

            jsonItem = new JSONObject(resolveJson());
        } catch (JSONException e) {

            jsonItem = new JSONObject();
        }

        final View view = createView(data, jsonItem, new ClickListener() {
            @Override
            public void render(TreeNode clickNode, ClickListener.RenderTarget target, ClickListener.RenderCompletion cp) {

                JSONObject json = clickNode.getJson();
                if (json == null) {

                    return;
                }

                // The action name comes from the clicked node's json; optString gives an empty
                // string when the key is missing.
                String action = json.optString(TextDecoder.decode(new byte[]{}, 220));
                JSONObject handleConfig = data.optJSONObject(TextDecoder.decode(new byte[]{}, 244));

                boolean closeImmediately = json.optBoolean(StringDecoder.decode(new byte[]{}, 62), false);

                // This branch needs three things: a node flagged to close immediately, a handler
                // config in the template data, and a model. When all hold, it dismisses the
                // dialog, registers the handlers and runs the named action with the callback in
                // its params. It then returns and skips the plain actions below.
                if (handleConfig != null && closeImmediately && adSession != null) {
                    dialog.dismiss();

                    AdUtils.registerJsHandlers();

                    HandlerRegistry.register(handleConfig);
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put(TextDecoder.decode(new byte[]{}, 123), cb);
                    new ActionRequest(action)
                            .setAdData(adSession.toJson())
                            .setParams(extra)
                            .build()
                            .execute();

                    return;
                }

                // One decoded action dismisses the dialog and reports finish; another dismisses it
                // and reports close. Any other action does nothing.
                if (action.equals(TextDecoder.decode(new byte[]{}, 234))) {

                    dialog.dismiss();
                    notifyFinished(cb);
                } else if (action.equals(TextDecoder.decode(new byte[]{}, 16))) {

                    dialog.dismiss();

                    if (cb != null) {

                        cb.onClose();
                    }
                }
            }

            @Override
            public void dispatch(BaseWidget widget, String type, TreeVisitor.VisitCallback callback) {

            }
        });
        // A null view means the template produced no root widget, so no dialog is shown.
        if (view == null) {
            return;
        }

        // Posting to the decor view runs the view and dialog calls on the thread that owns the
        // activity's views.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {

                parent.addView(view);
                // The layout is applied after the view is added to the FrameLayout parent, so the
                // FrameLayout params set there belong to the view's actual parent.
                applyLayout(dialog, view, getRatio());

                dialog.setContent(parent);
                dialog.show();
            }
        });
    }

    public void setTransparentBackground(RewardDialog dialog) {

        // Color 0 is fully transparent, so only the rendered template is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    public View createView(JSONObject dataJson, JSONObject paramJson, ClickListener factory) {

        // A new builder replaces the previous renderer on each call. The factory and data are set
        // after the tree is built, even when the root turns out to be null.
        renderer = new ViewTreeBuilder(activity);
        BaseWidget<View> root = renderer.createFromData(dataJson);

        renderer.setRenderFactory(factory);
        renderer.updateData(paramJson);

        if (root == null) {
            return null;
        }

        return root.getView();
    }

    public void applyLayout(Dialog dialog, View child, float ratio) {

        if (dialog == null || child == null) {

            return;
        }

        // Display mode 1 lifts the dialog window by a negative y offset of 20 dp, and mode 2
        // scales the view instead. Any other mode leaves the layout unchanged.
        if (adSession.getDisplayMode() == 1) {

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.y = ScreenUtils2.dpToPx(activity, -20.0f);

            dialog.getWindow().setAttributes(params);
        }

        if (adSession.getDisplayMode() == 2) {

            child.setScaleX(ratio);
            child.setScaleY(ratio);

            // Scaling around the top edge keeps the top of the view fixed, so the top margin
            // decides where the shrunken content begins.
            child.setPivotY(0);

            // measure(0, 0) uses unspecified specs, which gives the view's natural size for the
            // margin math.
            child.measure(0, 0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, child.getMeasuredHeight());
            // For example, ratio 0.75 and a measured width of 800 px give a left margin of 200 px.
            params.leftMargin = (int) ((1.0f - ratio) * child.getMeasuredWidth());
            // 不能低于状态栏下面
            params.topMargin = (int) Math.max((ScreenUtils2.getScreenHeight((Context) activity) - child.getMeasuredHeight() * ratio) / 2.0f
                    - ScreenUtils2.getStatusBarHeight(activity), ScreenUtils2.getStatusBarHeight(activity));
            // The top margin centres the scaled height, then subtracts the status bar, but never
            // drops below the status bar height. For example, with a 2000 px screen, 1000 px
            // height, ratio 0.75 and an 80 px status bar: (2000-750)/2-80 = 545.
            child.setLayoutParams(params);
        }
    }

    /**
     * Outcome of an execute call: a success flag, the task type code, the template label and, on
     * success, the dialog so the caller can check or dismiss it.
     */
    public static class Result2 {
        private boolean success;
        private int code;
        private String message;
        private Dialog dialog;

        public Result2(boolean success, int code, String message) {
            this(success, code, message, null);
        }

        public Result2(boolean success, int code, String message, Dialog dialog) {

            this.success = success;
            this.code = code;
            this.message = message;
            this.dialog = dialog;
        }

        public void dismissDialog() {

            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isSuccess() {
            return success;
        }


        public boolean isDialogShowing() {

            if (dialog == null) {

                return false;
            }

            return dialog.isShowing();
        }

        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }
    }

}
