// Stand-in for the SDK class com.kwad.sdk.utils.AdIntentUtils, which this repository lacks: opens an ad's deep link, or its app's page
// in the app store, when some app on the device takes it.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdIntentUtils {
    public static boolean tryOpenDeeplink(Context context, String url, AdTemplate adTemplate) {
        return !TextUtils.isEmpty(url) && open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean tryOpenAppStore(Context context, AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        String packageName = adInfo != null && adInfo.adBaseInfo != null ? adInfo.adBaseInfo.appPackageName : null;
        return !TextUtils.isEmpty(packageName)
                && open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    private static boolean open(Context context, Intent intent) {
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
