/*
 * Filters and looks up a list of HeaderEntry items by one of three fields, chosen with an integer
 * selector. findEntry and selectField are the core: the value lists dedupe on a selected field,
 * and the kind checks compare an entry's type with fixed decoded text. The "At" variants chain a
 * lookup with a type test, so the first matching entry decides the answer.
 */
package app.filter.entry

import app.strings.builder.core.BuilderDecoder
import app.strings.cipher.table.core.TextCipher
import com.guard.strings.runtime.StringDecoder

data class EntryFilter(private val items: List<HeaderEntry>) {

    /**
     * Only the earliest entry whose selected field equals value is returned, and null is returned
     * when none match, including for an empty list.
     */
    fun findEntry(value: String, keySelector: Int): HeaderEntry? {
        return items.firstOrNull { selectField(it, keySelector) == value }
    }

    /**
     * Keeps entries whose comparing field matches, then projects a second field and drops
     * duplicates in first-seen order; e.g. types [a,b,a] with names [x,y,x] matching a gives [x].
     */
    fun collectValuesMatching(comparing: String, keySelector: Int, keyValue: Int): List<String> {
        return items.filter {
            selectField(it, keySelector) == comparing
        }.map { selectField(it, keyValue) }.toSet().toList()
    }

    fun listItems(): List<HeaderEntry> = items

    /**
     * Distinct values of the selected field, in the order they first appear.
     */
    fun collectValues(keySelector: Int): List<String> {
        return items.map { selectField(it, keySelector) }.toSet().toList()
    }

    // Any selector other than KEY_TYPE or KEY_NAME reads the entry's value
    fun selectField(entry: HeaderEntry, keySelector: Int): String {
        return when (keySelector) {
            KEY_TYPE -> entry.type
            KEY_VALUE -> entry.value
            KEY_NAME -> entry.key
            else -> entry.value
        }
    }

    /**
     * Selector codes accepted by selectField and the lookup methods.
     */
    companion object {
        const val KEY_VALUE = 0
        const val KEY_TYPE = 1
        const val KEY_NAME = 2
    }

    /**
     * Equal only when type is identical to the decoded text, so a case or whitespace difference
     * gives false.
     */
    fun isFirstOrFourthKind(type: String): Boolean =
        type == TextCipher.decode(byteArrayOf(), 81) || type == StringDecoder.decode(byteArrayOf(), 193)
    fun isFirstKind(type: String): Boolean = type == TextCipher.decode(byteArrayOf(), 79)
    fun isSecondKind(type: String): Boolean = type == TextCipher.decode(byteArrayOf(), 90)
    fun isThirdKind(type: String): Boolean = type == StringDecoder.decode(byteArrayOf(), 178)
    fun isFourthKind(type: String): Boolean = type == StringDecoder.decode(byteArrayOf(), 4)

    fun isFirstOrFourthKindEntry(entry: HeaderEntry): Boolean = isFirstOrFourthKind(entry.type)
    fun isFirstKindEntry(entry: HeaderEntry): Boolean = isFirstKind(entry.type)
    fun isSecondKindEntry(entry: HeaderEntry): Boolean = isSecondKind(entry.type)
    fun isThirdKindEntry(entry: HeaderEntry): Boolean = isThirdKind(entry.type)
    fun isFourthKindEntry(entry: HeaderEntry): Boolean = isFourthKind(entry.type)

    /**
     * A missing entry yields false; later duplicates with another type are never examined.
     */
    fun isFirstOrFourthKindAt(key: String, keySelector: Int): Boolean = findEntry(key, keySelector)?.let(::isFirstOrFourthKindEntry) ?: false
    fun isFirstKindAt(key: String, keySelector: Int): Boolean = findEntry(key, keySelector)?.let(::isFirstKindEntry) ?: false
    fun isSecondKindAt(key: String, keySelector: Int): Boolean = findEntry(key, keySelector)?.let(::isSecondKindEntry) ?: false
    fun isThirdKindAt(key: String, keySelector: Int): Boolean = findEntry(key, keySelector)?.let(::isThirdKindEntry) ?: false
    fun isFourthKindAt(key: String, keySelector: Int): Boolean = findEntry(key, keySelector)?.let(::isFourthKindEntry) ?: false

    /**
     * Text is the decoded prefix followed by the items list, then finished by BuilderDecoder.
     */
    override fun toString(): String = BuilderDecoder.finishWithTail(
        byteArrayOf(121),
        26,
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 161)).append(items)
    )
}
