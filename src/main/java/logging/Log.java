package logging;

import timber.log.Timber;

/** The app's logger over Timber; the level tests return the number of planted trees. */
public class Log {
    public static int treeCount() { return Timber.treeCount(); }
    public static int count() { return Timber.treeCount(); }
    public static int level() { return Timber.treeCount(); }
    public static int debugLevel() { return Timber.treeCount(); }
    public static int loggerCount() { return Timber.treeCount(); }
    public static int e() { return Timber.treeCount(); }

    public static void debug(String message, Object... args) { Timber.d(message, safe(args)); }
    public static void d(String message, Object... args) { Timber.d(message, safe(args)); }
    public static void log(String message, Object... args) { Timber.d(message, safe(args)); }
    public static void info(String message, Object... args) { Timber.i(message, safe(args)); }
    public static void warn(String message, Object... args) { Timber.w(message, safe(args)); }
    public static void error(String message, Object... args) { Timber.e(message, safe(args)); }

    public static void e(Object error) { report(error); }
    public static void c(Object error) { report(error); }
    public static void reportError(Object error) { report(error); }
    public static void exception(Object error) { report(error); }

    static void report(Object error) {
        if (error instanceof Throwable) Timber.e((Throwable) error);
        else Timber.e(String.valueOf(error));
    }

    static Object[] safe(Object[] args) {
        if (args == null) return new Object[0];
        for (Object a : args) if (a != null) return args;
        return new Object[0];
    }
}
