package app.network.interceptor;

import sdk.analytics.logging.EventListener2;

public interface RequestLogger {

    RequestLogger DEFAULT = new RequestLogger() {
        @Override
        public void log(int type, String tag, String msg) {
            EventListener2.getInstance().println(type, tag, msg, null);
        }
    };

    void log(int type, String tag, String msg);

}
