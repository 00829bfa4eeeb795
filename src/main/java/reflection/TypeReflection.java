package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

/** The Kotlin type of a Java class (kotlin.jvm.internal.Reflection.typeOf). */
public final class TypeReflection {
    private TypeReflection() {
    }

    public static KType typeOf(Class<?> type) {
        return Reflection.typeOf(type);
    }
}
