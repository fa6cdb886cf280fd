/*
 * Supplies the enabled-key list for a SwitchMapBuilder subclass from a JSON array in app config,
 * and calls the inherited loadValues once during construction. getEnabledKeys reads the config
 * string, parses it with JsonHelper's parser, turns each array element into a String with Gson and
 * lowercases it using the default locale. Missing, unparsable or non-array config falls back to a
 * fixed four-entry list. toString renders each key as a command name and one of two fixed texts.
 */
package ad.popup.model

import ad.constants.AppConstants
import app.config4.ConfigReader
import com.shared.text.codec.StringDecoder
import json.support.JsonHelper
import java.util.Locale

class JsonListLoader : SwitchMapBuilder() {
    init {
        // Values are loaded only once, when the object is built; later config changes are not
        // picked up by this instance.
        initialize()
    }

    private fun initialize() {
        loadValues()
    }

    // Lowercased entries of the JSON array stored in the config, or the built-in list when none is set.
    override fun getEnabledKeys(): List<String> {
            val config = ConfigReader.instance.getString(AppConstants.enabledKeysConfigKey())
            var list: List<String> = listOf(
                ad.codec.StringDecoder.decode(byteArrayOf(), 197),
                com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 81),
                StringDecoder.decode(byteArrayOf(), 127),
                ad.codec.StringDecoder.decode(byteArrayOf(), 70)
            )
            if (!config.isNullOrEmpty()) {
                // A parse failure is logged and becomes null, which keeps the built-in list
                // instead of throwing.
                val deserialized = try {
                    JsonHelper.parser.parse(config)
                } catch (e: Exception) {
                    JsonHelper.errorLogger?.e(config, e)
                    null
                }
                // Valid JSON that is not an array, such as an object, also leaves the built-in
                // list in place.
                val names = if (deserialized != null && deserialized.isJsonArray()) {
                    val jsonArray = deserialized.getAsJsonArray()
                    val gson = JsonHelper.gson()
                    val parsed = ArrayList<String>(jsonArray.size())
                    for (jsonElement in jsonArray) {
                        try {
                            // Elements that Gson maps to null, such as a JSON null, are dropped
                            // without logging.
                            gson.fromJson(jsonElement, String::class.java)?.let { parsed.add(it) }
                        } catch (e: Exception) {
                            // Entries that cannot be read are logged and skipped.
                            JsonHelper.errorLogger?.e(jsonElement.toString(), e)
                        }
                    }
                    parsed
                } else null
                // An array with no readable entries still replaces the defaults, so config "[]"
                // gives an empty list; config ["Foo","BAR"] gives ["foo","bar"].
                names?.let {
                    list = it.map { x: String -> x.lowercase(Locale.getDefault()) }
                }
            }
            return list
        }

    override fun toString(): String {
        return this.keys.joinToString { k: String ->
            var command: String? = keyValueMap[k]
            command = command ?: k
            "$command:${(if (getValue(k) == com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 99))
                ad.codec.StringDecoder.decode(byteArrayOf(), 180) else
                    ad.codec.StringDecoder.decode(byteArrayOf(), 35))}"
        }
    }
}
