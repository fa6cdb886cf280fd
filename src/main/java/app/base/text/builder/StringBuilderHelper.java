package app.base.text.builder;

/** Ends a builder's text with a value and a closing character. */
public final class StringBuilderHelper {
    public static String appendLast(StringBuilder builder, long value, char last) { return builder.append(value).append(last).toString(); }
}
