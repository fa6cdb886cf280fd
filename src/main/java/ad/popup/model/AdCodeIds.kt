/*
 * Holds six string identifiers, each starting empty and tagged with OO0O_2 using a key equal to
 * its property name.
 */
package ad.popup.model

import ad.popup.model.ActionTarget as OO0O_2

class AdCodeIds {

    @OO0O_2("interstitialCodeId")
    var interstitialCodeId: String = ""

    @OO0O_2("preAdCodeId")
    var preAdCodeId: String = ""

    @OO0O_2("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @OO0O_2("bannerCodeId")
    var bannerCodeId: String = ""

    @OO0O_2("minAdCodeId")
    var minAdCodeId: String = ""

    @OO0O_2("sdkAppid")
    var sdkAppid: String = ""
}
