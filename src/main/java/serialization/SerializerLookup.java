package serialization;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** The serializer for a type, looked up in a module (kotlinx.serialization serializer(module, type)). */
public final class SerializerLookup {
    private SerializerLookup() {
    }

    public static KSerializer<Object> serializerFor(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
