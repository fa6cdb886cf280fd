/*
 * Starts another screen and then closes itself, passing along display values: each one comes from
 * the launching intent's extras or, when that extra is missing or empty, from a value kept in the
 * shared FragmentStore. The target class also comes from that store, or from the device's launcher
 * activity when the store holds no class. Once the intent is filled, it is either started directly
 * or handed to AppLauncher, depending on whether it carries a non-empty target extra and whether
 * the synced WidgetConfig has a matching action. Views looked up through findCachedView are
 * remembered in a map until clearViewCache empties it.
 */
package com.obnelia.ui.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.activity.AppManager
import app.behavior.model.WidgetConfig
import app.cache.EventReporter
import app.databinding.impl.state.EmptyState
import app.databinding.impl.state.ValueHolder
import app.databinding6.SyncManager
import app.intent.handler.AppLauncher
import app.intent.handler.IntentExtrasHandler
import app.scheduler.FragmentStore
import app.ui.base2.BaseActivity
import app.util.device.DeviceState
import com.alibaba.android.arouter.launcher.ARouter
import com.common.text.codec.StringDecoder

class RedirectActivity : BaseActivity() {
    @JvmField
    val viewCache21: MutableMap<Int, View> = LinkedHashMap()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same report is sent again from release, so it fires once on creation and once on
        // release.
        StringDecoder.decode(byteArrayOf(), 16).let(EventReporter::sendMessage)

        FragmentStore.FragmentStoreHolder.getStore()
        // The stored value is used only if it is a Class; any other type or a missing entry falls
        // through to the launcher activity lookup.
        val target: Class<*>? = FragmentStore.FragmentStoreHolder.getStore().get(StringDecoder.decode(byteArrayOf(), 229)) as? Class<*> ?: DeviceState.findLauncherActivity(AppManager.getContext())
        val mainIntent = Intent(this, target)

        FragmentStore.FragmentStoreHolder.getStore()
        // Each stored value must be a String; a missing entry or another type becomes an empty
        // string, so later putExtra calls never receive null from these.
        val fallbackTitle = FragmentStore.FragmentStoreHolder.getStore().get(app.codec.StringDecoder.decode(byteArrayOf(), 75)) as? String ?: ""
        FragmentStore.FragmentStoreHolder.getStore()
        val fallbackSubtitle = FragmentStore.FragmentStoreHolder.getStore().get(StringDecoder.decode(byteArrayOf(), 9)) as? String ?: ""
        FragmentStore.FragmentStoreHolder.getStore()
        val fallbackImage = FragmentStore.FragmentStoreHolder.getStore().get(StringDecoder.decode(byteArrayOf(), 64)) as? String ?: ""
        FragmentStore.FragmentStoreHolder.getStore()
        val fallbackColor = FragmentStore.FragmentStoreHolder.getStore().get(StringDecoder.decode(byteArrayOf(), 113)) as? String ?: ""
        FragmentStore.FragmentStoreHolder.getStore()
        val fallbackIcon = FragmentStore.FragmentStoreHolder.getStore().get(StringDecoder.decode(byteArrayOf(), 186)) as? String ?: ""
        FragmentStore.FragmentStoreHolder.getStore()
        val fallbackCategory = FragmentStore.FragmentStoreHolder.getStore().get(StringDecoder.decode(byteArrayOf(), 97)) as? String ?: ""

