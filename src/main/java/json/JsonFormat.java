package json;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/** The app's one Json (SharedPrefExtensionKt.json): module = serializersModule, encode = encodeToString. */
public class JsonFormat extends ih.a_2 {
    public final SerializersModule module;

    public JsonFormat(Json json) {
        super(json);
        this.module = b;
    }

    public <T> String encode(SerializationStrategy<? super T> serializer, T value) {
        return encodeToString(serializer, value);
    }
}
