/*
 * Contract for attaching, detaching, writing and reading target objects through FieldSource and
 * FieldSink, and for creating and comparing Descriptors.
 */
package unnamed;

import java.io.IOException;

public interface Serializer {

    void attach(Object target, Object source);

    void detach(Object target);

    boolean isAttached(Object target);

    Descriptor createDescriptor();

    /**
     * Both writeValue and readValue declare IOException, so callers must handle stream failures.
     */
    void writeValue(Object target, FieldSource source, ExtensionTable extensions) throws IOException;

    void readValue(Object target, FieldSink sink) throws IOException;

    boolean sameDescriptor(Descriptor first, Descriptor second);

    int getFlags(Descriptor descriptor);

    int getIndex(Descriptor descriptor);
}
