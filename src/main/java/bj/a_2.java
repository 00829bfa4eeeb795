package bj;

import timber.log.Timber;

/** Timber under the obfuscated name the internet check service calls (that service stays as written): e() = tree count, d = debug. */
public final class a_2 {
    private a_2() {
    }

    public static int e() {
        return Timber.treeCount();
    }

    public static void d(String message) {
        Timber.d(message);
    }
}
