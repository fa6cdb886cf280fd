/*
 * Callback that reports a boolean status together with a message string.
 */
package app.binding.callback;

public interface StatusCallback {


  void onStatus(boolean status, String msg);

}
