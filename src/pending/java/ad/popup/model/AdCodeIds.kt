package ad.popup.model

import OO0O.oOO0OOoo.ooOOOOo.ooO0O0OO.OO0O_2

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
