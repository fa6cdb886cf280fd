package app.binding.feature.skin.item

import app.binding.feature.skin.ActivityLaunchPendingIntent

/** A skin widget: named by its provider key. */
abstract class SkinItem : ActivityLaunchPendingIntent() {
    override fun getWidgetName(): String = getProviderKey()
}
