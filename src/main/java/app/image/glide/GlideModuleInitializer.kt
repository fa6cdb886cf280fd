/*
 * Installs the Glide-backed loader into the shared DelegatingImageLoader during app start-up, at
 * the priority the registry gives to image loading.
 */
package app.image.glide

import app.init.spi.AppLifecycleRegistry
import app.init.spi.Initializer
import app.image.loader2.DelegatingImageLoader

import android.app.Application
import android.content.Context

class GlideModuleInitializer : Initializer {

    override fun getPriority(): Int =
        AppLifecycleRegistry.IMAGE_LOADER.value

    override fun initWithContext(application: Application, primaryProcess: Context, isArchitectureProcess: Boolean) {
        // Only when isArchitectureProcess is true is the loader installed; in any other case the
        // delegate is left as it was.
        if (!isArchitectureProcess) return
        DelegatingImageLoader.instance.setCachedValue(GlideImageLoader())
    }

    /**
     * The remaining lifecycle hooks do nothing for this module.
     */
    override fun initSync(application: Application) {
    }

    override fun initForLevel(application: Application, level: Int) {
    }

    override fun initAsync(application: Application) {
    }

    override fun initDelayed(application: Application, isArchitectureProcess: Boolean) {
    }
}
