package pg;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

/** kotlin.jvm.internal.Reflection under its obfuscated name: b(Class) = typeOf. */
public final class h_2 {
    private h_2() {
    }

    public static KType b(Class<?> type) {
        return Reflection.typeOf(type);
    }
}
