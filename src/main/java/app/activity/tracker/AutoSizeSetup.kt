/*
 * Sets up the AutoSize library for the app's activities. init first installs a listener that,
 * before each activity is adapted, stores the current screen size and picks a design size of 640
 * by 360 dp in landscape or 360 by 640 otherwise. It then exempts from adaptation each named
 * activity class that can be loaded.
 */
package app.activity.tracker

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeSetup {

    private fun activityClassNames(): List<String> {
        return listOf<String>()
    }

    // Classes that cannot be loaded yield null entries
    private fun loadActivityClasses(): List<Class<*>?> {
        return activityClassNames().map { name ->
            try {
                // A name that fails to load becomes null instead of ending the loop, so the
                // remaining classes are still exempted.
                Class.forName(name)
            } catch (ex: Exception) {
                null
            }
        }
    }

    private fun registerAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())
    }

    private fun cancelAdaptActivities() {
        for (clazz in loadActivityClasses()) {
            clazz?.let {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
            }
        }
    }

    fun init() {
        registerAdaptListener()
        cancelAdaptActivities()
    }

    class AdaptListener : onAdaptListener {

        // Refreshes screen size and swaps design dimensions for the current orientation
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // The size is read on every adapt, so a rotation or resize since the last adapt is
            // taken in before scaling.
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
            AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])

            val orientation = activity.resources.configuration.orientation
            // The design sizes swap with the orientation, so the design's long side lies along the
            // screen's long side.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(640)
                    .setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360)
                    .setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }
}
