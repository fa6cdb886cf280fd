package app.network.interceptor;

import app.log.dispatch.LogDispatcher;

public interface RequestLogger {

    RequestLogger DEFAULT = new RequestLogger() {
        @Override
        public void log(int type, String tag, String msg) {
            LogDispatcher.INSTANCE.dispatch(msg, type, null);
        }
    };

    void log(int type, String tag, String msg);

}
