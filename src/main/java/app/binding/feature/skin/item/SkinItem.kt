package app.binding.feature.skin.item

import app.binding.feature.skin.ImageWidgetProvider

/** A skin widget: named by its provider key. */
abstract class SkinItem : ImageWidgetProvider() {
    override fun getWidgetName(): String = getProviderKey()
}
