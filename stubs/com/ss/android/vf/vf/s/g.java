// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.g, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf.s;

public interface g {
    android.app.Dialog s(com.ss.android.vf.vf.cy.m params);
    void vf(int code, android.content.Context context, com.ss.android.vf.vf.m.m target, String message, android.graphics.drawable.Drawable appIcon, int durationMs);
}
