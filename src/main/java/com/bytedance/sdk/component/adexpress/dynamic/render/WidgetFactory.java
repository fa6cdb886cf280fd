package com.bytedance.sdk.component.adexpress.dynamic.render;

import android.content.Context;

import textcodec.decoding.plain.core.impl.TextDecoder;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseInternalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislike;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageFlipSlide;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLeisureWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoAd;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoUnion;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLottie;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicPrivacyView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDown;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownContainer;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicStarView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterContainerWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterRewardFullSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVerticalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVideoView;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;

public class WidgetFactory {
    /**
     * Requires a non-null context, root view, element and element style; if any is missing, the
     * else branch returns the still-null widget without reading the type.
     */
    public static DynamicBaseWidget createWidget(Context context, DynamicRootView dynamicRootView, DynamicElement element) {
        DynamicBaseWidget widget = null;

        if(context != null && dynamicRootView != null && element != null && element.getStyle() != null) {
            // The type is read once; each case only assigns widget and breaks, so the sensor step
            // after the switch runs for every created widget except on the early return in type
            // 28.
            switch (element.getStyle().getViewType()) {
                // Type -1 has its own class, unlike the unlisted types, which the default branch
                // leaves null.
                case -1:
                    widget = new DynamicUnKnowView(context, dynamicRootView, element);
                    break;

                case 0:
                    widget = new DynamicTextView(context, dynamicRootView, element);
                    break;

                case 1:
                // Types 1 and 16 both yield an image view.
                case 16:
                    widget = new DynamicImageView(context, dynamicRootView, element);
                    break;

                case 2:
                    widget = new DynamicButton(context, dynamicRootView, element);
                    break;

                case 3:
                    widget = new DynamicDislike(context, dynamicRootView, element);
                    break;

                case 4:
                    widget = new DynamicLogoAd(context, dynamicRootView, element);
                    break;

                case 5:
                    widget = new DynamicLogoUnion(context, dynamicRootView, element);
                    break;

                case 6:
                // Types 6, 9 and 17 share the generic base implementation.
                case 9:
                case 17:
                    widget = new DynamicBaseWidgetImp(context, dynamicRootView, element);
                    break;

                case 7:
                    widget = new DynamicVideoView(context, dynamicRootView, element);
                    break;

                case 8:
                    widget = new DynamicRoot(context, dynamicRootView, element);
                    break;

                case 10:
                    widget = new DynamicMutedView(context, dynamicRootView, element);
                    break;

                case 11:
                    widget = new DynamicStarView(context, dynamicRootView, element);
                    break;

                case 12:
                    widget = new DynamicDislikeFeedBack(context, dynamicRootView, element);
                    break;

                case 13:
                    widget = new DynamicTimeOuter(context, dynamicRootView, element);
                    break;

                case 14:
                    widget = new DynamicTimeOuterContainerWidgetImp(context, dynamicRootView, element);
                    break;

                case 15:
                    // Type 15 chooses its class from the native flag, while type 27 always uses
                    // DynamicTimeOuterSkip, so with native mode off types 15 and 27 build the same
                    // class.
                    if(AdContext.isNativeEnabled()) {
                        widget = new DynamicTimeOuterRewardFullSkip(context, dynamicRootView, element);
                    } else {
                        widget = new DynamicTimeOuterSkip(context, dynamicRootView, element);
                    }
                    break;

                case 18:
                    widget = new DynamicSplitLineView(context, dynamicRootView, element);
                    break;

                case 19:
                    widget = new DynamicSkipCountDownContainer(context, dynamicRootView, element);
                    break;

                case 20:
                    widget = new DynamicSkipCountDown(context, dynamicRootView, element);
                    break;

                case 21:
                    widget = new DynamicSkipCountDownBtn(context, dynamicRootView, element);
                    break;

                case 22:
                    widget = new DynamicClose(context, dynamicRootView, element);
                    break;

                case 23:
                    widget = new DynamicPrivacyView(context, dynamicRootView, element);
                    break;

                case 24:
                    widget = new DynamicBaseScrollWidgetImp(context, dynamicRootView, element);
                    break;

                case 25:
                    widget = new DynamicLeisureWidget(context, dynamicRootView, element);
                    break;

                case 26:
                    // equals is called on the constant, so a null isRounded() value fails the
                    // match and falls through to the internal scroll widget; only an exact match
                    // gives the vertical scroll widget.
                    if(TextDecoder.decode(new byte[]{}, 20).equals(element.getStyle().getInfo().isRounded())) {
                        widget = new DynamicVerticalScrollWidgetImp(context, dynamicRootView, element);
                    } else {
                        widget = new DynamicBaseInternalScrollWidgetImp(context, dynamicRootView, element);
                    }
                    break;

                case 27:
                    widget = new DynamicTimeOuterSkip(context, dynamicRootView, element);
                    break;

                case 28:
                    // With native mode off, nothing is created for this type and widget stays
                    // null.
                    if(AdContext.isNativeEnabled()) {
                        RenderConfig renderRequest = dynamicRootView.getRenderRequest();
                        if(renderRequest == null) {
                            // Returning here skips the sensor step; the render request is required
                            // because its Lottie source is passed to the constructor.
                            return null;
                        }

                        widget = new DynamicLottie(context, dynamicRootView, element, renderRequest.getLottieSource());
                    }
                    break;

                case 29:
                    widget = new DynamicImageFlipSlide(context, dynamicRootView, element);
                    break;

                // Unlisted types, such as 30, create nothing, and the method returns null.
                default:
                    break;
            }

            // The render request is fetched again rather than reused from type 28; when it is
            // null, the widget is returned without setCanUseSensor being called.
            if(widget != null && dynamicRootView.getRenderRequest() != null) {
                widget.setCanUseSensor(dynamicRootView.getRenderRequest().isSensorEnabled());
            }

            return widget;
        } else {
            // Reached only when an input or the style is null, so widget is still null here.
            return widget;
        }
    }
}