        val payload: Intent? = getIntent()
        // With no launching intent, every stored value except the title is copied onto the intent
        // as is.
        if (payload == null) {
            mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 120), fallbackSubtitle)
            mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 216), fallbackImage)
            mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 155), fallbackColor)
            mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 186), fallbackIcon)
            mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 58), fallbackCategory)
        } else {
            val extraTitle = payload.getStringExtra(StringDecoder.decode(byteArrayOf(), 242))
            val extraSubtitle = payload.getStringExtra(app.codec.StringDecoder.decode(byteArrayOf(), 174))
            val extraImage = payload.getStringExtra(StringDecoder.decode(byteArrayOf(), 35))
            val extraColor = payload.getStringExtra(StringDecoder.decode(byteArrayOf(), 255))
            val extraIcon = payload.getStringExtra(StringDecoder.decode(byteArrayOf(), 26))
            val extraCategory = payload.getStringExtra(StringDecoder.decode(byteArrayOf(), 53))

            // A missing incoming extra is replaced by the stored value under a different key.
            when {
                // putExtra runs while the ValueHolder is being built, so the fallback is already
                // written; the when below only unwraps the holder. For example, extraTitle "" has
                // length 0 and fallbackTitle is written, while "Hi" yields EmptyState and "Hi" is
                // written.
                extraTitle == null || extraTitle.length == 0 -> ValueHolder<Intent>(mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 12), fallbackTitle))
                else -> EmptyState
            }.let { value ->
                when (value) {
                    EmptyState -> mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 107), extraTitle)
                    is ValueHolder<*> -> value.value
                }
            }
            when {
                // The remaining five blocks follow the title's pattern: null or empty picks the
                // stored value, anything else is copied.
                extraSubtitle == null || extraSubtitle.length == 0 -> ValueHolder<Intent>(mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 7), fallbackSubtitle))
                else -> EmptyState
            }.let { value ->
                when (value) {
                    EmptyState -> mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 2), extraSubtitle)
                    is ValueHolder<*> -> value.value
                }
            }
            when {
                extraImage == null || extraImage.length == 0 -> ValueHolder<Intent>(mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 131), fallbackImage))
                else -> EmptyState
            }.let { value ->
                when (value) {
                    EmptyState -> mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 246), extraImage)
                    is ValueHolder<*> -> value.value
                }
            }
            when {
                extraColor == null || extraColor.length == 0 -> ValueHolder<Intent>(mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 0), fallbackColor))
                else -> EmptyState
            }.let { value ->
                when (value) {
                    EmptyState -> mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 119), extraColor)
                    is ValueHolder<*> -> value.value
                }
            }
            when {
                extraIcon == null || extraIcon.length == 0 -> ValueHolder<Intent>(mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 178), fallbackIcon))
                else -> EmptyState
            }.let { value ->
                when (value) {
                    EmptyState -> mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 221), extraIcon)
                    is ValueHolder<*> -> value.value
                }
            }
            when {
                extraCategory == null || extraCategory.length == 0 -> ValueHolder<Intent>(mainIntent.putExtra(StringDecoder.decode(byteArrayOf(), 124), fallbackCategory))
                else -> EmptyState
            }.let { value ->
                when (value) {
                    EmptyState -> mainIntent.putExtra(app.codec.StringDecoder.decode(byteArrayOf(), 58), extraCategory)
                    is ValueHolder<*> -> value.value
                }
            }
        }

        // The value is read back from the built intent, so it reflects whichever of the steps
        // above wrote that key.
        val dynamicTarget = mainIntent.getStringExtra(app.codec.StringDecoder.decode(byteArrayOf(), 101))
        // Without a non-empty target value there is nothing to resolve, so the intent is started
        // as built.
        if (dynamicTarget == null || dynamicTarget.length == 0) {
            startActivity(mainIntent)
            finish()
            return
        }

        val dataItem: WidgetConfig? = SyncManager.getInstance().config
        // The lookup uses the stored category, not the incoming extra. A null config, null list,
        // no id match or null action all give null.
        val item = dataItem?.backupMaterials?.find { it.id == fallbackCategory }?.action
        // Without a matching action, the intent is started the same way as when no target is set.
        if (item == null) {
            startActivity(mainIntent)
            finish()
            return
        }

        // The action's type, value and category pick what to open; finishing is left to the after
        // and error callbacks.
        AppLauncher.openTarget(
            this,
            item.type,
            item.value,
            item.category,
            before = {
                IntentExtrasHandler.handleIntent(mainIntent, "", "", "", fallbackCategory)
            },
            after = { finish() },
            error = {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 135))
                    .withString(app.codec.StringDecoder.decode(byteArrayOf(), 83), app.codec.StringDecoder.decode(byteArrayOf(), 196))
                    .navigation()
                finish()
            }
        )
    }


    override fun release() {
        StringDecoder.decode(byteArrayOf(), 16).let(EventReporter::sendMessage)
    }
    
    /**
     * A null from findViewById is not cached, so an id with no view is looked up again on every
     * call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache21[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache21[id] = view
            }
        }
        return view
    }
    
    override fun clearViewCache() {
        // Emptying the map makes the next findCachedView call for each id go back to findViewById.
        viewCache21.clear()
    }
}
