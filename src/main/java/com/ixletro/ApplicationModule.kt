/*
 * Sets up device info and the bootstrap component when an enabled initialization stage runs. The
 * context stage installs a DeviceInfoProvider into the shared ConfigHolder, then attaches
 * AppBootstrap to the application and context. The enabled stage calls AppBootstrap's initialize.
 * The synchronous, asynchronous and level hooks do nothing.
 */
package com.ixletro

import app.init.spi.Initializer
import app.bootstrap.AppBootstrap
import app.device.info.ConfigHolder
import app.deviceinfo2.DeviceInfoProvider
import core.text.codec.strings.decoder.StringDecoder

import android.app.Application
import android.content.Context

class ApplicationModule : Initializer {

    override fun initSync(application: Application) {
    }

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) {
        // When disabled it returns at once, leaving both ConfigHolder and AppBootstrap untouched.
        if (!enabled) {
            return
        }
        ConfigHolder.getSharedInstance().setInstance(DeviceInfoProvider())
        AppBootstrap.getInstanceLazy().attach(application, context)
    }

    override fun initIfEnabled(application: Application, enabled: Boolean) {
        if (!enabled) {
            return
        }
        AppBootstrap.getInstanceLazy().initialize(application)
    }

    companion object {
        @JvmField
        val ENCODED_KEY = StringDecoder.decode(byteArrayOf(), 140)
    }

    override fun initAsync(application: Application) {

    }

    override fun initForLevel(application: Application, initLevel: Int) {

    }

    /**
     * Returns a fixed priority of 1; how that ranks against other initializers is up to the
     * caller.
     */
    override fun getPriority(): Int {
        return 1
    }
}
