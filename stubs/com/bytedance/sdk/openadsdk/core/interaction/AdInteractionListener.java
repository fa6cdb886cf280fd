// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.interaction.AdInteractionListener, which this repository lacks: told of an interaction on a view.
package com.bytedance.sdk.openadsdk.core.interaction;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;

public interface AdInteractionListener {
    void onInteraction(View view, AdEventParams params);
}
