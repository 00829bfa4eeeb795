package bj;

/** The app's logger (logging.Log) under its obfuscated name: e() = tree count, d = debug, c = error. */
public final class Log extends logging.Log {
}
