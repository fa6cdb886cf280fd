/*
 * Holds ad popup settings as mutable properties, each tagged with a ConfigKey name; highAdStyles
 * starts null and the string defaults come from decode calls.
 */
package ad.popup.model

import app.common.security.encryption.util.AlgorithmUtils
import ad.popup.model.FieldKey as ConfigKey
import app.config3.RemoteConfig as AdPopupConfig
import com.strings.codec.util.StringDecoder

class AdConfig {
    @ConfigKey("highAdStyle")
    var highAdStyles: MutableList<AdPopupConfig.AdItem>? = null

    @ConfigKey("minInterval")
    var minInterval: String? = StringDecoder.decode(byteArrayOf(-128), 102)

    @ConfigKey("maxInterval")
    var maxInterval: String? = ""

    /**
     * Unlike the other fields, highAdFas is declared non-null.
     */
    @ConfigKey("highAdFas")
    var highAdFas: String = AlgorithmUtils.decode(byteArrayOf(), 149)
}
