/*
 * Stores one AppInfo write-once: setProvider succeeds only for the first value, and later values
 * are refused.
 */
package app.info

import java.util.concurrent.atomic.AtomicReference

object ServiceHolder {
  private val provider = AtomicReference<AppInfo>()

  fun setProvider(value: AppInfo): Boolean = provider.compareAndSet(null, value)
  fun getProvider(): AppInfo = provider.get()
}
