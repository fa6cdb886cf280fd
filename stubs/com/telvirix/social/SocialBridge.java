// Stand-in for the host engine's social bridge: the social agents hand their login, permission and
// user-info results to the engine through it. No engine runs here, so it hands them to an optional listener.
package com.telvirix.social;

import java.util.Map;

public class SocialBridge {
    public interface Listener {
        void onResult(String kind, int agentType, Map<String, String> data);
    }

    private static Listener listener;

    public static void setListener(Listener l) {
        listener = l;
    }

    private static void deliver(String kind, int agentType, Map<String, String> data) {
        Listener l = listener;
        if (l != null) {
            l.onResult(kind, agentType, data);
        }
    }

    public static void onLoginResult(int agentType, Map<String, String> data) {
        deliver("login", agentType, data);
    }

    public static void onUserInfoUpdated(int agentType, Map<String, String> data) {
        deliver("userInfo", agentType, data);
    }

    public static void onPermissionResult(Map<String, String> data) {
        deliver("permission", -1, data);
    }
}
