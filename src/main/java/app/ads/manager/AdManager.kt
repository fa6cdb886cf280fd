/*
 * Holds a global configuration and, during init, picks the registered provider whose
 * drawableProvider matches the network detected on the device. That provider gets the enabled flag
 * and any later permission requests. init must run first, because findProvider reads the lateinit
 * config and requestPermission relies on the stored provider.
 */
package app.ads.manager

import android.content.Context
import app.ads.provider.network.AdNetwork
import app.ads.provider.network.checker.AdNetworkChecker
import app.network.log.AppLog
import com.alvotec.strings.runtime.StringDecoder

object AdManager {
    private lateinit  var config: AdConfig
    private var currentProvider: PermissionBridge? = null
     fun init(config: AdConfig, context: Context) {
        this.config  = config;
        val provider = findProvider();
        currentProvider = provider;
        if(provider != null){
            AppLog.warnLine(StringDecoder.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 191)+provider.javaClass.simpleName)
        }
        // When no provider matches, this does nothing, and requestPermission will do nothing too.
        currentProvider?.setNotificationEnabled(context,config.isEnabled);
    }

    // Picks the network matching the current device, then the registered provider for it
    private fun findProvider(): PermissionBridge? {
        var network: AdNetwork
        // The checks run in order and the first true one wins, with networkF as the fallback when
        // none match.
        network = if(AdNetworkChecker.isInstanceNetwork()) {
            AdNetwork.instance

        }else if(AdNetworkChecker.isNetworkB()){
            AdNetwork.networkB;
        }else if(AdNetworkChecker.isNetworkC()){
            AdNetwork.networkC;
        }else if(AdNetworkChecker.isNetworkD()){
            AdNetwork.networkD;
        }else if(AdNetworkChecker.isNetworkE()){
            AdNetwork.networkE;
        }else{
            AdNetwork.networkF;
        }
        // Returns the first match in registration order, or null if there is none.
        for(provider in config.providers){
            if(provider.drawableProvider == network){
                return provider
            }
        }
        return null;
    }

    fun requestPermission(){
        currentProvider?.requestNotificationPermission();
    }
}
