// Stand-in for the bundled ad SDK class secure.guard.api.client.core.ModuleLoader, which this repository lacks: a plain class with only the members its callers use.
package secure.guard.api.client.core;

public class ModuleLoader {
    public static void activate(String p0) { }
    public static secure.guard.api.client.core.EventListener2 getClient(String p0) { return null; }
    public static void workName(android.content.Context p0, Placeholder.TokenRequest p1) { }
}
