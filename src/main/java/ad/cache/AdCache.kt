/*
 * Keeps a per-key cache of MediaSlot items and, for a HeaderEntry, either builds a new slot from
 * ready parameters or falls back to the cached slot with the highest slotType. A score adds a 0/1
 * readiness flag from AdInteractionListener to the number of cached items left after muted ones
 * are released. That score gates the block check and the building of candidates. Candidates come
 * from ConfigManager's three string lists, each looked up in an EntryFilter under type 0, 1 or 2.
 * Scoring changes the cache as a side effect, and the companion exposes one lazily created
 * instance.
 */
package ad.cache

import app.ads.config.AdInteractionListener
import app.ads.controller.ConfigManager
import app.filter.entry.EntryFilter
import app.filter.entry.HeaderEntry
import app.filter.entry.RequestConfig
import app.logging.BaseLogger
import app.ads.session.AdSource
import app.settings2.ValueStore
import app.strings.decode.core.impl.TextDecoder
import app.strings.format.core.StringAppender
import app.sync.tasks.RequestHelper
import app.trace.report.MediaSlot
import com.text.codec.core.StringDecoder

/**
 * Lists are created on first add and are never removed from the map, even after they become empty.
 */
class AdCache {
    // Cache pro Key: enthält MediaSlot-Objekte
    private val itemsByKey = mutableMapOf<String, MutableList<MediaSlot>>()

    /**
     * Liefert die Items eines Keys, ausgenommen die mit isFullscreen markierten.
     */
     fun getItems(key: String): List<MediaSlot>? {
        // Returns null only for a key that was never added; a key whose items are all fullscreen
        // yields an empty list. The result is a new list, so changing it does not touch the cache.
        return itemsByKey[key]?.filterNot { it.isFullscreen }?.toMutableList()
    }
    /**
     * Fügt ein neues MediaSlot-Item hinzu.
     */
    fun addItem(key: String, item: MediaSlot) {
        val builder = StringBuilder()
        BaseLogger.log(ValueStore, StringDecoder.decode(byteArrayOf(), 155), StringAppender.appendDecodedToString(byteArrayOf(), 28, builder, key))
        // getOrPut creates the list on first use. Adding the same item twice stores it twice, and
        // removeItem then drops only the first occurrence.
        itemsByKey.getOrPut(key) { mutableListOf() }.add(item)
    }

    /**
     * Entfernt ein spezifisches MediaSlot-Item aus dem Cache.
     */
    fun removeItem(key: String, item: MediaSlot) {
        // A missing key or an absent item leaves the cache unchanged.
        itemsByKey[key]?.let { list ->
            if (list.isNotEmpty()) list.remove(item)
        }
    }

