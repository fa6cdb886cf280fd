/*
 * Collects an enabled flag and a list of providers through a builder that mutates one instance, so
 * build returns that same object.
 */
package app.ads.manager

class AdConfig private constructor() {
    var isEnabled: Boolean = false
    val providers = mutableListOf<PermissionBridge>()

    class AdConfigBuilder {
        private val config = AdConfig()

        fun setEnabled(enabled: Boolean): AdConfigBuilder {
            config.isEnabled = enabled
            return this
        }

        fun build(): AdConfig {
            return config
        }

        fun addProvider(provider: PermissionBridge): AdConfigBuilder {
            // Only the first provider added for each drawableProvider value is kept, and later
            // duplicates are ignored.
            val existingProvider = config.providers.find { it.drawableProvider == provider.drawableProvider }
            if (existingProvider == null) {
                config.providers.add(provider)
            }
            return this
        }
    }
}
