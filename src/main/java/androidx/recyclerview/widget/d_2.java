package androidx.recyclerview.widget;

import java.lang.reflect.Type;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.modules.SerializersModule;
import resource.Resource;

/** Small shared helpers: JSON decoding by class, string joining, an error Resource from a failure. */
public final class d_2 {
    private d_2() {}

    public static Object f(Class<?> type, SerializersModule module, StringFormat format, String text) {
        return format.decodeFromString(SerializersKt.serializer(module, (Type) type), text);
    }

    public static String j(String text, Object value) {
        return text + value;
    }

    public static <T> Resource<T> o(Throwable cause, Resource.Companion companion, T data) {
        return companion.error(String.valueOf(cause.getMessage()), data);
    }
}
