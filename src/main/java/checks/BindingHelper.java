package checks;

import java.util.Objects;

/** Null-safe equality, as the binding expressions and checks compare values. */
public final class BindingHelper {
    private BindingHelper() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
