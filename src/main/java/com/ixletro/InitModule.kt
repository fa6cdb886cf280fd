/*
 * Registers an EventReporter with the shared ChannelSender when the context stage runs enabled;
 * every other hook, including initIfEnabled, is empty.
 */
package com.ixletro

import app.events.EventReporter
import app.init.spi.Initializer
import app.init.spi.AppLifecycleRegistry
import app.messaging.ChannelSender

import android.app.Application
import android.content.Context

class InitModule : Initializer {

    override fun initSync(application: Application) {

    }

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) {
        if (!enabled) {
            return
        }
        ChannelSender.sharedHolder.getInstance().register(EventReporter())
    }

    override fun initForLevel(application: Application, initLevel: Int) {

    }

    override fun initAsync(application: Application) {

    }

    override fun initIfEnabled(application: Application, enabled: Boolean) {}

    /**
     * Takes its priority from AppLifecycleRegistry.DEFAULT instead of a fixed number, so it
     * follows whatever value that entry yields.
     */
    override fun getPriority(): Int {
        return AppLifecycleRegistry.DEFAULT.value()
    }
}
