/*
 * Container activity, reachable by its route path, that applies WindowUtils.setLightImmersive to
 * its window in onBeforeCreate, a hook the base class provides.
 */
package com.cytezo

import android.os.Bundle
import app.crash.WindowUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.quatetix.container.ContainerActivity as BaseContainerActivity

@Route(path = "/open/activity/container_full")
class FullContainerActivity : BaseContainerActivity() {
    override fun onBeforeCreate(savedInstanceState: Bundle?) {
        WindowUtils.setLightImmersive(window)
    }
}
