package textutils;

/** Text equality with optional case folding (kotlin.text.equals(a, b, ignoreCase)); two nulls are equal. */
public final class TextCompare {
    private TextCompare() {
    }

    public static boolean sameText(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) return a == b;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
