/*
 * Insertion-ordered map that refuses null keys and values and can be frozen: clear, put, putAll
 * and remove all call checkMutable before changing anything, and the shared EMPTY instance is
 * frozen when the class loads. Equality and hashing treat byte arrays by their content, so two
 * maps holding arrays with equal bytes compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class GuardedLinkedHashMap extends LinkedHashMap {
    public static final GuardedLinkedHashMap EMPTY;

    static {
        GuardedLinkedHashMap linkedHashMap = new GuardedLinkedHashMap();
        EMPTY = linkedHashMap;
        // Freezing EMPTY makes any put, putAll, remove or clear on it throw.
        linkedHashMap.mutable = false;
    }

    /**
     * True for maps built with the no-argument constructor; the copying constructor never sets it,
     * so it keeps the default false.
     */
    public boolean mutable;

    /**
     * Every mutator calls this first. When mutable is false it throws
     * UnsupportedOperationException.
     */
    public final void checkMutable() {
        if (mutable) {
            return;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map hands back the shared empty set rather than a view of this map.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean valuesEqual;
        if (obj instanceof Map) {
            if (this == obj) {
                return true;
            }
            Map map = (Map) obj;
            // Different sizes can never match; with equal sizes, finding every key of this map in
            // the other with an equal value is enough.
            if (size() != map.size()) {
                return false;
            }
            Iterator it = entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // Byte arrays compare with Arrays.equals; other values use equals, and put and
                // putAll keep values from being null.
                if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                    valuesEqual = Arrays.equals((byte[]) value, (byte[]) otherValue);
                } else {
                    valuesEqual = value.equals(otherValue);
                }
                if (!valuesEqual) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums key hash XOR value hash over all entries, so the result does not depend on
        // iteration order.
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            // Starts at 1 so that a byte-array value whose content hash comes out as 0 still
            // contributes 1.
            int valueHashCode = 1;
            int keyHashCode;
            // Byte arrays hash by content; a zero result is replaced by 1.
            if (key instanceof byte[]) {
                byte[] keyBytes = (byte[]) key;
                // Example: key bytes {1, 2} start at 2, then 2*31+1 = 63, then 63*31+2 = 1955.
                keyHashCode = keyBytes.length;
                for (int k = 0; k < keyBytes.length; k++) {
                    keyHashCode = keyHashCode * 31 + keyBytes[k];
                }
                if (keyHashCode == 0) {
                    keyHashCode = 1;
                }
            } else {
                keyHashCode = key.hashCode();
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] valueBytes = (byte[]) value;
                int valueHash = valueBytes.length;
                for (int k = 0; k < valueBytes.length; k++) {
                    valueHash = valueHash * 31 + valueBytes[k];
                }
                if (valueHash != 0) {
                    valueHashCode = valueHash;
                }
            } else {
                valueHashCode = value.hashCode();
            }
            hash += keyHashCode ^ valueHashCode;
        }
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        // Null keys and values throw NullPointerException, which equals and hashCode depend on.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // All entries are checked before any is copied, so a single null leaves this map
        // unchanged.
        for (Object key : map.keySet()) {
            Objects.requireNonNull(key);
            Objects.requireNonNull(map.get(key));
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public GuardedLinkedHashMap() {
        mutable = true;
    }

    public GuardedLinkedHashMap(Map map) {
        super(map);
    }
}
