package app.network.logging;

import sdk.analytics.logging.EventListener2;

public interface LogSink {
  void write(int type, String tag, String msg);

  LogSink DEFAULT = new LogSink() {
    @Override
    public void write(int type, String tag, String msg) {
      EventListener2.getInstance().println(type, tag, msg, null);
    }
  };
}
