package logging;

/** The app's logger (see Log) under a second name. */
public final class Logger extends Log {
}
