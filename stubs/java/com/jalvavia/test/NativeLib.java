package com.jalvavia.test;

/** Stand-in for the check service's JNI library (not available): the same empty device as com.jalvavia.check.NativeLib. */
public class NativeLib extends com.jalvavia.check.NativeLib {
}
