/*
 * Finds the first TextView in an activity's content view whose content description equals a
 * decoded marker string, and returns that view's vertical position on screen. getContentOffset
 * checks the activity and the content root, findMarkedView walks the hierarchy depth first with
 * isMarkedView as the test, and getViewTop turns the match into a screen y. A result of -1 means
 * there was no usable activity, the root was not a ViewGroup, or nothing matched.
 */
package com.kwad.components.ad.reward.inset;

import app.codec.strings.runtime.text.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ContentOffsetHelper {
    /**
     * Returns the on-screen y of the first marked TextView in the content view, or -1 if none.
     */
    public static int getContentOffset(Activity activity) {
        View contentView;
        // A finishing activity is treated like a missing one, so the caller gets -1 rather than a
        // position measured from a view that is being torn down.
        if (activity != null && !activity.isFinishing() && (contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content)) != null && (contentView instanceof ViewGroup)) {
            final TextView markedView = findMarkedView((ViewGroup) contentView);
            if (markedView != null) {
                return getViewTop(markedView);
            }
        }
        return -1;
    }

    @SuppressLint({"InternalInsetResource"})
    private static int getViewTop(TextView textView) {
        if (textView == null) {
            return -1;
        }
        int[] location = new int[2];
        // getLocationOnScreen fills the array as [x, y], so index 1 is the top edge in screen
        // pixels; a view drawn 240 px below the screen top returns 240.
        textView.getLocationOnScreen(location);
        return location[1];
    }

    private static TextView findMarkedView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // Nested groups are searched before later siblings, so a match deep inside the first
            // child wins over a direct TextView child further along.
            if (childAt instanceof ViewGroup) {
                TextView found = findMarkedView((ViewGroup) childAt);
                if (found != null) {
                    return found;
                }
            } else if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (isMarkedView(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }

    private static boolean isMarkedView(TextView textView) {
        CharSequence contentDescription;
        // equals is called on the decoded String with the CharSequence as argument, so a
        // description with matching text that is not a String instance, such as a spanned one,
        // does not count.
        if (textView != null && (contentDescription = textView.getContentDescription()) != null && StringDecoder.decode(new byte[]{}, 167).equals(contentDescription)) {
            return true;
        }
        return false;
    }
}
