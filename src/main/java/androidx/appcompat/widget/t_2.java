package androidx.appcompat.widget;

import java.util.Map;

/** Map helper the settings screen uses: puts a flag under a key, replacing any held one when asked. */
public final class t_2 {
    private t_2() {}

    public static <K> void i(Map<K, Boolean> map, K key, boolean value, boolean replace) {
        if (replace || !map.containsKey(key)) map.put(key, value);
    }
}
