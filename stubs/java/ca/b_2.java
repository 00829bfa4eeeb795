package ca;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig, obfuscated ca.b_2; not served). There is
 * no remote service here: a fetch never succeeds and no remote value exists, so the device check that
 * reads it does not pass.
 */
public final class b_2 {
    private static b_2 instance;

    private b_2() {}

    /** getInstance() */
    public static synchronized b_2 c() {
        if (instance == null) instance = new b_2();
        return instance;
    }

    /** fetchAndActivate(): completes with the failure of reaching the remote service. */
    public Task<Boolean> a() {
        return Task.forException(new IllegalStateException("Remote Config service is not available"));
    }

    /** getString(key): the static default, as with nothing fetched. */
    public String getString(String key) {
        return "";
    }
}
