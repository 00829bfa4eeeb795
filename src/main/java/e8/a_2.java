package e8;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Merged helpers under an obfuscated name. I(long) stands where the app's hidden strings were decoded:
 * nothing is decoded here, every value gives codec.StringCodec's undecodable mark. d0 = kotlin.concurrent.thread.
 */
public final class a_2 {
    private a_2() {
    }

    public static String I(long key) {
        return codec.StringCodec.decode(key);
    }

    public static Thread d0(Function0<Unit> block) {
        return ThreadsKt.thread(true, false, null, null, -1, block);
    }
}
