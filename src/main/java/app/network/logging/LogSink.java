/*
 * Abstracts where log lines go; DEFAULT forwards each write to the LogDispatcher singleton,
 * passing null as the last argument.
 */
package app.network.logging;

import sdk.analytics.logging.LogDispatcher;

public interface LogSink {
  void write(int type, String tag, String msg);

  LogSink DEFAULT = new LogSink() {
    @Override
    public void write(int type, String tag, String msg) {
      LogDispatcher.getInstance().println(type, tag, msg, null);
    }
  };
}
