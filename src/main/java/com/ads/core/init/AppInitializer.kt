package com.ads.core.init

import android.app.Application
import android.content.Context
import app.ads.config.AdManager2
import app.init.spi.Initializer
import app.init.spi.ServiceModules

/** The ad core's module in the start: the ad manager's attach and create, and the lifecycle modules' through [ServiceModules]. */
class AppInitializer : Initializer {
    override fun initWithContext(app: Application, ctx: Context, critical: Boolean) {
        AdManager2.getInstance().applicationAttachBaseContext(app, ctx)
        ServiceModules.attach(app, ctx)
    }

    override fun initAsync(app: Application) {
        AdManager2.getInstance().applicationOnCreate(app)
        ServiceModules.create(app)
    }
}
