package codec;

/**
 * Stands where the app's hidden strings were decoded. Nothing is decoded here: every value gives U+FFFD, the mark of
 * text that could not be decoded (unlike "", it equals no unset preference, so the check built on it runs and fails).
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(long key) {
        return "\uFFFD";
    }
}