    /**
     * Gibt stummgeschaltete Items frei und entfernt sie.
     */
    private fun removeExpiredItems(key: String) {
        itemsByKey[key]?.let { list ->
            if (list.isEmpty()) return
            // The explicit iterator allows removal while walking the list; removing through the
            // list inside a for loop would throw ConcurrentModificationException.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isMuted) {
                    val tag = TextDecoder.decode(byteArrayOf(), 141)
                    val builder = StringBuilder()
                    StringAppender.appendDecoded(byteArrayOf(), 124, builder, key)
                    BaseLogger.log(ValueStore, tag, builder.append(TextDecoder.decode(byteArrayOf(), 168)).append(item.slotType).toString())
                    // This works on the raw list, not on getItems, so muted fullscreen items are
                    // also released and dropped.
                    item.release(); iterator.remove()
                }
            }
        }
    }

    /**
     * Gibt 1, wenn die Anzeige bereit ist, sonst 0.
     */
    private fun adReadyValue(o: HeaderEntry): Int {
        // Readiness is checked by the entry's key, while cached items are stored under its value.
        return if (AdInteractionListener.obtain().isADReady(o.key)) 1 else 0
    }

    /**
     * Entfernt stummgeschaltete Items und zählt die übrigen.
     */
    private fun countItems(o: HeaderEntry): Int {
        // Pruning runs first, so the count covers only unmuted, non-fullscreen items. For example,
        // three items with one muted and one fullscreen give 1.
        removeExpiredItems(o.value)
        return getItems(o.value)?.size ?: 0
    }

    /**
     * Erstellt ein MediaSlot-Item für den gegebenen Eintrag oder liefert das beste Fallback.
     */
     fun prepareItem(o: HeaderEntry): MediaSlot? {
        // Hole Ready-Parameter
        val ad = AdInteractionListener.obtain().getReadyParam(o.key)
        BaseLogger.log(ValueStore, TextDecoder.decode(byteArrayOf(), 86), "${StringDecoder.decode(byteArrayOf(), 60)}${ad?.adId}${TextDecoder.decode(byteArrayOf(), 110)}${ad?.key}${TextDecoder.decode(byteArrayOf(), 254)}${ad?.priority}")

        // Item erstellen, wenn Parameter vorhanden
        var item = ad?.let { MediaSlot(o, it) }

        // Fallback auf das beste gecachte Item
        if (item == null && !isBlocked(o)) {
            // The fallback runs only when there is no ready parameter and the entry is not
            // blocked. When the config is enabled, isBlocked has already scored the entry, which
            // prunes muted items under o.value before this lookup.
            item = getBestItem(o.value)
        }

        BaseLogger.log(ValueStore, StringDecoder.decode(byteArrayOf(), 87), "${StringDecoder.decode(byteArrayOf(), 226)}${item?.adItem?.adId}${TextDecoder.decode(byteArrayOf(), 76)}${item?.adItem?.key}${TextDecoder.decode(byteArrayOf(), 195)}${item?.adItem?.priority}")
        return item
    }

    /**
     * Liefert das *beste* MediaSlot-Item für einen Key (höchster slotType).
     */
    private fun getBestItem(key: String): MediaSlot? {
        // Returns null for a missing key or an empty list; on equal slotType values, the first in
        // list order wins.
        return getItems(key)?.maxByOrNull { it.slotType }
    }

    /**
     * Prüft, ob ein Eintrag in einer der konfigurierten Listen steht
     * (nur wenn aktiviert und ohne positiven Score).
     */
    private fun isBlocked(o: HeaderEntry): Boolean {
        // The checks run in order: a disabled config means not blocked, and a positive score means
        // not blocked. Only otherwise is list membership tested.
        val configManager = ConfigManager.getInstance()
        if (!configManager.enabled) {
            BaseLogger.log(ValueStore, TextDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 111) + o.value)
            return false
        }

        if (hasPositiveScore(o)) {
            BaseLogger.log(ValueStore, StringDecoder.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 69) + o.value)
            return false
        }

        // stringsA is matched by key, stringsB by type and stringsC by value, the same lists that
        // collectByType uses for types 0, 1 and 2.
        return configManager.stringsA.contains(o.key) ||
                configManager.stringsB.contains(o.type) ||
                configManager.stringsC.contains(o.value)
    }

    /**
     * Prüft, ob ein Config-Objekt positiv bewertet ist.
     */
    fun hasPositiveScore(o: HeaderEntry): Boolean {
        // True when the ad is ready or at least one cached item remains; for example, not ready
        // with 2 items gives 2.
        return computeScore(o) > 0
    }

    /**
     * Looks the key up as type 2 in the current config and returns a task only when that entry is
     * blocked. It returns null when there is no config, no entry, or the entry is not blocked.
     */
    fun findCandidate(key: String): AdSource? {
        val cfg = ConfigManager.getInstance().getCurrentConfig()
        if (cfg == null) {
            BaseLogger.log(ValueStore, StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 182))
        } else {
            val value = cfg.findEntry(key, 2)
            if (value == null) {
                val builder = StringBuilder()
                BaseLogger.log(ValueStore, TextDecoder.decode(byteArrayOf(), 120), StringAppender.appendDecodedToString(byteArrayOf(), 42, builder, key))
            } else {
                if (isBlocked(value)) {
                    return AdTask(RequestConfig(value.key), value)
                }
                // non-blocked
                val builder = StringBuilder()
                BaseLogger.log(ValueStore, StringDecoder.decode(byteArrayOf(), 1), StringAppender.appendDecodedToString(byteArrayOf(), 225, builder, key))
            }
        }
        return null
    }

    fun getCandidates(): List<AdSource>? {
        val configManager = ConfigManager.getInstance()
        // Returns null unless ConfigManager reports muted, and also when no current config exists.
        if (!configManager.muted) {
            BaseLogger.log(ValueStore, StringDecoder.decode(byteArrayOf(), 29), StringDecoder.decode(byteArrayOf(), 18))
            return null
        }
        val cfg = configManager.getCurrentConfig()
        if (cfg == null) {
            BaseLogger.log(ValueStore, TextDecoder.decode(byteArrayOf(), 130), TextDecoder.decode(byteArrayOf(), 228))
            return null
        }
        return buildCandidates(cfg)
    }


    /**
     * Berechnet die Bewertung für ein Config-Objekt.
     */
    fun computeScore(o: HeaderEntry): Int {
        // For example, ready (1) plus 2 cached items gives 3; calling this releases muted items
        // for o.value.
        val score = adReadyValue(o)
        val items = countItems(o)
        val tag = TextDecoder.decode(byteArrayOf(), 120)
        val builder = StringBuilder()
        StringAppender.appendDecodedInt(byteArrayOf(), 66, builder, score)
        BaseLogger.log(ValueStore, tag, StringAppender.appendDecodedIntToString(byteArrayOf(), 69, builder, items))
        return score + items
    }

    /**
     * Baut die gefilterte Kandidatliste aus allen Quellen.
     */
    private fun buildCandidates(config: EntryFilter): List<AdSource>? {
        // mutableSetOf keeps insertion order (type 0, then 1, then 2) and drops entries found
        // under several types, going by HeaderEntry equality.
        val allowed = mutableSetOf<HeaderEntry>()
        collectByType(config, 0)?.let { allowed.addAll(it) }
        collectByType(config, 1)?.let { allowed.addAll(it) }
        collectByType(config, 2)?.let { allowed.addAll(it) }

        // Returns null when nothing matched, but returns an empty list when every match has a
        // positive score.
        if (allowed.isEmpty()) return null

        val kotlinObjects = mutableListOf<AdSource>()
        for (value in allowed) {
             // Scoring each entry also prunes muted cached items under that entry's value.
             if (hasPositiveScore(value)) continue
            kotlinObjects.add(AdTask(RequestConfig(value.key), value))
        }
        return kotlinObjects
    }

    /**
     * Durchsucht die gegebene Typ-spezifische Source nach Config-Objekten, filtert sie und fügt sie hinzu.
     */
    private fun collectByType(
        config: EntryFilter,
        type: Int,
    ): List<HeaderEntry>? {
        // Any type other than 1 or 2 reads stringsA.
        val values = when (type) {
            1 -> ConfigManager.getInstance().stringsB
            2 -> ConfigManager.getInstance().stringsC
            else -> ConfigManager.getInstance().stringsA
        }
        // An empty source list gives null, while keys with no matching entry give an empty list.
        if (values.isEmpty()) return null

        val collected = mutableListOf<HeaderEntry>()
        for (k in values) {
            val obj = config.findEntry(k, type)
            if (obj != null) collected.add(obj)
        }
        return collected
    }
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once, on the first
         * read of instance.
         */
        private val instanceLazy by lazy { AdCache() }

        @JvmStatic
        val instance: AdCache
            get() = instanceLazy

        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 29)
    }

}
