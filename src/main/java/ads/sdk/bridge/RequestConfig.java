/*
 * Holds six boolean request flags set through the nested Builder and fixed once built. The builder
 * starts with debug off and the other five flags on. Its disable methods can only turn flags off,
 * while setDebug can set debug either way. build copies the builder's current values into the
 * final fields.
 */
package ads.sdk.bridge;

public final class RequestConfig {
    private final boolean debug;
    private final boolean cache;
    private final boolean retry;
    private final boolean logging;
    private final boolean compress;
    private final boolean secure;

    public boolean getLogging() {
        return logging;
    }
    public boolean getDebug() {
        return debug;
    }
    public boolean getSecure() {
        return secure;
    }
    public boolean getCompress() {
        return compress;
    }
    public boolean getRetry() {
        return retry;
    }
    public boolean getCache() {
        return cache;
    }

    /**
     * Values are copied at build time, so later builder calls leave an already built config
     * unchanged.
     */
    private RequestConfig(Builder builder) {
        this.debug = builder.debug;
        this.cache = builder.cache;
        this.retry = builder.retry;
        this.logging = builder.logging;
        this.compress = builder.compress;
        this.secure = builder.secure;
    }
    public static final class Builder {
        private boolean debug = false;
        private boolean cache = true;
        private boolean retry = true;
        private boolean logging = true;
        private boolean compress = true;
        private boolean secure = true;
        public RequestConfig build() {
            return new RequestConfig(this);
        }
        public Builder disableRetry() {
            this.retry = false;
            return this;
        }
        public Builder disableCompression() {
            this.compress = false;
            return this;
        }
        public Builder disableSecure() {
            this.secure = false;
            return this;
        }
        public Builder disableCache() {
            this.cache = false;
            return this;
        }
        /**
         * Unlike the disable methods, this can switch the flag on or off.
         */
        public Builder setDebug(boolean value) {
            this.debug = value;
            return this;
        }
        /**
         * Returns the builder unchanged, so whatever flags it already holds stay as they are.
         */
        public Builder defaults() {
            return this;
        }
        public Builder disableLogging() {
            this.logging = false;
            return this;
        }
    }
}
