/*
 * Defines one log-sink method plus priority constants equal to android.util.Log levels.
 */
package sdk.analytics.logging;

import android.util.Log;

public interface LogPrinter {

  int VERBOSE = Log.VERBOSE;

  int DEBUG = Log.DEBUG;

  int INFO = Log.INFO;

  int WARN = Log.WARN;

  int ERROR = Log.ERROR;

  int ASSERT = Log.ASSERT;

  void println(int priority, String tag, String msg, Throwable tr);

}
