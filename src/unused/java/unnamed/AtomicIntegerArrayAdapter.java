/*
 * Converts between a JSON array of integers and an AtomicIntegerArray, reading element by element
 * and writing each slot in index order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader in) throws JsonReadException {
        // Values are buffered in a list first because an AtomicIntegerArray needs its length fixed
        // at creation. An empty JSON array yields a zero-length array.
        ArrayList list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            try {
                list.add(Integer.valueOf(in.nextInt()));
            } catch (NumberFormatException e) {
                // A value that cannot be read as an int is rethrown as JsonParseException, which
                // ends the read before endArray is consumed.
                throw new JsonParseException(e);
            }
        }
        in.endArray();
        int length = list.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int index = 0; index < length; index++) {
            array.set(index, (Integer) list.get(index));
        }
        return array;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        AtomicIntegerArray array = (AtomicIntegerArray) value;
        out.beginArray();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // Each slot is read separately, so a concurrent update during writing can mix old and
            // new values across slots.
            out.value(array.get(i));
        }
        out.endArray();
    }
}
