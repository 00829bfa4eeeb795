package codec;

/** Stands where the app's hidden strings were decoded. Nothing is decoded here: every value gives the empty text. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(long key) {
        return "";
    }
}
