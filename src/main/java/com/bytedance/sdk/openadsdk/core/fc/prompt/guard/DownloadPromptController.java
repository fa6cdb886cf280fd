/*
 * Shows a download confirmation dialog for one ad and reports what happens to it. `shouldShow`
 * pushes this controller's flags into an attached `DefaultAdInteraction` and defers to the
 * handler's `showIfAllowed`. `prepareAndShow` may first fetch an `AdDetail` on a pool thread.
 * `doShowPrompt` then gathers title, URL and JSON extras, enriches them by the cache-limit mode,
 * and opens the dialog through `ClickHandler`, with a render callback when UGeno can render.
 * Dialog buttons and render results come back through anonymous callbacks that send events built
 * on `buildBaseJson`.
 */
package com.bytedance.sdk.openadsdk.core.fc.prompt.guard;

import app.text.codec.util.decoder.StringDecoder;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler.DialogCallback;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickUtils;
import com.bytedance.sdk.openadsdk.core.fc.prompt.callback.ActionCallback;
import com.bytedance.sdk.openadsdk.core.fc.prompt.callback.PromptConfirmListener;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdDetail;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderCallback;
import com.text.codec.extra.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadPromptController {
    private Context context;
    private AdModel adModel;
    private AbstractPromptHandler promptHandler;
    private PromptConfirmListener promptInfo;
    /**
     * Copied into the handler only inside `initHandler`, so `setEnabled` must be called before
     * `attachHandler` to take effect on that handler.
     */
    private boolean enabled = true;
    /**
     * Passed to the handler together with the `shouldShow` argument, so either one being true is
     * enough.
     */
    private boolean allowShow = false;
    private int dialogStyle = 0;
    private boolean skipCheck = false;
    private boolean autoPlay = false;

    public DownloadPromptController(Context context, AdModel adModel) {
        this.context = context;
        this.adModel = adModel;
    }

    /**
     * With no handler attached this allows the prompt. Flags are pushed on every call, so changes
     * made through the setters reach the handler at its next check.
     */
    public boolean shouldShow(boolean checkNetwork) {
        if (promptHandler == null) {
            return true;
        }
        if (promptHandler instanceof DefaultAdInteraction) {
            ((DefaultAdInteraction) promptHandler).setAllowShow(checkNetwork || allowShow);
            ((DefaultAdInteraction) promptHandler).setSkipCheck(skipCheck);
            ((DefaultAdInteraction) promptHandler).setDialogStyle(dialogStyle);
        }
        return promptHandler.showIfAllowed();
    }

    public void setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    public void setAllowShow(boolean allowShow) {
        this.allowShow = allowShow;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSkipCheck(boolean skipCheck) {
        this.skipCheck = skipCheck;
    }

    public void setPromptInfo(PromptConfirmListener promptInfo) {
        this.promptInfo = promptInfo;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void attachHandler(AbstractPromptHandler handler) {
        initHandler(handler, adModel);
    }

    /**
     * A null handler is stored as is, which makes `shouldShow` return true. The model given here,
     * not necessarily the controller's own, is what the handler sees.
     */
    public void initHandler(AbstractPromptHandler handler, AdModel adModel) {
        promptHandler = handler;
        if (promptHandler == null) {
            return;
        }
        promptHandler.setContext(context);
        promptHandler.setAdModel(adModel);
        promptHandler.setEnabled(enabled);
    }

    /**
     * 弹窗
     */
    public void showPrompt(String type, ActionCallback callback) {
        if (adModel == null) {
            return;
        }

        doShowPrompt(null, type, callback);
    }

    /**
     * Only detail mode 2 with no detail in hand and a handler other than `DefaultHandlerConfig`
     * triggers a fetch. In that case the dialog is built on the pool thread rather than the
     * caller's.
     */
    public void prepareAndShow(AdDetail adDetail, String type, String cid, ActionCallback disCallBack) {
        if (adModel == null) {
            return;
        }
        if (adDetail == null && adModel.getDetailMode() == 2 && !(promptHandler instanceof DefaultHandlerConfig)) {

            ThreadPool.execute(new NamedRunnable(StringCodec.decode(new byte[]{}, 145)) {
                @Override
                public void run() {
                    // If the fetch yields null, `doShowPrompt` falls back to the ad model's own
                    // extra JSON, display name and creative URL.
                    AdDetail detail = SdkContext.getInstance().fetchAdDetail(adModel, cid);
                    showPromptFor(DownloadPromptController.this, detail, type, disCallBack);
                }
            });
        } else {
            doShowPrompt(adDetail, type, disCallBack);
        }
    }

    public static void showPromptFor(DownloadPromptController downloadPromptController, AdDetail adDetail, String type, ActionCallback actionCallback) {
        downloadPromptController.doShowPrompt(adDetail, type, actionCallback);
    }

    /**
     * A `JSONException` anywhere in the assembly is logged and no dialog is shown. The listener is
     * created first so both dialog paths share it.
     */
    private void doShowPrompt(AdDetail adDetail, String type, ActionCallback actionCallback) {
        DialogCallback listener = createDialogListener(type, actionCallback);
        try {
            String fileName;
            String downloadUrl;
            String jsonString;
            // Material tags and score are copied into the detail before it is serialized, so they
            // appear in the dialog JSON.
            if (adDetail != null) {
                AdMaterial material = adModel.getMaterial();
                if (material != null) {
                    adDetail.setTags(material.getTags());
                    adDetail.setScore(material.getScore());
                }

                jsonString = adDetail.toJsonString();
                fileName = adDetail.getTitle();
                downloadUrl = adDetail.getDownloadUrl();
            } else {
                // When the creative is missing the URL becomes an empty string, but the JSON
                // string may stay null.
                jsonString = adModel.getExtraJson() == null ? null : adModel.getExtraJson().toString();
                fileName = AdClickUtils.getDisplayName(adModel);
                AdCreative creative = adModel.getCreative();
                downloadUrl = creative != null ? creative.getDownloadUrl() : "";
            }

            int clickType;
            // For UGeno ads a render-status event is sent only when rendering is not possible; ads
            // without UGeno always get the base event instead.
            if (UgenoAdUtils.isUgenoEnabled(adModel)) {
                if (!UgenoAdUtils.canRender(context, adModel, fileName)) {
                    clickType = UgenoAdUtils.getRenderStatus(context, adModel, fileName);
                    buildAndReport(adModel, type, clickType, 0, "");
                }
            } else {
                AdEventReporter.sendObjectEvent(adModel, type, StringCodec.decode(new byte[]{}, 30), buildBaseJson());
            }

            // The three values put here travel as the second JSON string of the dialog, separate
            // from the enriched extra string.
            JSONObject gl = new JSONObject();
            gl.put(StringDecoder.decode(new byte[]{}, 46), fileName);
            gl.put(StringCodec.decode(new byte[]{}, 59), downloadUrl);
            gl.put(StringDecoder.decode(new byte[]{}, 213), adModel.getExtra());

            String extra = appendExtraInfo(jsonString);
            // Must come before the dialog opens so the render callback is registered in time; it
            // is a no-op unless the cache-limit mode is 4.
            launchDelegate(type);

            // Renderable ads go through `sendSignedRequest` with a render callback; others get the
            // plain dialog.
            if (UgenoAdUtils.canRender(context, adModel, fileName)) {
                sendSignedRequest(type, listener, extra, downloadUrl, gl);
            } else {
                ClickHandler.showDialog(context, adModel.getPromptId(), extra, gl.toString(), listener, adModel);
            }
        } catch (JSONException e) {
            LogUtils2.log(e);
        }
    }

    /**
     * Mode 4 adds tag, label and formatted counts, and mode 3 adds one fixed field; any other mode
     * returns the input unchanged. On `JSONException` the input string is returned as given.
     */
    private String appendExtraInfo(String ext) {
        String info = ext;
        int source = AdConfig2.getCacheLimit(adModel);
        try {
            if (source == 4) {
                JSONObject extObj = new JSONObject(ext);
                extObj.put(StringDecoder.decode(new byte[]{}, 72), AdConfig2.getTag(adModel));
                extObj.put(StringDecoder.decode(new byte[]{}, 198), AdConfig2.getLabel(adModel));
                String format = formatCountRounded(adModel.getDownloadCount());
                extObj.put(StringCodec.decode(new byte[]{}, 68), format);
                AppDownloadInfo downloadInfo = adModel.getAppDownloadInfo();
                // Without download info the size and level fields are left out and the partly
                // enriched JSON is returned at once.
                if (downloadInfo == null) {
                    return extObj.toString();
                }
                long size = downloadInfo.getSize();
                String format2 = formatMegabytes(size);
                extObj.put(StringCodec.decode(new byte[]{}, 72), format2);
                double level = downloadInfo.getLevel();
                String format3 = formatCount((long) level);
                extObj.put(StringCodec.decode(new byte[]{}, 155), format3);
                info = extObj.toString();
            } else if (source == 3) {
                JSONObject extObj = new JSONObject(ext);
                extObj.put(StringCodec.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 104));
                info = extObj.toString();
            }
        } catch (JSONException e) {
            return info;
        }
        return info;
    }

    /**
     * The callback clears itself on success or failure, so it reports at most one result: status 0
     * on success, or 1 with the error message.
     */
    private void launchDelegate(final String type) {
        int limit = AdConfig2.getCacheLimit(adModel);
        if (limit != 4) {
            return;
        }
        TTDelegateActivity.setRenderCallback(new RenderCallback() {
            @Override
            public void onSuccess(BaseWidget<View> baseWidget) {
                reportInstallStatus(DownloadPromptController.this, type, 0, "");
                TTDelegateActivity.setRenderCallback(null);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                reportInstallStatus(DownloadPromptController.this, type, 1, errorMsg);
                TTDelegateActivity.setRenderCallback(null);
            }
        });
    }

    public static void reportInstallStatus(DownloadPromptController downloadPromptController, String type, int status, String msg) {
        downloadPromptController.sendStatus(type, status, msg);
    }

    public static void reportRenderResult(DownloadPromptController downloadPromptController, AdModel adModel, String type, int status, int resFonc, String errorMsg) {
        downloadPromptController.buildAndReport(adModel, type, status, resFonc, errorMsg);
    }

    /**
     * Status 6 adds the `resFonc` code and, when a model is given, the error message and the
     * stored value for the app key. Any exception, including a null app info, leaves the JSON
     * partly filled, but the event is still sent with the controller's own model.
     */
    private void buildAndReport(AdModel adModel, String type, int status, int resFonc, String errorMsg) {
        JSONObject json = buildBaseJson();
        try {
            String key;
            if (6 == status) {
                json.put(StringDecoder.decode(new byte[]{}, 45), resFonc);
                if (adModel != null) {
                    key = adModel.getAppInfo().getKey();
                    json.put(StringCodec.decode(new byte[]{}, 204), errorMsg);
                    json.put(StringDecoder.decode(new byte[]{}, 231), getConfigValue(key));
                }
            }
            json.put(StringDecoder.decode(new byte[]{}, 164), status);
        } catch (Exception ignore) {
        }
        AdEventReporter.sendObjectEvent(this.adModel, type, StringDecoder.decode(new byte[]{}, 155), json);
    }

    /**
     * Reports status 5 on success and 6 with the error code and message on failure, then clears
     * the registration so it fires once.
     */
    private RenderCallback createCallback(final String type) {
        return new RenderCallback() {
            @Override
            public void onSuccess(BaseWidget<View> baseWidget) {
                buildAndReport(getAdModel(DownloadPromptController.this), type, 5, 0, "");
                TTDelegateActivity.setRenderCallback(null);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                buildAndReport(getAdModel(DownloadPromptController.this),type, 6, errorCode, errorMsg);
                TTDelegateActivity.setRenderCallback(null);
            }
        };
    }

    /**
     * Yes runs the action callback, then the confirm listener, then sets
     * `PluginInstaller.promptConfirmed` before sending the confirm event. Cancel only sends its
     * event, and No does nothing.
     */
    private DialogCallback createDialogListener(final String typeFinal, ActionCallback actionCallback) {
        return new DialogCallback() {
            @Override
            public void onDialogBtnYes() {
                if (actionCallback != null) {
                    actionCallback.onAction();
                }

                if (getPromptInfo(DownloadPromptController.this) != null) {
                    getPromptInfo(DownloadPromptController.this).onConfirm();
                }
                PluginInstaller.promptConfirmed = true;
                AdEventReporter.sendObjectEvent(getAdModel(DownloadPromptController.this), typeFinal, StringDecoder.decode(new byte[]{}, 158), getStateJson(DownloadPromptController.this));
            }

            @Override
            public void onDialogCancel() {
                AdEventReporter.sendObjectEvent(getAdModel(DownloadPromptController.this), typeFinal, StringDecoder.decode(new byte[]{}, 40), getStateJson(DownloadPromptController.this));
            }

            @Override
            public void onDialogBtnNo() {

            }
        };
    }

    /**
     * Returns null when there is no store, and an empty string when the key has no stored value.
     */
    private String getConfigValue(String key) {
        PreferenceStore store = AdStatsRecorder.getStore();
        if (store == null) {
            return null;
        }
        return store.getString(key, "");
    }

    /**
     * These static accessors let the anonymous callbacks reach private state through an explicit
     * controller reference.
     */
    public static JSONObject getStateJson(DownloadPromptController downloadPromptController) {
        return downloadPromptController.buildBaseJson();
    }

    public static PromptConfirmListener getPromptInfo(DownloadPromptController downloadPromptController) {
        return downloadPromptController.promptInfo;
    }

    public static AdModel getAdModel(DownloadPromptController downloadPromptController) {
        return downloadPromptController.adModel;
    }

    /**
     * Mutates the caller's JSON by adding a true flag before it is serialized, and lets
     * `UgenoAdUtils` extend the extra string with render data for the URL.
     */
    private void sendSignedRequest(String type, DialogCallback listener, String extra, String downloadUrl, JSONObject gl) throws JSONException {
        gl.put(StringCodec.decode(new byte[]{}, 234), true);
        extra = UgenoAdUtils.appendRenderInfo(context, extra, adModel, downloadUrl);
        ClickHandler.showDialogWithCallback(context, adModel.getPromptId(), extra, gl.toString(), listener, createCallback(type), adModel);
    }

    /**
     * Fills message and code on top of the base JSON; a failed put is ignored and the event is
     * still sent.
     */
    private void sendStatus(String tag, int code, String errMsg) {
        JSONObject output = buildBaseJson();
        try {
            output.put(StringDecoder.decode(new byte[]{}, 32), errMsg);
            output.put(StringDecoder.decode(new byte[]{}, 7), code);
        } catch (Exception ignored) {

        }
        AdEventReporter.sendObjectEvent(adModel, tag, StringDecoder.decode(new byte[]{}, 59), output);
    }

    /**
     * Every event payload starts from this object holding the handler's network type, or 0 when no
     * handler is attached.
     */
    private JSONObject buildBaseJson() {
        JSONObject extra = new JSONObject();
        try {
            int netType = 0;
            if (promptHandler != null) {
                netType = promptHandler.getNetworkType();
            }
            extra.put(StringCodec.decode(new byte[]{}, 218), netType);
        } catch (Exception e) {
            LogUtils2.log(e);
        }
        return extra;
    }

    /**
     * Scales by truncating division: 123456 gives 12 in the ten-thousand band, and 250000000 gives
     * 2 in the hundred-million band. Zero and negative counts get a fixed string.
     */
    public String formatCount(long count) {
        if (count >= 100000000L) {
            long wan = count / 100000000L;
            return String.format(StringDecoder.decode(new byte[]{}, 68), wan);
        } else if (count >= 10000L) {
            long wan = count / 10000L;
            return String.format(StringDecoder.decode(new byte[]{}, 237), wan);
        } else if (count > 0) {
            return String.valueOf(count);
        } else {
            return StringCodec.decode(new byte[]{}, 1);
        }
    }

    /**
     * Like `formatCount` but rounds half up: 125000 gives `round(12.5)` = 13. A value just below
     * 1e8, such as 99995000, rounds to 10000 yet stays in the ten-thousand band.
     */
    public String formatCountRounded(long count) {
        if (count >= 100000000L) {
            long raw = Math.round(count / 1.0E8);
            return String.format(StringCodec.decode(new byte[]{}, 55), raw);
        } else if (count >= 10000L) {
            long raw = Math.round(count / 10000.0);
            return String.format(StringDecoder.decode(new byte[]{}, 90), raw);
        } else if (count > 0) {
            return String.valueOf(count);
        } else {
            return StringDecoder.decode(new byte[]{}, 71);
        }
    }

    /**
     * Non-positive sizes get a fixed string. Otherwise the size is converted to mebibytes as a
     * double, e.g. 5242880 bytes becomes 5.0, before formatting.
     */
    public String formatMegabytes(long bytes) {
        if (bytes <= 0) {
            return StringCodec.decode(new byte[]{}, 250);
        }
        double mb = (double) bytes / (1024 * 1024);
        String mbStr = String.format(StringCodec.decode(new byte[]{}, 30), mb);
        return mbStr;
    }
}
