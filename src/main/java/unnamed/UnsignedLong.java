package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        UnsignedLong obj2 = (UnsignedLong) obj;
        return Long.compare(value + Long.MIN_VALUE, obj2.value + Long.MIN_VALUE);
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
        long value = this.value;
        if (value >= 0) {
            String value2 = Long.toString(value, 10);
            return value2;
        }
        // Unsigned division by 10 via a halved value, then correcting the remainder
        long half = value >>> 1;
        int digitOneSafe = 10;
        long halfQuotient = half / digitOneSafe;
        long quotient = halfQuotient << 1;
        long remainder = value - (quotient * digitOneSafe);
        if (remainder >= digitOneSafe) {
            remainder -= 10;
            quotient += 1;
        }
        String sb = "" + quotient;
        String sb2 = "" + remainder;
        return sb + sb2;
    }
}
