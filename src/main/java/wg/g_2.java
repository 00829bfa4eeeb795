package wg;

import kotlin.text.StringsKt;

/** kotlin.text string helpers under the obfuscated name MyService2 uses. */
public final class g_2 {
    private g_2() {}

    /** replace(oldValue, newValue, ignoreCase) */
    public static String Z(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** startsWith(prefix, ignoreCase); a missing text counts as empty. */
    public static boolean b0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text == null ? "" : text, prefix, ignoreCase);
    }
}
