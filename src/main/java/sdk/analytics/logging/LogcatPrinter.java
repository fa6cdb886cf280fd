/*
 * Writes log lines to Android logcat and adds tagPrefix in front of every tag. When defaultTag is
 * loggable, the caller's class, method and line are put before the message. A static ignore map
 * shared by all instances, a per-instance enabled flag and Log.isLoggable together decide whether
 * a line is dropped.
 */
package sdk.analytics.logging;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.guard.strings.codec.StringDecoder;
import sdk.util.codec.decode.TextDecoder;
import sdk.util.text.builder.StringBuilderHelper;

import java.util.HashMap;
import java.util.List;

/**
 * LogcatPrinter - logcat log打印
 */
public class LogcatPrinter implements LogPrinter {



  private String tagPrefix = StringDecoder.decode(new byte[]{}, 213);
  private String defaultTag = TextDecoder.decode(new byte[]{}, 120);

  private boolean enabled = true;

  /**
   * Static, so tags added here apply to every instance; only the keys are checked.
   */
  private static HashMap<String, String> tagFilter = new HashMap<>();

  /**
   * A null or empty list does nothing; a repeated tag just overwrites its entry.
   */
  public static void addIgnoredTags(List<String> tags) {
    if (tags != null && tags.size() > 0) {
      for (int i = 0; i < tags.size(); i++) {
        tagFilter.put(tags.get(i), "");
      }
    }
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void println(int priority, String tag, String msg, Throwable tr) {
    // A null or empty tag logs nothing.
    if (TextUtils.isEmpty(tag)) return;

    // On API 25 and below, Log.isLoggable throws for tags longer than 23 characters, so longer
    // tags are swapped for a fixed tag. The length is counted in bytes, so multibyte characters
    // count more than once.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.getBytes().length > 23) {
      tag = StringDecoder.decode(new byte[]{}, 151);
    }

    boolean loggable = Log.isLoggable(defaultTag, priority);
    boolean tagLoggable = Log.isLoggable(tag, priority);
    boolean inTagList = (tagFilter != null && !tagFilter.containsKey(tag));
    // Returns early only when the tag is not in tagFilter, the printer is disabled, and neither
    // defaultTag nor tag is loggable at this priority.
    if (inTagList && !enabled && !loggable && !tagLoggable) {
      return;
    }

    if (loggable) {
      // Frame 5 is taken as the caller: frame 0 is getStackTrace and frame 1 is this method.
      // Changing the call chain above println changes which frame is reported.
      StackTraceElement element = Thread.currentThread().getStackTrace()[5];
      String className = element.getClassName();
      String methodName = element.getMethodName();
      int line = element.getLineNumber();
      // If the separator is absent, lastIndexOf gives -1, so substring(0) keeps the whole name.
      int index = className.lastIndexOf(StringDecoder.decode(new byte[]{}, 32));
      className = className.substring(index + 1);
      StringBuilder builder = StringBuilderHelper.newBuilderWithString(className);
      StringBuilderHelper.appendDecodedString(new byte[]{-33}, 252, builder, methodName);
      StringBuilderHelper.appendDecodedInt(new byte[]{}, 89, builder, line);
      msg = StringBuilderHelper.appendDecodedStringBuild(new byte[]{-112}, 38, builder, msg);
    }

    String tagString = StringBuilderHelper.appendTwoAndBuild(new StringBuilder(),
            tagPrefix, tag);
    switch (priority) {
      case VERBOSE:
        Log.v(tagString, msg, tr);
        break;
      case DEBUG:
        Log.d(tagString, msg, tr);
        break;
      case INFO:
        Log.i(tagString, msg, tr);
        break;
      case WARN:
        Log.w(tagString, msg, tr);
        break;
      case ERROR:
        Log.e(tagString, msg, tr);
        break;
      // ASSERT and any other priority go to info level without tr.
      default:
        Log.i(tagString, msg);
        break;
    }
  }
}
