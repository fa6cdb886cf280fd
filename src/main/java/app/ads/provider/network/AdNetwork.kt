package app.ads.provider.network

/**
 * The device maker whose push service the push manager ([app.ads.manager.AdManager]) picks: one
 * constant for each maker check of [app.ads.provider.network.checker.AdNetworkChecker] and
 * [networkF] for every other device. Each push provider ([app.ads.manager.PermissionBridge]) names
 * its maker; the HeyTap provider names [HEYTAP], which none of the checks says it is.
 */
enum class AdNetwork {
    instance, networkB, networkC, networkD, networkE, networkF, HEYTAP
}
