/*
 * Validates a number base, passing it through or throwing.
 */
package radix;

/** checkRadix: the radix must lie in 2..36. */
public final class RadixCheck {
    private RadixCheck() {
    }

    /**
     * Returns the radix unchanged so a call can wrap an argument inline.
     */
    public static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX)
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        return radix;
    }
}
