/*
 * Holds an IndexTracker built from a SerialShape, whose callback is a bound reference to this
 * object's readIfAbsent method.
 */
package unnamed;

public final class OptionalReader {

    public final IndexTracker reader;
    public boolean absentReadDone;

    public OptionalReader(SerialShape shape) {
        // Calling getClass dereferences shape, so a null shape throws NullPointerException here.
        shape.getClass();
        IndexTracker jvmValueAdd = new IndexTracker(shape, new BoundFunctionRef(2, this, OptionalReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
        this.reader = jvmValueAdd;
    }
}
