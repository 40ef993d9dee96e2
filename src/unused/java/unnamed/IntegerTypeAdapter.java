/*
 * Reads and writes a nullable Integer as a JSON number, mapping JSON null to and from Java null.
 */
package unnamed;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader in) {
        // When peek reports 9, the token is consumed with nextNull and null is returned instead of
        // reading a number.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        try {
            return Integer.valueOf(in.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
        } else {
            // Any Number is accepted and narrowed with intValue. For example, 3.9 is written as 3.
            out.value(number.intValue());
        }
    }
}
