// Stand-in for the bundled ad SDK class secure.guard.api.client.core.Placeholder, which the first commit lacks: a plain class with only the members its callers use.
package secure.guard.api.client.core;

public class Placeholder {
}
