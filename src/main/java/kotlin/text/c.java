package kotlin.text;

import java.util.ArrayList;

/** StringsKt helper under an obfuscated name: y0 splits a text into chunks of two characters. */
public final class c {
    private c() {
    }

    public static ArrayList<String> y0(String text) {
        return new ArrayList<>(StringsKt.chunked(text, 2));
    }
}
