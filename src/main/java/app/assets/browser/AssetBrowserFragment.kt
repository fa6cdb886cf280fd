/*
 * Builds a list screen from two sources: XML config values and the asset names stored under a
 * directory chosen for the current open id. loadItems reads the config elements on the IO
 * dispatcher. When any exist, it adds two ActionItems that share one loader. It then calls
 * listAssets, which hashes the open id into a file path, reads the text there and turns it into
 * AssetEntry lookups with parseAssetMap. It lists the mapped Android asset directory and wraps
 * each name in a DashSplitItem. The binding set in createView backs the title and the
 * RecyclerView, so createView must run first.
 */
package app.assets.browser

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.assets.OpenIdHolder
import app.assets.databinding.AssetListBinding
import app.common.DigestUtils
import app.common.FileTextReader
import app.common.CommonLog
import app.device.identity.XmlConfigLoader
import app.constants.AppConstants
import app.logging.BaseLogger
import app.text.TextDecoder
import app.util3.AppUtils
import com.alvotec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AssetBrowserFragment : BaseListFragment() {
    /**
     * children lives in the class body, not the constructor, so equals, hashCode, toString and
     * copy ignore it; two entries with the same type, name and path are equal whatever their
     * children.
     */
    data class AssetEntry(val type: Int, val name: String, val path: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssetEntry) return false
            if (type != other.type) return false
            if (name != other.name) return false
            if (path != other.path) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode() * 31
            result = AppUtils.hashTimes(name, result, 31)
            return path.hashCode() + result
        }

        override fun toString(): String {
            return AppUtils.appendStrCharBuild(StringBuilder().append(TextDecoder.decode(byteArrayOf(), 136)).append(type).append(TextDecoder.decode(byteArrayOf(), 39)).append(name).append(StringDecoder.decode(byteArrayOf(), 27)), path, ')')
        }

        /**
         * The parser hands this map to the entry by reference, so lines read later still fill it
         * after the entry is stored.
         */
        private var children: HashMap<String, String>? = null
        fun getChildren(): HashMap<String, String>? {
            return children
        }

        fun setChildren(children: HashMap<String, String>?) {
            this.children = children
        }

        companion object {
            const val TYPE_FILE: Int = 0
            const val TYPE_DIRECTORY: Int = 1
        }
    }

    private lateinit var binding: AssetListBinding

    /**
     * Returns an empty map when the input is null or empty. Otherwise the input is Base64-decoded
     * as UTF-8 and each piece is checked for the delimiter; a bad Base64 payload makes
     * Base64.decode throw.
     */
    private fun parseAssetMap(str: String?): Map<String, AssetEntry> {
        val l: HashMap<String, AssetEntry> = HashMap<String, AssetEntry>()
        if (str == null || str.isEmpty()) {
            CommonLog.warn(StringDecoder.decode(byteArrayOf(), 190), TextDecoder.decode(byteArrayOf(), 97))
        } else {
            val decoded: String = String(Base64.decode(str, Base64.DEFAULT), Charsets.UTF_8)
            val r: List<String> = decoded.split(*arrayOf<String>())
            var bs: HashMap<String, String>? = null
            for (str2 in r) {
                val delim: String = StringDecoder.decode(byteArrayOf(), 95)
                // A piece without the delimiter is logged with its text and skipped.
                if (!str2.contains(delim)) {
                    val warnTag: String = StringDecoder.decode(byteArrayOf(), 164)
                    val builder = StringBuilder()
                    AppUtils.appendDecodedPart(byteArrayOf(), 169, builder, str2)
                    CommonLog.warn(warnTag, AppUtils.appendDecodedStrBuild(byteArrayOf(), 101, builder, delim))
                    continue
                }
                val spl: List<String> = str2.split(delim)
                // A piece where the delimiter occurs more than once splits into more than two
                // parts and is dropped without a log.
                if (spl.size != 2) {
                    continue
                }
                val lIndex = spl[0]
                val eventValue = spl[1]
                // marked lines are collected into the children of the latest directory entry
                if (lIndex.startsWith(TextDecoder.decode(byteArrayOf(), 234))) {
                    // bs is null until the first directory entry, so marked lines that come before
                    // any directory are silently discarded.
                    bs?.put(lIndex.replace(TextDecoder.decode(byteArrayOf(), 5), ""), eventValue)
                    continue
                }
                var entry: AssetEntry
                if (eventValue.endsWith(StringDecoder.decode(byteArrayOf(), 33))) {
                    // Each directory gets a fresh map, so marked lines that follow always go to
                    // the most recent directory only.
                    bs = HashMap<String, String>()
                    val m_name: String = eventValue.replace(StringDecoder.decode(byteArrayOf(), 191), "")
                    entry = AssetEntry(AssetEntry.TYPE_DIRECTORY, lIndex, m_name)
                    entry.setChildren(bs)
                } else {
                    entry = AssetEntry(AssetEntry.TYPE_FILE, lIndex, eventValue)
                }
                // Each entry is stored under both its name and its raw value, so either one finds
                // it; for a directory the second key still carries the suffix that was stripped
                // from its path. A repeated key overwrites the earlier entry.
                l.put(lIndex, entry)
                l.put(eventValue, entry)
            }
            CommonLog.verbose(StringDecoder.decode(byteArrayOf(), 125), TextDecoder.decode(byteArrayOf(), 249) + r.size + TextDecoder.decode(byteArrayOf(), 133) + l.size)
        }
        return l
    }

    private fun listAssets(context: Context, openId: String?): List<String> {
        val res: ArrayList<String> = ArrayList<String>()
        // A null open id is hashed as an empty string, so a path is still built.
        val d: String = DigestUtils.hashStringC(openId ?: "")
        CommonLog.verbose(TextDecoder.decode(byteArrayOf(), 134), AppUtils.appendDecodedStrBuild(byteArrayOf(), 187, StringBuilder(), d))
        // the hash is split into a two-level directory path
        val string: String = (StringBuilder().append(d[0]).append(File.separatorChar)).append(d[1]).toString() + File.separatorChar + d.substring(2)
        CommonLog.verbose(StringDecoder.decode(byteArrayOf(), 127), AppUtils.appendDecodedStringBuild(byteArrayOf(), 232, StringBuilder(), string))
        val readAssetText: String? = FileTextReader.instance.readAssetText(string)
        CommonLog.verbose(StringDecoder.decode(byteArrayOf(), 166), AppUtils.appendDecodedStringBuild(byteArrayOf(), 163, StringBuilder(), readAssetText))
        val l: Map<String, AssetEntry> = parseAssetMap(readAssetText)
        // If the map has no entry for the root asset directory, or the text was missing, the root
        // directory itself is listed.
        val p: String = (l[AppConstants.rootAssetDir()]?.path) ?: AppConstants.rootAssetDir()
        CommonLog.verbose(TextDecoder.decode(byteArrayOf(), 205), AppUtils.appendDecodedStrBuild(byteArrayOf(), 234, StringBuilder(), p))
        // AssetManager.list can return null, which leaves the result empty; its IOException is not
        // caught here.
        val assets: Array<String>? = context.getAssets().list(p)
        if (assets != null) {
            for (al in assets) {
                var display: String = al
                // The lookup uses the listed file name, so it matches an entry stored under either
                // its name or its path. Unmapped assets keep their file name.
                val entry: AssetEntry? = l[al]
                if (entry != null) {
                    display = entry.name
                }
                CommonLog.verbose(TextDecoder.decode(byteArrayOf(), 17), AppUtils.appendDecodedStrBuild(byteArrayOf(), 254, StringBuilder(), display))
                res.add(display)
            }
        }
        return res
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        this.binding = AssetListBinding.inflate(inflater, container, false)
        return this.binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This relies on binding already being set by createView; the lateinit property throws if
        // it is read first.
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 35))
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * The two action items, when present, come before the asset names.
     */
    override suspend fun loadItems(): ArrayList<ListItem> {
        val ac: FragmentActivity = requireActivity()
        val res: ArrayList<ListItem> = ArrayList<ListItem>()
        val configLoader: XmlConfigLoader = XmlConfigLoader.create(TextDecoder.decode(byteArrayOf(), 83), TextDecoder.decode(byteArrayOf(), 176))
        // Only the config read is moved to the IO dispatcher.
        val values: List<XmlConfigLoader.XmlElement>? = withContext(Dispatchers.IO) {
            configLoader.getElements()
        }
        if (!values.isNullOrEmpty()) {
            addItem(res, ActionItem(StringDecoder.decode(byteArrayOf(), 143), configLoader, TextDecoder.decode(byteArrayOf(), 89)))
            addItem(res, ActionItem(TextDecoder.decode(byteArrayOf(), 119), configLoader, TextDecoder.decode(byteArrayOf(), 77)))
        }
        // listAssets reads a file and the asset list on the coroutine's current dispatcher.
        val aq: List<String> = listAssets(ac, OpenIdHolder.openId)
        for (na in aq) {
            addItem(res, DashSplitItem(na))
        }
        return res
    }

    class DashSplitItem(source: CharSequence) : BaseTextItem(source) {
        override suspend fun resolve(): CharSequence? {
            // The split is at the last dash. "a-b-7" gives the prefix "a-b" and the result "7". A
            // trailing dash gives an empty result, and text with no dash resolves to the raw text.
            val pos: Int = text.lastIndexOf('-')
            if (pos != -1) {
                val p: CharSequence = text.subSequence(0, pos)
                val ad: CharSequence = text.subSequence(pos + 1, text.length)
                setPrefix(p)
                return ad
            }
            return getRawText()
        }
    }

    class ActionItem(label: CharSequence, private val source: XmlConfigLoader, private val assetName: String) :
        BaseTextItem(label) {
        /**
         * Both action items in loadItems share one loader and differ only in the asset name passed
         * to getValue.
         */
        override suspend fun resolve(): CharSequence? {
            return source.getValue(assetName)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 63)

        @JvmStatic
        fun newInstance(): AssetBrowserFragment {
            val args: Bundle = Bundle()
            val fragment: AssetBrowserFragment = AssetBrowserFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
