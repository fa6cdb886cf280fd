/*
 * Reports ad events and ad data that fails field checks to CommercialReporter, each under a fixed
 * category and tags with a ratio of 0.01. reportAdEvent and reportAdError build an AdEventBuilder
 * message from a SceneImpl and return silently when it is null. reportTemplate checks an
 * AdTemplate field by field and calls reportEvent once per problem found, so one template can
 * produce several reports. reportAction is a thin wrapper over reportEvent with a fixed event
 * name. reportEvent and reportAction have no exception handling of their own; the other three
 * methods catch Throwable and pass it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.monitor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ExceptionUtils;
import com.text.codec.runtime.StringDecoder;
import secure.text.codec.strings.table.TableStringDecoder;

public final class AdInfoReporter {

    /**
     * A null impl ends the call before anything is built or sent. The position id is read from the
     * posId field directly, not through a getter.
     */
    public static void reportAdEvent(@Nullable SceneImpl impl, long llsid, String name) {
        if (null == impl) {
            return;
        }
        try {
            CommercialReporter.report(
                    ReportBuilder.newBuilder()
                            .setCategory(TableStringDecoder.decode(new byte[]{}, 65))
                            .setRatio(0.01d)
                            .setBusinessType(CommercialUtils.getBusinessTypeByStyle(impl.getAdStyle()))
                            .setTags(TableStringDecoder.decode(new byte[]{}, 140),
                                    TableStringDecoder.decode(new byte[]{}, 33))
                            .setMessage(
                                    AdEventBuilder.create().setName(name).setPosId(impl.posId).setLlsid(llsid)
                            )
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Reports missing or invalid fields of the template.
    public static void reportTemplate(@NonNull AdTemplate adTemplate) {
        try {
            // An llsid of 0 counts as missing and is reported with an empty value.
            if (adTemplate.llsid == 0) {
                reportEvent(adTemplate, TableStringDecoder.decode(new byte[]{}, 94), "");
            }

            // A template id of 0 is reported the same way, independently of the llsid check, so
            // both can fire for one template.
            if (AdTemplateUtils.getTemplateId(adTemplate) == 0) {
                reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 76), "");
            }

            // adInfo is not null-checked. If this returns null, the dereference on the next line
            // throws, and the catch below skips every remaining check.
            AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);

            int adOperationType = adInfo.adBaseInfo.adOperationType;
            // Operation type 1 checks the app download URL and type 2 the deep link. Any other
            // type skips both. An abnormal URL is sent as the report value.
            if (adOperationType == 1) {
                String externalUrl = AdInfoUtils.getAppDownloadUrl(adInfo);
                if (ExceptionUtils.isAbnormal(externalUrl)) {
                    reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 10), externalUrl);
                }
            } else if (adOperationType == 2) {
                String deepLink = AdInfoUtils.getDeeplinkUrlWithContext(adInfo);
                if (ExceptionUtils.isAbnormal(deepLink)) {
                    reportEvent(adTemplate, TableStringDecoder.decode(new byte[]{}, 118), deepLink);
                }
            }

            // featureType decides which material check runs. Types 1 and 2 test the same
            // materialUrl under different event names, and type 3 checks the advertiser instead.
            AdInfo.AdMaterialInfo.MaterialFeature mFeature = AdInfoUtils.getFirstMaterialFeatureOrEmpty(adInfo);
            int featureType = mFeature.featureType;
            String origUrl = mFeature.materialUrl;

            if (featureType == 1) {
                if (ExceptionUtils.isAbnormal(origUrl)) {
                    reportEvent(adTemplate, TableStringDecoder.decode(new byte[]{}, 232), origUrl);
                }
            } else if (featureType == 2) {
                if (ExceptionUtils.isAbnormal(origUrl)) {
                    reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 21), origUrl);
                }
            } else if (featureType == 3) {
                long userId = AdInfoUtils.getAdvertiserUserId(adInfo);
                String toC = AdInfoUtils.getRawUserName(adInfo);
                // A zero user id takes precedence: if the user id is 0 and the name is also empty,
                // only the user id report is sent. In the second branch toC is empty or null, so
                // that is what goes out as the value.
                if (userId == 0) {
                    reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 45), "");
                } else if (TextUtils.isEmpty(toC)) {
                    reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 130), toC);
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * No try/catch here, so exceptions reach the caller. Inside reportTemplate, a throw from one
     * report stops all the checks after it. The business type comes from the template, not from an
     * ad style.
     */
    public static void reportEvent(AdTemplate adTemplate, String name, String value) {
        CommercialReporter.report(
                ReportBuilder.newBuilder()
                        .setCategory(StringDecoder.decode(new byte[]{}, 77))
                        .setRatio(0.01d)
                        .setBusinessType(CommercialUtils.getBusinessTypeByTemplate(adTemplate))
                        .setTags(TableStringDecoder.decode(new byte[]{}, 98),
                                StringDecoder.decode(new byte[]{}, 122))
                        .setMessage(
                                CommercialEventInfo.create()
                                        .setName(name)
                                        .setValue(value)
                                        .withAdTemplate(adTemplate)
                        )
        );
    }

    /**
     * Sends actionName as the value under a fixed event name. Exceptions propagate, because
     * reportEvent does not catch them.
     */
    public static void reportAction(AdTemplate adTemplate, String actionName) {
        reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 171), actionName);
    }

    /**
     * Same flow as reportAdEvent, but the message also carries errorMsg as the error detail and
     * the fixed error code 100013.
     */
    public static void reportAdError(@Nullable SceneImpl impl, long llsid, String name, String errorMsg) {
        if (null == impl) {
            return;
        }
        try {
            CommercialReporter.report(
                    ReportBuilder.newBuilder()
                            .setCategory(StringDecoder.decode(new byte[]{}, 76))
                            .setRatio(0.01d)
                            .setBusinessType(CommercialUtils.getBusinessTypeByStyle(impl.getAdStyle()))
                            .setTags(TableStringDecoder.decode(new byte[]{}, 176),
                                    TableStringDecoder.decode(new byte[]{}, 35))
                            .setMessage(
                                    AdEventBuilder.create().setName(name).setErrorDetail(errorMsg).setErrorCode(100013).setPosId(impl.posId).setLlsid(llsid)
                            )
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
