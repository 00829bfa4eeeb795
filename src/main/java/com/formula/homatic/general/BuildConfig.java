package com.formula.homatic.general;

/** Hand-written build constants (no Android Gradle plugin here). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.formula.homatic.general";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "general";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
