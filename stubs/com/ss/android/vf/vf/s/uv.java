// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.uv, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf.s;

public interface uv {
    void s(com.ss.android.vf.vf.cy.qv event);
    void vf(com.ss.android.vf.vf.cy.qv event);
}
