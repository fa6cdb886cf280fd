/*
 * Routes log lines to an optional host-set LogPrinter and to a LogcatPrinter that the singleton
 * creates for itself. getInstance builds the one instance lazily under a lock. setPrinter installs
 * the listener, while setEnabled and addIgnoredTags configure the logcat side. println hands each
 * message whole to the listener but cuts it into 3000-character pieces for logcat, and
 * bytesToString turns a length-bounded byte buffer into text.
 */
package sdk.analytics.logging;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 日志打印入口
 */
public class LogDispatcher {

  private LogPrinter printer;

  private LogcatPrinter logcatPrinter;

  private LogDispatcher() {
    logcatPrinter = new LogcatPrinter();
  }

  private static volatile LogDispatcher instance;

  private static ReentrantLock lock = new ReentrantLock();

  public static LogDispatcher getInstance() {
    // Double-checked creation: the volatile field lets callers skip the lock once the instance is
    // published, and the second check stops two racing callers from both constructing it.
    if (null == instance) {
      lock.lock();
      if (null == instance) {
        instance = new LogDispatcher();
      }
      lock.unlock();
    }
    return instance;
  }

  /**
   * 是否开启日志拦截
   */
  public void setEnabled(boolean enable) {
    if (logcatPrinter != null) logcatPrinter.setEnabled(enable);
  }

  public void addIgnoredTags(List<String> classNames) {
    LogcatPrinter.addIgnoredTags(classNames);
  }

  /**
   * 日志字节数组转换成字符
   *
   * @param data 日志数组
   * @param len  日志实际长度
   * @return String 转换结果
   */
  public String bytesToString(byte[] data, int len) {
    if (data == null || len < 1) {
      return null;
    }
    String value;
    // A len at or past the array's end decodes the whole array and trims nothing.
    if (len >= data.length) {
      value = new String(data);
    } else {
      // A shorter len decodes the first len bytes and then drops the last character, so len 4 over
      // the bytes of "abcdef" gives "abc".
      value = new String(Arrays.copyOf(data, len));
      // 去掉最后一个字符
      value = value.substring(0, value.length() - 1);
    }
    return value;
  }

  public void println(int priority, String tag, String msg, Throwable tr) {
    if (printer != null) {
      // The listener always gets the message whole, before any splitting.
      printer.println(priority, tag, msg, tr);
    }
    if (logcatPrinter != null) {
      // Null or empty messages still reach the listener but never reach logcat.
      if (!TextUtils.isEmpty(msg)) {
        int segmentSize = 3 * 1000;
        long length = msg.length();
        if (length <= segmentSize) {
          // 长度小于等于限制直接打印
          logcatPrinter.println(priority, tag, msg, tr);
        } else {
          //拆分成多段显示
          int countOfSub = (int) (length / segmentSize);
          if (countOfSub > 0) {
            String sub;
            for (int i = 0; i < countOfSub; i++) {
              // countOfSub is length / 3000 rounded down, and the last piece runs to the end of
              // the message, so 7500 characters give 2 pieces, 0–2999 and 3000–7499.
              if(i==countOfSub-1){
                sub = msg.substring(segmentSize * i);
              }else{
                sub = msg.substring(segmentSize * i, segmentSize * (i + 1));
              }

              // Each piece repeats the same priority, tag and throwable.
              logcatPrinter.println(priority, tag, sub, tr);
            }
          }
        }
      }
    }
  }

  /**
   * 设置打印监听器
   *
   * @param listener 监听器
   */
  public void setPrinter(LogPrinter listener) {
    printer = listener;
  }

}
