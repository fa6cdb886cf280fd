/*
 * Plugin contract: a name, a type string, and a start/stop lifecycle bound to a Context.
 */
package app.binding.plugin;

import android.content.Context;

public interface Plugin {


  String name();


  String getType();

  void start(Context context);

  void stop();
}
