package com.ixletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bootstrap.AppBootstrap;
import app.common.AppContextHolder;
import app.device.info.ConfigHolder;
import app.deviceinfo2.DeviceInfoProvider;
import app.init.spi.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationModuleTest {
    // The start's module list runs this module in the main process: the shared holder's app info is the
    // device info provider, and the bootstrap has started.
    @Test
    public void moduleStartSetsAppInfoAndStartsBootstrap() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        ModuleManager modules = ModuleManager.getInstance();
        modules.init(app, app, app.getPackageName());
        modules.dispatchAppAttach(app);
        assertTrue(ConfigHolder.getSharedInstance().getInstance() instanceof DeviceInfoProvider);
        assertEquals(Boolean.TRUE, AppBootstrap.getInstanceLazy().getLiveData().getValue());
    }
}
