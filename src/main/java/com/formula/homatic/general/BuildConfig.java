package com.formula.homatic.general;

/** Hand-written build constants (no Android Gradle plugin here). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "general";
}
