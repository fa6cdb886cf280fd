// Stand-in for the security SDK class secure.guard.api.client.core.EventListener2, which this repository lacks: a client whose handler reports, keeps the token and signs nothing.
package secure.guard.api.client.core;

import java.util.HashMap;
import java.util.Map;

public class EventListener2 {
    public static class Handler {
        public void report(String event) { }
        public void updateToken(String token) { }
        public Map<String, String> sign(String url, byte[] payload) { return new HashMap<>(); }
    }

    public Handler handler = new Handler();
}
