package bj;

/** The app's logger (logging.Log) under its obfuscated name: e() = tree count, b/d = debug, c = error. */
public final class a_2 extends logging.Log {
    public static void b(String message, Object... args) { debug(message, args); }
}
