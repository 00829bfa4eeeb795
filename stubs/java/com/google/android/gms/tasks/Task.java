package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play services' Task (not served): an already finished task; listeners run on the main thread. */
public final class Task<T> {
    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || !activity.isFinishing()) listener.onComplete(this);
        });
        return this;
    }

    /** The obfuscated name the app calls addOnCompleteListener(Activity, listener) by. */
    public Task<T> b(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(activity, listener);
    }
}
