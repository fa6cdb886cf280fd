package app.flow.config

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.account.repository.AccountRepository
import app.appopen.BiddingUtil
import app.appopen.LifecycleTimer
import app.binding.feature.WidgetRegistry
import app.bootstrap.AppBootstrap
import app.cache.AppInitializer
import app.cache.EventReporter
import app.security.devicecheck.DeviceIntegrityChecker
import app.strings.decode.TextDecoder
import app.tabs2.TabRegistry
import com.strings.codec.core.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页各个步骤的 SplashController 工厂
 */
internal class AdLoader {

    object DefaultTimeoutFactory : () -> SplashController {
        override fun invoke(): SplashController {
            return SplashController(
                StringDecoder.decode(byteArrayOf(),113),
                5000,
                false,
                AppBootstrap.getInstanceLazy().getLiveData().asFlow()
            )
        }
    }

    object ServiceStateFactory : () -> SplashController {
        override fun invoke(): SplashController {
            return SplashController(
                    StringDecoder.decode(byteArrayOf(),189),
                    LifecycleTimer.lazyInstance.delay.toLong(),
                    false,
                    AppInitializer.instance.liveActivityState.asFlow()
            )
        }
    }

    object ConfigDelayFactory : () -> SplashController {
        override fun invoke(): SplashController {
            return SplashController(
                    StringDecoder.decode(byteArrayOf(),237),
                    LifecycleTimer.lazyInstance.delay.toLong(),
                    false,
                    AccountRepository.instance().profileData.asFlow()
            )
        }
    }

    class PermissionRequestFactory(
        private val fragment: Fragment,
        private val adLoader: AdLoader
    ) : () -> SplashController {
        override fun invoke(): SplashController {
            val data = MutableLiveData<Boolean>()
            fragment.lifecycleScope.launchWhenResumed {
                adLoader.logger.infoLine(TextDecoder.decode(byteArrayOf(),137) + AccountRepository.instance().profile?.isPermissionEnabled())
                BiddingUtil.instance.requestPermissions(fragment, {
                }, {
                    MainScope().launch {
                        data.value = true
                    }
                })
            }
            return SplashController(
                    TextDecoder.decode(byteArrayOf(),48),
                    -1,
                    true,
                    data.asFlow()
            )
        }

    }

    class PermissionCheckFactory(
            private val fragment: Fragment,
            private val adLoader: AdLoader
    ) : () -> SplashController {
        override fun invoke(): SplashController {
            EventReporter.sendEvent(TextDecoder.decode(byteArrayOf(),251), mapOf(
                    StringDecoder.decode(byteArrayOf(),119) to StringDecoder.decode(byteArrayOf(),229)
            ))

            val data = MutableLiveData<Boolean>()

            fragment.lifecycleScope.launchWhenResumed {
                if (!DeviceIntegrityChecker.PermissionUtil.isRootFree()) {
                    adLoader.logger.infoPlain(StringDecoder.decode(byteArrayOf(),175))
                    data.value = true
                } else {
                    val config = AccountRepository.instance().profile
                    if (config?.widget != TextDecoder.decode(byteArrayOf(),180)) {
                        adLoader.logger.infoPlain(TextDecoder.decode(byteArrayOf(),216))
                        data.value = true
                    } else if (Build.VERSION.SDK_INT < 26) {
                        data.value = true
                    } else {
                        val tab = TabRegistry.instanceLazy.createTabs().find { it.pageType == 60007 }
                        if (tab != null) {
                            WidgetRegistry.dispatchTo(
                                    StringDecoder.decode(byteArrayOf(),49),
                                    fragment.requireContext(),
                                    null
                            )
                        } else {
                            WidgetRegistry.dispatchUpdate(fragment.requireContext(), null)
                        }
                        delay(2000)
                        data.value = true
                    }

                }
            }

            return SplashController(
                    TextDecoder.decode(byteArrayOf(),4),
                    -1,
                    true,
                    data.asFlow()
            )
        }
    }
}
