/*
 * Holds fields that have no known definition as parallel tag and value arrays filled up to count.
 * Each tag packs a field number above three wire-type bits. The serialized size is cached in
 * memoizedSize and computed from the same per-wire-type rules that writeTo uses to emit the
 * fields, with groups nesting another set. Fields are appended only through addField, which works
 * only while mutable is true.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    public static final UnknownFieldSet EMPTY;

    /**
     * Number of used slots; the tags and values arrays may be longer, and slots past count are
     * ignored everywhere.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * Controls whether addField may append.
     */
    public boolean mutable;

    /**
     * -1 means the size has not been computed yet. Once set, getSerializedSize returns it without
     * looking at the fields again.
     */
    public int memoizedSize;

    static {
        // Shared empty instance with zero-length arrays. Because it is not mutable, addField on it
        // does not append.
        EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Grows both arrays together to the same length. The new capacity is 1.5 times count, but no
     * less than minCapacity and no less than 8. For example, count 10 and minCapacity 11 give 15,
     * while count 0 and minCapacity 1 give 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int currentCount = this.count;
            int half = currentCount / 2;
            int newCapacity = currentCount + half;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }
            this.tags = Arrays.copyOf(currentTags, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    public final int getSerializedSize() {
        int fieldSize;
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // A tag of 13 splits into field 1 and wire type 5.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    // Wire type 1 is a fixed 64-bit value, so it costs the tag size plus 8 bytes.
                    // Wire type 5 below is fixed 32-bit and costs the tag plus 4.
                    fieldSize = ProtoOutput.tagSize(fieldNumber) + 8;
                } else if (wireType == 2) {
                    fieldSize = ProtoOutput.bytesFieldSize(fieldNumber, (ByteData) this.values[index]);
                } else if (wireType == 3) {
                    // Wire type 3 is a group: it is counted as the start tag plus a matching end
                    // tag of the same size, plus the nested set's own size.
                    fieldSize = (ProtoOutput.tagSize(fieldNumber) * 2) + ((UnknownFieldSet) this.values[index]).getSerializedSize();
                } else if (wireType == 5) {
                    fieldSize = ProtoOutput.tagSize(fieldNumber) + 4;
                } else {
                    // Wire types 4, 6 and 7 are rejected. If raise returns, 0 is reported and
                    // nothing is memoized.
                    ProtoErrors.raise(WireFormatErrors.invalidWireType());
                    return 0;
                }
            } else {
                // Wire type 0 is a varint, so its size depends on the stored Long's value.
                Long value = (Long) this.values[index];
                fieldSize = ProtoOutput.tagSize(fieldNumber) + ProtoOutput.varint64Size((long) value.longValue());
            }
            size += fieldSize;
        }
        this.memoizedSize = size;
        return size;
    }

    public final void addField(int tag, Object value) {
        if (this.mutable) {
            // Asks for count+1 slots, so the arrays only grow when they are full.
            ensureCapacity(this.count + 1);
            int[] currentTags = this.tags;
            int currentCount = this.count;
            currentTags[currentCount] = tag;
            this.values[currentCount] = value;
            this.count = currentCount + 1;
            return;
        }
        // Reached only when the set is not mutable.
        ProtoErrors.raiseImmutable();
    }

    @Override
    public final int hashCode() {
        // The result depends on order, so the same fields stored in another order hash
        // differently. Every value up to count must be non-null. An empty set hashes to
        // ((527*31)+17)*31+17, which is 506991.
        int count = this.count;
        int tagsHash = 17;
        for (int index = 0; index < count; index += 1) {
            tagsHash = (tagsHash * 31) + tags[index];
        }
        int valuesHash = 17;
        for (int index = 0; index < count; ++index) {
            valuesHash = (valuesHash * 31) + this.values[index].hashCode();
        }
        return (((527 + count) * 31 + tagsHash) * 31) + valuesHash;
    }

    /**
     * Writes fields in stored order, using the same per-wire-type rules as getSerializedSize,
     * through the ProtoOutput held by the writer.
     */
    public final void writeTo(OutputWriter writer) throws IOException {
        if (count == 0) {
            // Do nothing
        } else {
            ProtoOutput output = (ProtoOutput) writer.output;
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    output.writeUInt64(fieldNumber, (Long) value);
                } else {
                    if (wireType != 1) {
                        if (wireType == 2) {
                            output.writeBytes(fieldNumber, (ByteData) value);
                        } else if (wireType == 3) {
                            // A group is written as a start tag of wire type 3, then the nested
                            // fields, then an end tag of wire type 4 with the same field number.
                            output.writeTag(fieldNumber, 3);
                            ((UnknownFieldSet) value).writeTo(writer);
                            output.writeTag(fieldNumber, 4);
                        } else if (wireType != 5) {
                            // Any wire type not handled above stops the write at this field;
                            // fields already written stay written.
                            ErrorThrower.raise(WireFormatErrors.invalidWireType());
                            return;
                        } else {
                            output.writeFixed32(fieldNumber, (Integer) value);
                        }
                    } else {
                        output.writeFixed64(fieldNumber, (Long) value);
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        int count = this.count;
        if (count != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        // Only the first count slots are compared, so different spare capacity does not affect
        // equality, matching hashCode.
        for (int index = 0; index < count; index++) {
            if (ownTags[index] != otherTags[index]) {
                return false;
            }
        }

        Object[] ownValues = this.values;
        Object[] otherValues = other.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            if (!ownValues[index].equals(otherValues[index])) {
                return false;
            }
        }
        return true;
    }
}
