package app.network.logging;

import logkit.core.dispatch.LogDispatcher;

public interface LogSink {
  void write(int type, String tag, String msg);

  LogSink DEFAULT = new LogSink() {
    @Override
    public void write(int type, String tag, String msg) {
      LogDispatcher.instance.log(msg, type, null);
    }
  };
}
