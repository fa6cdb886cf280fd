// Stand-in for the bundled ad SDK class app.text.builder.core.StringBuilders, which the first commit lacks: a plain class with only the members its callers use.
package app.text.builder.core;

public class StringBuilders {
}
