/*
 * Wraps a value tagged by accessorType: 0 for the string constructor, 1 for the byte-array
 * constructor. getStringValue returns the string only for tag 0 and throws otherwise.
 */
package app.runtime;

import java.util.Objects;

public final class TypedData {
    public final int accessorType;
    public final String stringValue;

    public TypedData(String stringValue) {
        this.stringValue = stringValue;
        this.accessorType = 0;
    }

    public final String getStringValue() {
        // Instances made from bytes always have tag 1, so calling this on them throws
        // IllegalStateException.
        if (accessorType != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. "
                    + (accessorType != 0 ? accessorType != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got " + "String");
        }
        return this.stringValue;
    }

    public TypedData(byte[] binaryValue) {
        // A null array throws NullPointerException before any field is set.
        Objects.requireNonNull(binaryValue);
        this.stringValue = null;
        this.accessorType = 1;
    }
}
