/*
 * Value provider whose invoke result depends on kind. It can build an enum descriptor, return a
 * map of alternate JSON names for a descriptor, or hand a pair of values to other components.
 */
package unnamed;

import com.ironsource.H;
import com.ironsource.Ib;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LazyTaskSupplier implements ValueProvider {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Constructor that always sets kind 2, keeping the string in second and the list in first.
     */
    public LazyTaskSupplier(String str, List list) {
        kind = 2;
        this.second = str;
        this.first = list;
    }

    /**
     * The parameter named second is stored in field first, and the one named first is stored in
     * field second. So invoke's casts apply to the first and third arguments respectively.
     */
    public LazyTaskSupplier(Object second, int kind, Object first) {
        this.kind = kind;
        this.first = second;
        this.second = first;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                EnumValueSerializer enumSerializer = (EnumValueSerializer) first;
                Enum[] values = enumSerializer.values;
                // Kind 0 names the descriptor after second and adds one non-optional element per
                // enum constant, in declaration order.
                GeneratedSerialDescriptor descriptor = new EnumSerialDescriptor((String) second, values.length);
                for (Enum value : values) {
                    descriptor.addElement(value.name(), false);
                }
                return descriptor;

            case 1:
                com.ironsource.b1 provider = (com.ironsource.b1) first;
                H h = (H) second;
                return provider.a(h.b, h.a(), h.d());

            case 2:
                // Kind 2 hands the string and list onward and returns the shared unit value as its
                // result.
                String str = (String) second;
                List list = (List) first;
                Ib ib = Ib.a_4;
                com.ironsource.mediationsdk.p.g().a(str, list);
                return UnitValue.INSTANCE;

            default:
                // Kind 3 and any higher kind: maps each alternate name from an element's
                // JsonNamesAnnotation to that element's index.
                SerialDescriptor serialDescriptor = (SerialDescriptor) first;
                JsonInstance json = (JsonInstance) second;
                final Map enumNamesMap = new LinkedHashMap();
                JsonSettings settings = json.settings;
                NamingChecks.validate(json, serialDescriptor);
                final int elementsCount = serialDescriptor.getElementsCount();
                int i;
                for (i = 0; i < elementsCount; i += 1) {
                    final Iterable annotations = (Iterable) serialDescriptor.getElementAnnotations(i);
                    final ArrayList arrayList = new ArrayList();
                    for (Object obj : annotations) {
                        if (obj instanceof JsonNamesAnnotation) {
                            arrayList.add(obj);
                        }
                    }
                    Object anno = null;
                    // An element with no JsonNamesAnnotation, or with more than one, contributes
                    // no names.
                    if (arrayList.size() == 1) {
                        anno = arrayList.get(0);
                    }
                    final JsonNamesAnnotation nameAnno = (JsonNamesAnnotation) anno;
                    if (nameAnno != null) {
                        String[] names = nameAnno.names();
                        if (names != null) {
                            for (String name : names) {

                                // The error message calls the element an enum value for enum
                                // descriptors and a property otherwise.
                                final String kind = Equality.areEqual(serialDescriptor.getKind(), SerialKinds.ENUM) ? "enum value" : "property";
                                // A name already mapped, whether from an earlier element or
                                // earlier in the same list, throws JsonFormatException. For
                                // example, if element 0 lists x and y and element 1 lists x,
                                // element 1 fails and the message names element 0.
                                if (enumNamesMap.containsKey(name)) {
                                    throw new JsonFormatException("The suggested name '" + name + "' for " + kind + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + kind + " " + serialDescriptor.getElementName(((Number) MapUtils.getValue(name, enumNamesMap)).intValue()) + "" + serialDescriptor);
                                }

                                enumNamesMap.put(name, i);
                            }
                        }
                    }
                }

                // When no names are collected, the shared EmptyMaps instance is returned instead
                // of the new map.
                if (enumNamesMap.isEmpty()) {
                    return EmptyMaps.INSTANCE;
                } else {
                    return enumNamesMap;
                }
        }
    }
}
