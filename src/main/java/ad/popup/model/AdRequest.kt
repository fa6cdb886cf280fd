/*
 * Describes an ad request as mutable string properties tagged with ConfigKey names, plus three
 * companion constants whose values come from decode calls.
 */
package ad.popup.model

import app.common.security.encryption.util.AlgorithmUtils
import ad.popup.model.ActionTarget as ConfigKey
import com.strings.codec.util.StringDecoder

class AdRequest {
    companion object {
        @JvmField
        val KEY_1 = AlgorithmUtils.decode(byteArrayOf(), 28)

        @JvmField
        val KEY_2 = AlgorithmUtils.decode(byteArrayOf(), 70)

        @JvmField
        val KEY_3 = StringDecoder.decode(byteArrayOf(), 89)
    }

    @ConfigKey("dpId")
    var dpId: String = ""

    @ConfigKey("url")
    var url: String = ""

    @ConfigKey("taskid")
    var taskId: String = ""

    @ConfigKey("model")
    var model: String = AlgorithmUtils.decode(byteArrayOf(), 135)

}
