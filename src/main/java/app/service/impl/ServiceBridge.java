/*
 * Implements ServiceControl, registered through @ServiceImpl, by forwarding each call to the
 * LaunchController singleton: start reads its dialog params, setEnabled passes the flag to
 * checkAndRequest, and release shows its loading dialog.
 */
package app.service.impl;

import app.launch.dialog.LaunchController;
import sdk.analytics.tracker.ServiceControl;

import com.razerdp.annotations.modules.ServiceImpl;

/**
 * 通过 @ServiceImpl 注册的服务实现，调用转发给 LaunchController
 */
@ServiceImpl
public class ServiceBridge implements ServiceControl {
    @Override
    public void start() {
        LaunchController.getInstance().getDialogParams();
    }

    @Override
    public void setEnabled(boolean flag) {
        LaunchController.getInstance().checkAndRequest(flag);
    }

    @Override
    public void release() {
        LaunchController.getInstance().showLoadingDialog();
    }
}
