package androidx.appcompat.widget;

/** String joining helper used by the contracts' toString. */
public final class y_2 {
    private y_2() {}

    public static String f(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
