package app.ui.adholder

import app.sdk.core.ads.controller.render.AdContainer

/** The container that a prompt dialog's ad request renders its ad into. */
class AdViewHolder : AdContainer
