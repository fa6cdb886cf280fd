/*
 * Listener that receives a plugin and arbitrary data for each event.
 */
package app.binding.plugin;

public interface BindingListener {
  void onEvent(Plugin plugin, Object data);
}
