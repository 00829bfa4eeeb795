package n6;

import dagger.hilt.internal.Preconditions;

/** Name the Hilt_ fragments use for {@link Preconditions}. */
public final class u4_2 {
    private u4_2() {}

    public static void c(boolean state, String message) {
        Preconditions.checkState(state, message);
    }
}
