/*
 * Models four yes-or-no capability checks behind one interface, with two fixed implementations
 * that answer every check with true or with false. The companion object creates each
 * implementation once, on first access, and shares it. getStore returns the all-false instance on
 * every call, so callers that go through it see every capability denied.
 */
package app.receiver

interface FeatureFlags {
    fun isPremium() : Boolean
    fun isOffline() : Boolean
    fun isTrial() : Boolean
    fun isAllowed() : Boolean

    class EnabledFlags : FeatureFlags {
        override fun isPremium() : Boolean {
            return true
        }

        override fun isOffline() : Boolean {
            return true
        }

        override fun isTrial() : Boolean {
            return true
        }

        override fun isAllowed() : Boolean {
            return true
        }
    }

    class DisabledFlags : FeatureFlags {
        override fun isPremium() : Boolean {
            return false
        }

        override fun isOffline() : Boolean {
            return false
        }

        override fun isTrial() : Boolean {
            return false
        }

        override fun isAllowed() : Boolean {
            return false
        }
    }

    // Shared all-on and all-off instances, created on first use
    companion object {
        /**
         * The by lazy delegate synchronizes by default, so concurrent first reads still produce a
         * single instance.
         */
        private val enabledLazy by lazy {
            EnabledFlags()
        }

        private val disabledLazy by lazy {
            DisabledFlags()
        }

        val enabled : FeatureFlags get() = enabledLazy

        val disabled : FeatureFlags get() = disabledLazy

        /** The flags in force: none is granted unless a purchase sets them. */
        @JvmStatic
        fun getStore() : FeatureFlags = disabled
    }
}
