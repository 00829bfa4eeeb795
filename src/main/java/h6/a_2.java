package h6;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** kotlinx.serialization SerializersKt under its obfuscated name: L0 = serializer(module, type). */
public final class a_2 {
    private a_2() {
    }

    public static KSerializer<Object> L0(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
