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
    @SuppressWarnings("unchecked")
    public void moduleStartSetsAppInfoAndStartsBootstrap() throws Exception {
        // Forget what an earlier test's start set, so that only this start can set it.
        java.lang.reflect.Field info = ConfigHolder.class.getDeclaredField("instance");
        info.setAccessible(true);
        info.set(ConfigHolder.getSharedInstance(), null);
        java.lang.reflect.Field started = AppBootstrap.class.getDeclaredField("started");
        java.lang.reflect.Field startedData = AppBootstrap.class.getDeclaredField("startedData");
        started.setAccessible(true);
        startedData.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) started.get(AppBootstrap.getInstanceLazy())).set(false);
        ((androidx.lifecycle.MutableLiveData<Boolean>) startedData.get(AppBootstrap.getInstanceLazy())).setValue(false);
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        ModuleManager modules = ModuleManager.getInstance();
        modules.init(app, app, app.getPackageName());
        modules.dispatchAppAttach(app);
        assertTrue(ConfigHolder.getSharedInstance().getInstance() instanceof DeviceInfoProvider);
        assertEquals(Boolean.TRUE, AppBootstrap.getInstanceLazy().getLiveData().getValue());
    }
}
