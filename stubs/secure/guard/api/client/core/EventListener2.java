// Stand-in for the bundled ad SDK class secure.guard.api.client.core.EventListener2, which the first commit lacks: a plain class with only the members its callers use.
package secure.guard.api.client.core;

public class EventListener2 {
    public Object handler;
}
