/*
 * Pairs an index with a HeaderEntry and adds a mutable position and an optional readiness
 * Provider.
 */
package app.filter.entry

import app.state.once.Provider
import app.strings.builder.core.BuilderDecoder
import app.strings.cipher.table.core.TextCipher

data class EntrySlot(val index: Int, val entry: HeaderEntry) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    var position: Int = 0
    var ready: Provider<Boolean>? = null

    override fun toString(): String = BuilderDecoder.finishWithSuffix(
        byteArrayOf(),
        54,
        StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 218)).append(index)
            .append(TextCipher.decode(byteArrayOf(), 140)).append(entry)
    )
}
