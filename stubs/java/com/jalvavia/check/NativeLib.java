package com.jalvavia.check;

/**
 * Stand-in for the app's JNI library (libnative-lib, not available): no native code is loaded, so the
 * device holds no values: every answer is empty and a check built on them fails.
 */
public class NativeLib {
    public String bp() {
        return "";
    }

    public String f1() {
        return "";
    }

    /** The native transform of a value; without the library the value is passed on unchanged. */
    public String mxd(String value) {
        return value == null ? "" : value;
    }

    public String stringFromJNI() {
        return "";
    }

    public String stringFromJNI2() {
        return "";
    }
}
