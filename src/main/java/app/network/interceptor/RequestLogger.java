/*
 * Callback that takes a numeric type, a tag and a message; DEFAULT forwards each call to
 * LogDispatcher's println with a null last argument.
 */
package app.network.interceptor;

import sdk.analytics.logging.LogDispatcher;

public interface RequestLogger {

    RequestLogger DEFAULT = new RequestLogger() {
        @Override
        public void log(int type, String tag, String msg) {
            LogDispatcher.getInstance().println(type, tag, msg, null);
        }
    };

    void log(int type, String tag, String msg);

}
