/*
 * Decides whether an interaction with a view is accepted. It uses a tag on the view, a list of
 * ignored view ids, two click modes from the ad model, and whether the shared event params hold a
 * valid touch. checkVisibility runs this test on the inherited target view and returns 0 for
 * accepted and 1 for rejected. isPointInsideChild reuses the ignored-id test to pick, depth first,
 * the child whose bounds a screen point is checked against.
 */
package com.bytedance.sdk.openadsdk.core.visibility;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.visibility.AnimationConfig;
import com.bytedance.sdk.openadsdk.core.tracking.visibility.VisibilityCheck;
import com.protect.strings.codec.StringDecoder;

import java.util.List;
import java.util.Map;

public class ViewVisibilityChecker extends AnimationConfig {
    public ViewVisibilityChecker() {
    }

    public boolean canShowView(View view) {
        // With no view or no ad model there is nothing to check, so the call accepts.
        if (view == null || this.adModel == null) {
            return true;
        }
        String tag = String.valueOf(view.getTag(2097610717));
        // String.valueOf turns a null tag into the text "null", so this null check is needed;
        // isEmpty alone would never see a missing tag.
        if (view.getTag(2097610717) == null || TextUtils.isEmpty(tag)) {
            Context context = this.context;
            if (context == null) {
                context = SdkContext.getContext();
            }
            if (isIgnoredView(view, context)) {
                // An ignored view is rejected only when the ignored-view click mode is 1 and the
                // touch is not valid; other views follow the general click mode in the same way.
                return this.adModel.getIgnoredViewClickMode() != 1 || this.eventParams.isValidTouch();
            }
            if (this.adModel.getClickMode() == 1 && !this.eventParams.isValidTouch()) {
                return false;
            }
            return true;
        }
        // A tag equal to this fixed constant defers entirely to the touch check; any other
        // non-empty tag accepts.
        if (StringDecoder.decode(new byte[0], 132).equals(tag)) {
            return this.eventParams.isValidTouch();
        }
        return true;
    }

    @Override // com.bytedance.sdk.openadsdk.core.tracking.visibility.AnimationConfig
    public int checkVisibility(Map<String, Object> map, VisibilityCheck checker) {
        return canShowView(this.targetView) ? 0 : 1;
    }

    public ViewVisibilityChecker(AdModel adModel, Context context) {
        this.adModel = adModel;
        this.context = context;
    }

    public boolean isIgnoredView(View view, Context context) {
        int tag = view.getId();
        List<Integer> list2 = this.eventParams.getIgnoredViewIds();
        // Fill in the default view ids when the list is still empty
        if (list2 != null && list2.size() == 0) {
            list2.add(2114387836);
            list2.add(2114387870);
            list2.add(2114387639);
            list2.add(2114387472);
            list2.add(2114387474);
            list2.add(2114387962);
            list2.add(2114387631);
        }
        return (list2 == null || !list2.contains(Integer.valueOf(tag))) ? false : true;
    }

    public boolean isPointInsideChild(View view, Point point) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // The first ignored child reached, depth first, decides the answer alone, and its later
        // siblings are not checked. Edges count as inside: a child at screen (100, 200) sized 50
        // by 30 contains the point (150, 230).
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            Context context = this.context;
            if (context == null) {
                context = SdkContext.getContext();
            }
            if (isIgnoredView(childAt, context)) {
                int[] location = new int[2];
                childAt.getLocationOnScreen(location);
                int x = point.x;
                int left = location[0];
                return x >= left && x <= childAt.getWidth() + left && point.y >= location[1] && point.y <= childAt.getHeight() + location[1];
            }
            if (isPointInsideChild(childAt, point)) {
                return true;
            }
        }
        return false;
    }
}
