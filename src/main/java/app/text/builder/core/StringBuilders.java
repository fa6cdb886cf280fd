// Stands in for the hidden-string decoder's builder helper: decodes nothing, and starts a builder with the given text.
package app.text.builder.core;

public final class StringBuilders {
    public static StringBuilder of(String value) { return new StringBuilder().append(value); }
}
