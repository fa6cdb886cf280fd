// Stand-in for the security SDK class secure.guard.api.client.core.Placeholder, which this repository lacks: holds the token request that SecTokenManager builds.
package secure.guard.api.client.core;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;
import java.util.HashMap;
import java.util.Map;

public class Placeholder {
    /** The settings of one token request: app, license, mode, observer and extras. */
    public static class TokenRequest {
        public final String appKey;
        public final String appId;
        public final String license;
        public final int mode;
        public final Map<String, String> extras = new HashMap<>();
        public PglITokenObserver observer;
        public String token;
        public int requestMode;

        public TokenRequest(String appKey, String appId, String license, int mode) {
            this.appKey = appKey;
            this.appId = appId;
            this.license = license;
            this.mode = mode;
        }

        public TokenRequest setTokenObserver(PglITokenObserver observer) { this.observer = observer; return this; }
        public TokenRequest putExtra(String key, String value) { extras.put(key, value); return this; }
        public TokenRequest setToken(String token) { this.token = token; return this; }
        public TokenRequest setMode(int mode) { this.requestMode = mode; return this; }
        public TokenRequest setDeviceId(String deviceId) { extras.put("device_id", deviceId); return this; }
        public TokenRequest build() { return this; }
    }
}
