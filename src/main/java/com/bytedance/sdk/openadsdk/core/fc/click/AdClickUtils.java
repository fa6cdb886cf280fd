/*
 * Checks whether an ad model's material is complete, picks a display name from the first non-empty
 * text field, maps click mode and click type to an interaction code, and shows a toast on the main
 * thread. isValid guards against null and then delegates to hasRequiredFields, and
 * getInteractionType reuses isValid for click type 1. showToast falls back to the SDK context when
 * none is given and posts itself to the runtime handler when called off the main thread.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import app.codec.StringDecoder;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;

public class AdClickUtils {

    /**
     * adModel的必要字段是否齐全
     */
    public static boolean isValid(AdModel model) {
        // hasRequiredFields dereferences the model without a check, so the null guard has to
        // happen here first.
        if (model == null) {
            return false;
        }
        if (!hasRequiredFields(model)) {
            return false;
        }
        return true;
    }

    /**
     * Callers must pass a non-null model, as isValid does; the first missing field returns false,
     * and only material with a title, description, icon URL, at least one image, button text and
     * web URL passes.
     */
    public static boolean hasRequiredFields(AdModel model) {
        AdMaterial material = model.getAdMaterial();
        if (material == null) {
            return false;
        }
        if (TextUtils.isEmpty(material.getTitle())) {
            return false;
        }
        if (TextUtils.isEmpty(material.getDescription())) {
            return false;
        }
        if (TextUtils.isEmpty(material.getIconUrl())) {
            return false;
        }
        // The list is null-checked before size() so a missing list returns false instead of
        // throwing.
        if (material.getImageList() == null) {
            return false;
        }
        if (material.getImageList().size() <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(material.getButtonText())) {
            return false;
        }
        String mWebUrl = material.getWebUrl();
        if (TextUtils.isEmpty(mWebUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Fallback order is download-info title, app name, model title, then description; a null model
     * or all-empty fields yield an empty string.
     */
    public static String getDisplayName(AdModel model) {
        String displayName = "";
        if (model == null) {
            return displayName;
        }

        AppDownloadInfo appInfo = model.getAppDownloadInfo();
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getTitle())) {
            return appInfo.getTitle();
        }
        if (!TextUtils.isEmpty(model.getAppName())) {
            return model.getAppName();
        }
        if (!TextUtils.isEmpty(model.getTitle())) {
            return model.getTitle();
        }
        if (!TextUtils.isEmpty(model.getDescription())) {
            return model.getDescription();
        }
        return displayName;
    }

    /**
     * Returns 0 unless click mode is 1; within mode 1, type 0 gives 1, type 2 gives 2, any unknown
     * type gives 1, and type 1 gives 0 only for complete material. Example: mode 1, type 1, empty
     * button text fails isValid, so the result is 1.
     */
    public static int getInteractionType(AdModel model) {
        int interactionType = 0;
        if (model == null) {
            return interactionType;
        }
        if (model.getClickMode() == 1) {
            if (model.getClickType() == 0) {
                interactionType = 1;
            } else if (model.getClickType() == 1) {
                if (isValid(model)) {
                    interactionType = 0;
                } else {
                    interactionType = 1;
                }
            } else if (model.getClickType() == 2) {
                interactionType = 2;
            } else {
                interactionType = 1;
            }
        }
        return interactionType;
    }

    /**
     * A null context falls back to the SDK-wide context, so the toast can still be shown.
     */
    public static void showToast(Context context) {
        final Context expandContext;
        if (context != null) {
            expandContext = context;
        } else {
            expandContext = SdkContext.getContext();
        }
        // Matching loopers means the caller is on the main thread and the toast can be shown
        // directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ShowUtils.showToast(expandContext, StringDecoder.decode(new byte[]{}, 100), 1);
        } else {
            // 非主线程时切换到主线程显示
            AdRuntimeState.getHandler().post(new NamedRunnable(StringDecoder.decode(new byte[]{}, 8)){
                @Override
                public void run() {
                    ShowUtils.showToast(expandContext, StringDecoder.decode(new byte[]{}, 132), 1);
                }
            });
        }
    }
}
