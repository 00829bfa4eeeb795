package format;

/** util.TextFormatter under its second name. */
public final class TextFormatter extends util.TextFormatter {
}
