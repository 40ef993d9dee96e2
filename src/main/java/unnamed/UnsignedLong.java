/*
 * Holds a raw long read as an unsigned 64-bit value. Ordering and decimal printing follow that
 * reading, while equality and hashing compare the raw bits.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        UnsignedLong other = (UnsignedLong) obj;
        // Adding Long.MIN_VALUE flips the sign bit, so signed comparison yields unsigned order.
        // For example, 1 becomes MIN_VALUE+1 and -1 (2^64-1) becomes MAX_VALUE, so 1 sorts first.
        return Long.compare(value + Long.MIN_VALUE, other.value + Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedLong) && value == ((UnsignedLong) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        if (value >= 0) {
            return Long.toString(value, 10);
        }
        // Unsigned division by 10 via a halved value, then correcting the remainder
        long half = value >>> 1;
        long halfQuotient = half / 10;
        long quotient = halfQuotient << 1;
        long remainder = value - (quotient * 10);
        // For -1: half is 9223372036854775807 and quotient is 1844674407370955160, leaving
        // remainder 15. That becomes 5, quotient becomes ...161, and the output is
        // 18446744073709551615.
        if (remainder >= 10) {
            remainder -= 10;
            quotient += 1;
        }
        return "" + quotient + remainder;
    }
}
