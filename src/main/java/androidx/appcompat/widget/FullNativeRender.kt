package androidx.appcompat.widget

import app.sdk.core.ads.controller.render.AdContainer

/** The renderer a full-screen ad request names, so that a native ad fills the whole page. */
class FullNativeRender : AdContainer
