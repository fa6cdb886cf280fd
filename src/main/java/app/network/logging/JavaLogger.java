/*
 * Writes messages through java.util.logging: Log.INFO maps to Level.INFO and every other level,
 * ERROR included, to WARNING. When a tag is asked for, the prefix alternates between the two
 * entries of TAGS from one call to the next.
 */
package app.network.logging;

import android.util.Log;

import app.util3.AppUtils;

import com.stringkit.codec.core.StringDecoder;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogger {
  private static String[] TAGS = {app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 120)};
  private static int tagIndex = 0;

  /**
   * The class is used only through its static methods; constructing it throws.
   */
  public JavaLogger() {
    throw new UnsupportedOperationException();
  }

  public static void log(int level, String tag, String msg, boolean hasTag) {
    tag = tagFor(tag, hasTag);
    final Logger log = Logger.getLogger(hasTag ? tag : tag);
    switch (level) {
      case Log.INFO:
        log.log(Level.INFO, msg);
        break;
      case Log.ERROR:
      default:
        log.log(Level.WARNING, msg);
        break;
    }
  }

  private static String tagFor(String tag, boolean hasTag) {
    if (hasTag) {
      // XOR with 1 toggles between 0 and 1, so the first tagged call uses TAGS[1], the next
      // TAGS[0], and so on, the counter being shared by all callers.
      tagIndex = tagIndex ^ 1;
      tag = AppUtils.appendTwoAndBuild(new StringBuilder(), TAGS[tagIndex], tag);
    }
    return tag;
  }
}
