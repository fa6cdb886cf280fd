/*
 * Parses an XML document into an ordered list of name and text pairs, one per direct child of a
 * root tag, and indexes them by name. A subclass supplies the root tag and the stream; the nested
 * loader reads from assets. load swaps the list and map together under the instance lock,
 * getElements loads lazily when the list is empty, and getValue only reads the map.
 */
package app.device.identity

import android.content.Context
import app.network.log.AppLog
import app.text.cipher.bytes.codec.ByteStringDecoder
import app.text.concat.outline.ConcatHelper
import app.ui.base.ApplicationHolder
import com.obfuscation.text.decode.StringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * XML 配置加载器抽象基类。
 */
abstract class XmlConfigLoader {

    val context: Context
        get() = ApplicationHolder.getApplication()

    abstract val rootTag: String
    abstract fun openStream(): InputStream

    /**
     * Keeps every element in document order, duplicates included; the map keeps only the last
     * element with each name.
     */
    private var elements: List<XmlElement> = emptyList()
    private val elementsByName = HashMap<String, XmlElement>(16)

    data class XmlElement(
        var name: String,
        var text: String
    )

    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(ByteStringDecoder.decode(byteArrayOf(), 56), false)

        openStream().use { stream ->
            InputStreamReader(stream, StringDecoder.decode(byteArrayOf(), 136)).use { reader ->
                parser.setInput(reader)
                // Skips past the prolog to the first start tag, which parseElements requires to be
                // rootTag.
                while (parser.next() != XmlPullParser.START_TAG) {}
                val parsed = parseElements(parser)
                synchronized(this) {
                    elements = parsed
                    elementsByName.clear()
                    parsed.forEach { elementsByName[it.name] = it }
                }
            }
        }
    }

    private fun parseElements(parser: XmlPullParser): List<XmlElement> {
        // A different first tag throws here, so a failed load leaves both the list and the map
        // unchanged.
        parser.require(XmlPullParser.START_TAG, null, rootTag)

        val result = mutableListOf<XmlElement>()
        var current: XmlElement? = null

        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A nested start tag is skipped; the element then takes the name where the parser stopped
                    if (current != null) {
                        skipSubtree(parser)
                    }
                    current = XmlElement(parser.name, "")
                }
                XmlPullParser.END_TAG -> {
                    current?.let { result.add(it) }
                    current = null
                }
                XmlPullParser.TEXT -> {
                    // A later text event replaces earlier text, and text between elements is
                    // dropped because current is null there.
                    current?.text = parser.text ?: ""
                }
            }
        }

        return result
    }

    private fun skipSubtree(parser: XmlPullParser) {
        check(parser.eventType == XmlPullParser.START_TAG)
        // Starts at 1 for the start tag already read; on return the parser sits on that tag's
        // matching end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    fun getElements(): List<XmlElement> {
        // An empty list, from a failed load or a root with no children, makes every call try to
        // load again.
        if (elements.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                val message = StringBuilder()
                    .append(ByteStringDecoder.decode(byteArrayOf(), 130))
                    .append(rootTag)
                // Failures are logged, not rethrown, so the caller gets the previous list, which
                // is empty after a first failure.
                AppLog.printThrowable(e, ConcatHelper.appendDecoded(byteArrayOf(), 5, message))
            }
        }
        return elements
    }

    /**
     * Gives an empty string for an unknown name or when nothing has been loaded yet.
     */
    fun getValue(name: String): String = elementsByName[name]?.text ?: ""

    class AssetXmlLoader(
        private val path: String,
        override val rootTag: String
    ) : XmlConfigLoader() {
        override fun openStream(): InputStream = context.assets.open(path)
    }

    companion object {

        @JvmStatic
        fun create(assetPath: String, rootTag: String): XmlConfigLoader =
            AssetXmlLoader(assetPath, rootTag)
    }
}
