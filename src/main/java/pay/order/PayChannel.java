/*
 * Abstract base for payment channels. Subclasses supply the channel id and the init hooks, while
 * the ready flag starts false and markReady only ever sets it true.
 */
package pay.order;

import android.app.Application;
import android.content.Context;

public abstract class PayChannel {
    public boolean ready = false;

    public abstract int getChannelId();


    public final boolean getReady() {
        return ready;
    }

    public final void markReady() {
        ready = true;
    }

    public abstract void initChannel(Application app, Context context);

    public abstract void attachApplication(Application app);

}
