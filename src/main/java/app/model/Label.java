package app.model;

/** A payment's outcome: its level (0 and 2 are successes) and the text that tells it. */
public class Label {
    public int level;
    public String text;
}
