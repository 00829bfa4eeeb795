/*
 * Copies a collection of numbers into a byte array in iteration order.
 */
package collections;

import java.util.Collection;

/** Collection to array helpers (kotlin.collections.toByteArray). */
public final class CollectionArrays {
    private CollectionArrays() {
    }

    public static byte[] toByteArray(Collection<?> bytes) {
        byte[] out = new byte[bytes.size()];
        int i = 0;
        // Every element must be a Number. Values are narrowed to a byte, so 300 becomes 44.
        for (Object b : bytes) out[i++] = ((Number) b).byteValue();
        return out;
    }
}
