/*
 * Passes the given completion callback straight to SolarEngineAdapter as its attribution-result
 * listener, and exposes that hookup through the SessionStarter service interface.
 */
package OO0O.OOOO.o00ooo0o.attribution;

import app.callbacks.DoneListener;
import sdk.analytics.tracker.SessionStarter;

import com.base.ui.SolarEngineAdapter;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class SolarAttributionAdapter implements SessionStarter {
    @Override
    public void setAttributionListener(DoneListener adManagerCallback) {
        SolarEngineAdapter.setSolarAttributionResultListener(adManagerCallback);
    }
}
