/*
 * Connects the ActivityModuleB lifecycle callbacks to the EventAgent singleton. Each override
 * fetches EventAgent.getInstance() and passes the same Application, Activity or Context straight
 * to the matching EventAgent method, without keeping any state of its own.
 */
package analytics;

import sdk.analytics.tracker.ActivityModuleB;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleServiceImpl implements ActivityModuleB {

    @Override
    public void onApplicationCreate(Application application) {
        EventAgent.getInstance().applicationOnCreate(application);		
    }
    
    @Override
    public void onPause(Activity activity) {
        EventAgent.getInstance().activityOnPause(activity);		
		
    }

    @Override
    public void onCreate(Activity activity) {
        EventAgent.getInstance().activityOnCreate(activity);		
    }

    /**
     * The Context argument is not used; EventAgent.init() takes no parameters.
     */
    @Override
    public void init(Context context) {
        EventAgent.getInstance().init();

        
    }

    @Override
    public void warmUp() {
        // 仅触发 EventAgent 单例的创建
        EventAgent.getInstance();

    }

    /**
     * Passes the base Context through alongside the Application so that EventAgent sees both.
     */
    @Override
    public void onAttachBaseContext(Application application, Context context) {
        EventAgent.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onResume(Activity activity) {
        EventAgent.getInstance().activityOnResume(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        EventAgent.getInstance().activityOnDestroy(activity);
    }



}
